// Stand-in for Minecraft 1.7.10: a count of one item. A stack of a block holds the block's item,
// which is none for air.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	public int field_77994_a;
	private final Item item;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(Item.func_150898_a(block), size);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this.item = item;
		field_77994_a = size;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		Item item = Item.func_150899_d(tag.func_74762_e("id"));
		return item == null ? null : new ItemStack(item, tag.func_74771_c("Count"));
	}

	public Item func_77973_b()
	{
		return item;
	}

	public ItemStack func_77946_l()
	{
		return new ItemStack(item, field_77994_a);
	}

	public ItemStack func_77979_a(int size)
	{
		field_77994_a -= size;
		return new ItemStack(item, size);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		// Minecraft writes this id as a short and also saves a damage value, which these stacks
		// lack.
		tag.func_74768_a("id", Item.func_150891_b(item));
		tag.func_74774_a("Count", (byte) field_77994_a);
		return tag;
	}

	@Override
	public String toString()
	{
		return field_77994_a + "x" + (item == null ? "nothing" : item.func_77658_a());
	}
}
