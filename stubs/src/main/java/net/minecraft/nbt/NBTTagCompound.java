// Stand-in for Minecraft 1.7.10: named values with the typed setters and getters the mod calls. A
// missing or other-typed value reads as zero, false, "" or an empty list.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, Object> tags = new HashMap<String, Object>();

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		tags.put(key, tag);
	}

	public void func_74774_a(String key, byte value)
	{
		tags.put(key, value);
	}

	public void func_74768_a(String key, int value)
	{
		tags.put(key, value);
	}

	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public void func_74778_a(String key, String value)
	{
		tags.put(key, value);
	}

	private Number number(String key)
	{
		Object value = tags.get(key);
		return value instanceof Number ? (Number) value : 0;
	}

	public byte func_74771_c(String key)
	{
		return number(key).byteValue();
	}

	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	public String func_74779_i(String key)
	{
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		Object value = tags.get(key);
		// For a stored empty list this returns a new list, whereas Minecraft returns the stored
		// one whatever type is asked for.
		return value instanceof NBTTagList && ((NBTTagList) value).func_150303_d() == type ? (NBTTagList) value : new NBTTagList();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}
}
