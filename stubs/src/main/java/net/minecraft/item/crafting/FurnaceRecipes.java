// Stand-in for Minecraft 1.7.10: a smelting table with a few entries for the stand-in's blocks.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes
{
	private static final FurnaceRecipes smelting = new FurnaceRecipes();

	private final Map<Item, ItemStack> results = new HashMap<Item, ItemStack>();

	private FurnaceRecipes()
	{
		// Minecraft's table holds many more inputs; here only cobblestone and sand smelt.
		add(Blocks.field_150347_e, Blocks.field_150348_b);
		add(Blocks.field_150354_m, Blocks.field_150359_w);
	}

	private void add(Block input, Block result)
	{
		results.put(Item.func_150898_a(input), new ItemStack(result));
	}

	public static FurnaceRecipes func_77602_a()
	{
		return smelting;
	}

	public ItemStack func_151395_a(ItemStack input)
	{
		return results.get(input.func_77973_b());
	}
}
