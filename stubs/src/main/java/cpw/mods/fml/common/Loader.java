// Stand-in for Forge (FML): does Forge's part in loading a mod. It builds the @Mod class, sets its
// @Mod.Instance fields, then fires pre-init and init at its @Mod.EventHandler methods.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Loader
{
	public static Object load(Class<?> modClass) throws Exception
	{
		Object mod = modClass.getConstructor().newInstance();
		for (Field field : modClass.getFields())
		{
			if (field.isAnnotationPresent(Mod.Instance.class))
			{
				field.set(null, mod);
			}
		}
		fire(mod, new FMLPreInitializationEvent());
		fire(mod, new FMLInitializationEvent());
		return mod;
	}

	private static void fire(Object mod, Object event) throws Exception
	{
		for (Method method : mod.getClass().getMethods())
		{
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
			{
				method.invoke(mod, event);
			}
		}
	}
}
