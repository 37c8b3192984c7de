// Stand-in for Minecraft 1.7.10: a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	public void func_74742_a(NBTBase tag)
	{
		// Minecraft refuses a tag whose type differs from the first; this stub adds any.
		tags.add(tag);
	}

	public int func_74745_c()
	{
		return tags.size();
	}

	public int func_150303_d()
	{
		return tags.isEmpty() ? 0 : tags.get(0).func_74732_a();
	}

	public NBTTagCompound func_150305_b(int index)
	{
		NBTBase tag = index < tags.size() ? tags.get(index) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTTagList && tags.equals(((NBTTagList) other).tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}
}
