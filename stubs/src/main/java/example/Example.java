// Plays Forge's part with the stand-in for Minecraft and Forge: loads the mod, places its machines
// in a stand-in world with a few blocks to mine, fills them, ticks the world and prints what each
// machine then holds.
package example;

import cpw.mods.fml.common.Loader;

import main.tutorial.Main;
import main.tutorial.block.advancedTileCompressor;
import main.tutorial.block.advancedTileQuarry;
import main.tutorial.block.basicTileGenerator;
import main.tutorial.block.basicTileQuarry;
import main.tutorial.block.basicTileSmasher;
import main.tutorial.item.ModItems;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Example
{
	private static final World world = new World(false);

	public static void main(String[] args) throws Exception
	{
		Loader.load(Main.class);

		// Each machine stands at x 0 on its own row; the quarries mine eastwards along theirs.
		for (int x = 1; x <= 4; x++)
		{
			world.func_147449_b(x, 64, 10, x == 3 ? Blocks.field_150357_h : Blocks.field_150348_b);
			world.func_147449_b(x, 64, 30, Blocks.field_150347_e);
		}
		IInventory generator = place(Main.blockBasicGenerator, 0, new ItemStack(Items.field_151129_at));
		IInventory quarry = place(Main.blockBasicSmasher, 10, new ItemStack(Items.field_151129_at));
		IInventory smasher = place(Main.blockBasicQuarry, 20, new ItemStack(Items.field_151129_at));
		smasher.func_70299_a(1, new ItemStack(Blocks.field_150347_e, 8));
		IInventory advancedQuarry = place(Main.blockAdvancedQuarry, 30, new ItemStack(Items.field_151129_at));
		advancedQuarry.func_70299_a(1, new ItemStack(ModItems.smeltAddon));
		IInventory compressor = place(Main.blockAdvancedCompressor, 40, new ItemStack(ModItems.ilgorIgnot, 8));
		compressor.func_70299_a(2, new ItemStack(Items.field_151129_at));
		compressor.func_70299_a(3, new ItemStack(Items.field_151079_bi, 4));

		for (int tick = 0; tick < 160; tick++)
		{
			world.func_72939_s();
		}

		print(generator, ((basicTileGenerator) generator).getFuel(), 0);
		System.out.println("  internal buffer " + ((basicTileGenerator) generator).getInternalBuffer());
		print(quarry, ((basicTileQuarry) quarry).getFuel(), 10);
		print(smasher, ((basicTileSmasher) smasher).getFuel(), 20);
		print(advancedQuarry, ((advancedTileQuarry) advancedQuarry).getFuel(), 30);
		print(compressor, ((advancedTileCompressor) compressor).getFuel(), 40);
	}

	private static IInventory place(Block block, int z, ItemStack first)
	{
		world.func_147449_b(0, 64, z, block);
		IInventory machine = (IInventory) world.func_147438_o(0, 64, z);
		machine.func_70299_a(0, first);
		return machine;
	}

	private static void print(IInventory machine, int fuel, int z)
	{
		System.out.println(machine.getClass().getSimpleName() + ": fuel " + fuel + ", metadata " + world.func_72805_g(0, 64, z));
		for (int slot = 0; slot < machine.func_70302_i_(); slot++)
		{
			if (machine.func_70301_a(slot) != null)
			{
				System.out.println("  slot " + slot + ": " + machine.func_70301_a(slot));
			}
		}
		StringBuilder row = new StringBuilder("  blocks east of it:");
		for (int x = 1; x <= 4; x++)
		{
			row.append(' ').append(world.func_147439_a(x, 64, z));
		}
		System.out.println(row);
	}
}
