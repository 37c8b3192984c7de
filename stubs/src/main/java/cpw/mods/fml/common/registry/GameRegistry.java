// Stand-in for Forge (FML): registers blocks (each with the item that places it), items and tile
// entity classes.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static Block registerBlock(Block block, String name)
	{
		new ItemBlock(block);
		return block;
	}

	public static void registerItem(Item item, String name)
	{
		// The stand-in's items take their id when they are built.
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_145826_a(tileEntityClass, id);
	}
}
