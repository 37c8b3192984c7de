// Stand-in for Minecraft 1.7.10 and Forge: a block with a name. By default it drops its own item
// and does nothing when clicked or broken.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	private String name;

	/**
	 * Minecraft and Forge keep a block's material, hardness, resistance and harvest level; this
	 * stub drops all four, so those setters below store nothing.
	 */
	public Block(Material material)
	{
	}

	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : Blocks.field_150350_a;
	}

	public Block func_149663_c(String name)
	{
		this.name = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + name;
	}

	public Block func_149711_c(float hardness)
	{
		return this;
	}

	public Block func_149752_b(float resistance)
	{
		return this;
	}

	public void setHarvestLevel(String toolClass, int level)
	{
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public boolean func_149662_c()
	{
		return true;
	}

	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		return 0;
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
	}

	public void func_149651_a(IIconRegister reg)
	{
	}

	public IIcon func_149691_a(int side, int meta)
	{
		return null;
	}

	@Override
	public String toString()
	{
		return func_149739_a();
	}
}
