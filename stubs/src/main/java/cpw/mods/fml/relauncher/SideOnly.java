// Stand-in for Forge (FML): marks code that only the given side has.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly
{
	Side value();
}
