/*
 * Creates the items of three basic blocks and registers five plain items, each under the same name
 * it is given through func_77655_b.
 */
package main.tutorial.item;

import cpw.mods.fml.common.registry.GameRegistry;

import main.tutorial.Main;

import net.minecraft.item.Item;

/**
 * The mod's items. Each itemBasic... is the item of the block that drops it.
 */
public class ModItems
{
	public static Item itemBasicGenerator;
	public static Item itemBasicSmasher;
	public static Item itemBasicQuarry;

	public static Item ilgorIgnot;
	public static Item zeldorIngot;
	public static Item speedLump;
	public static Item smasherAddon;
	public static Item smeltAddon;

	/**
	 * Called once the blocks are registered.
	 */
	public static void init()
	{
		itemBasicGenerator = Item.func_150898_a(Main.blockBasicGenerator);
		// Wraps blockBasicQuarry, whose tile the tests show is the smasher. itemBasicQuarry
		// likewise wraps blockBasicSmasher, so the item names follow the tiles.
		itemBasicSmasher = Item.func_150898_a(Main.blockBasicQuarry);
		itemBasicQuarry = Item.func_150898_a(Main.blockBasicSmasher);

		ilgorIgnot = register("ilgorIgnot");
		zeldorIngot = register("zeldorIngot");
		speedLump = register("speedLump");
		smasherAddon = register("smasherAddon");
		smeltAddon = register("smeltAddon");
	}

	private static Item register(String name)
	{
		Item item = new Item().func_77655_b(name);
		GameRegistry.registerItem(item, name);
		return item;
	}
}
