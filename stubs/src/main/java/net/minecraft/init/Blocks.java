// Stand-in for Minecraft 1.7.10: the plain blocks that the mod names and a run mines.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class Blocks
{
	public static final Block field_150350_a = new Block(Material.field_151579_a).func_149663_c("air");
	public static final Block field_150348_b = block("stone");
	public static final Block field_150347_e = block("cobblestone");
	public static final Block field_150354_m = block("sand");
	public static final Block field_150359_w = block("glass");
	public static final Block field_150357_h = block("bedrock");

	private static Block block(String name)
	{
		// Minecraft gives sand and glass their own materials; here all are rock.
		Block block = new Block(Material.field_151576_e).func_149663_c(name);
		new ItemBlock(block);
		return block;
	}
}
