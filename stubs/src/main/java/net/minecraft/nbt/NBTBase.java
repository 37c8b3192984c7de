// Stand-in for Minecraft 1.7.10: a tag of saved data, known by its type id.
package net.minecraft.nbt;

public abstract class NBTBase
{
	public abstract byte func_74732_a();
}
