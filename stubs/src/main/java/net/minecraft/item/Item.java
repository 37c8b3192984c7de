// Stand-in for Minecraft 1.7.10: an item with a name and an id. Every item takes the next id when
// it is built; a block's item is found through the block.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;

public class Item
{
	private static final List<Item> registry = new ArrayList<Item>();
	static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

	private String name;

	public Item()
	{
		registry.add(this);
	}

	/**
	 * Ids follow build order here, not the game's registry.
	 */
	public static int func_150891_b(Item item)
	{
		return registry.indexOf(item);
	}

	public static Item func_150899_d(int id)
	{
		return id >= 0 && id < registry.size() ? registry.get(id) : null;
	}

	public static Item func_150898_a(Block block)
	{
		return blockItems.get(block);
	}

	public Item func_77655_b(String name)
	{
		this.name = name;
		return this;
	}

	// Built anew at each call, as the game's is.
	public String func_77658_a()
	{
		return "item." + name;
	}
}
