/*
 * Runs each machine tick by tick and checks its fuel arithmetic, what it consumes and produces,
 * when it waits, and the running bit in metadata. Tick counts are chosen to land exactly on cycle
 * ends: 32 ticks for the smasher and the quarry steps, 30 for the compressor. Fuel always comes
 * first in the tick, so lava or coal placed before a run counts from the very first tick.
 */
package main.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import main.tutorial.block.advancedTileCompressor;
import main.tutorial.block.advancedTileQuarry;
import main.tutorial.block.basicTileGenerator;
import main.tutorial.block.basicTileQuarry;
import main.tutorial.block.basicTileSmasher;
import main.tutorial.item.ModItems;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class MachinesTest extends LoadedMod
{
	/**
	 * Items taken from block stacks, so slot contents can be compared by identity with assertSame.
	 */
	private static final Item stone = new ItemStack(Blocks.field_150348_b).func_77973_b();
	private static final Item cobblestone = new ItemStack(Blocks.field_150347_e).func_77973_b();
	private static final Item bedrock = new ItemStack(Blocks.field_150357_h).func_77973_b();

	private static void assertStack(Item item, int size, ItemStack stack)
	{
		assertSame(item, stack.func_77973_b());
		assertEquals(size, stack.field_77994_a);
	}

	private static void assertHoldsNo(IInventory inventory, Item item)
	{
		for (int i = 0; i < inventory.func_70302_i_(); i++)
		{
			assertTrue(inventory.func_70301_a(i) == null || inventory.func_70301_a(i).func_77973_b() != item);
		}
	}

	@Test
	public void generatorBurnsLavaThenCoalAndSpendsOneFuelATickToFillItsBuffer()
	{
		basicTileGenerator generator = place(Main.blockBasicGenerator, 0, 64, 0);
		tick(1);
		assertEquals(0, generator.getInternalBuffer());
		generator.func_70299_a(0, new ItemStack(Items.field_151129_at));
		// Lava burns and one fuel is spent in the same tick, giving 800 - 1. Metadata bit 8 marks
		// the generator as running.
		tick(1);
		assertEquals(800 - 1, generator.getFuel());
		assertStack(Items.field_151133_ar, 1, generator.func_70301_a(0));
		assertEquals(8, world.func_72805_g(0, 64, 0));

		generator.func_70299_a(0, new ItemStack(Items.field_151044_h, 20));
		// Starting from 799, each tick adds a coal's 400 and spends 1. After 14 ticks fuel is
		// 6385, and the 15th tick clamps to 6400 and spends 1, leaving MAX_FUEL - 1 and 5 of the
		// 20 coal. Over 16 ticks the buffer has grown 12 a tick.
		tick(15);
		assertEquals(basicTileGenerator.MAX_FUEL - 1, generator.getFuel());
		assertStack(Items.field_151044_h, 5, generator.func_70301_a(0));
		assertEquals(16 * 12, generator.getInternalBuffer());

		generator.func_70299_a(0, new ItemStack(Items.field_151044_h));
		// 6399 is not MAX_FUEL, so this last coal still burns and the slot empties.
		tick(1);
		assertNull(generator.func_70301_a(0));
	}

	@Test
	public void basicQuarryMinesBlocksIntoItsInventoryAndLeavesAirAndBedrock()
	{
		// blockBasicSmasher places the basic quarry. The first 32 ticks have no fuel and mine
		// nothing.
		basicTileQuarry quarry = place(Main.blockBasicSmasher, 0, 64, 0);
		world.func_147449_b(1, 64, 0, Blocks.field_150348_b);
		world.func_147449_b(2, 64, 0, Blocks.field_150357_h);
		world.func_147449_b(4, 64, 0, Blocks.field_150348_b);
		tick(32);
		assertSame(Blocks.field_150348_b, world.func_147439_a(1, 64, 0));
		// Both coal burn in the first two ticks; what is mined then stays out of the fuel slot.
		quarry.func_70299_a(0, new ItemStack(Items.field_151044_h, 2));
		// Four 32-tick steps cost 32 fuel each. Both stones are collected and the bedrock is left
		// in place.
		tick(4 * 32);

		assertStack(stone, 2, quarry.func_70301_a(1));
		assertHoldsNo(quarry, bedrock);
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 64, 0));
		assertSame(Blocks.field_150357_h, world.func_147439_a(2, 64, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(4, 64, 0));
		assertEquals(800 - 4 * 32, quarry.getFuel());
	}

	@Test
	public void smasherTurnsEachInputIntoTwoAndCountsItsCycles()
	{
		basicTileSmasher smasher = place(Main.blockBasicQuarry, 0, 64, 0);
		smasher.func_70299_a(0, new ItemStack(Items.field_151044_h, 2));
		smasher.func_70299_a(1, new ItemStack(Blocks.field_150347_e, 3));
		// Coal burns on the first two ticks and counting starts at once, so 64 ticks are exactly
		// two cycles: 3 - 2 inputs left and 2 * 2 outputs.
		tick(2 * 32);

		assertStack(cobblestone, 1, smasher.func_70301_a(1));
		assertStack(cobblestone, 4, smasher.func_70301_a(2));
		assertEquals(800 - 2 * 32, smasher.getFuel());
		assertEquals(2, smasher.getCoalCompacted());
		// Input remains, so the running bit is still set.
		assertEquals(8, world.func_72805_g(0, 64, 0));
	}

	@Test
	public void smasherWaitsWhileItsOutputHoldsAnotherItem()
	{
		basicTileSmasher smasher = place(Main.blockBasicQuarry, 0, 64, 0);
		smasher.func_70299_a(0, new ItemStack(Items.field_151129_at));
		smasher.func_70299_a(1, new ItemStack(Blocks.field_150347_e));
		smasher.func_70299_a(2, new ItemStack(Blocks.field_150348_b));
		// Stone in the output never matches cobblestone, so no cycle runs, the lava's 800 stays
		// unspent and the bit is never set.
		tick(2 * 32);

		assertStack(cobblestone, 1, smasher.func_70301_a(1));
		assertStack(stone, 1, smasher.func_70301_a(2));
		assertEquals(800, smasher.getFuel());
		assertEquals(0, smasher.getCoalCompacted());
		assertEquals(0, world.func_72805_g(0, 64, 0));
	}

	@Test
	public void compressorMakesASpeedLumpAndStopsWhenAnInputRunsOut()
	{
		advancedTileCompressor compressor = place(Main.blockAdvancedCompressor, 0, 64, 0);
		compressor.func_70299_a(0, new ItemStack(ModItems.ilgorIgnot, 2));
		compressor.func_70299_a(3, new ItemStack(Items.field_151079_bi));
		compressor.func_70299_a(2, new ItemStack(Items.field_151044_h));
		// One cycle takes 30 ticks: at 29 there is nothing yet, and at 30 a speed lump appears
		// while both ingots, the slot-3 item and the coal are used up.
		tick(29);
		assertNull(compressor.func_70301_a(1));
		tick(1);

		assertStack(ModItems.speedLump, 1, compressor.func_70301_a(1));
		assertNull(compressor.func_70301_a(0));
		assertNull(compressor.func_70301_a(3));
		assertNull(compressor.func_70301_a(2));
		assertEquals("[random.fizz]", world.sounds.toString());
		assertEquals(8, world.func_72805_g(0, 64, 0));
		tick(1);
		// The next tick finds no input and clears the running bit.
		assertEquals(0, world.func_72805_g(0, 64, 0));
	}

	@Test
	public void compressorWaitsForTwoInputsTheRecipePairAndRoomForItsOutput()
	{
		// Each row lacks one thing: a second ingot, the recipe's ingot in slot 0, room in an
		// output already at 64, or an output of the same item.
		ItemStack[][] slots = {
				{ new ItemStack(ModItems.ilgorIgnot), null },
				{ new ItemStack(ModItems.zeldorIngot, 2), null },
				{ new ItemStack(ModItems.ilgorIgnot, 2), new ItemStack(ModItems.speedLump, 64) },
				{ new ItemStack(ModItems.ilgorIgnot, 2), new ItemStack(ModItems.zeldorIngot) } };
		for (int i = 0; i < slots.length; i++)
		{
			advancedTileCompressor compressor = place(Main.blockAdvancedCompressor, 0, 64, i);
			compressor.func_70299_a(0, slots[i][0]);
			compressor.func_70299_a(1, slots[i][1]);
			compressor.func_70299_a(2, new ItemStack(Items.field_151129_at));
			compressor.func_70299_a(3, new ItemStack(Items.field_151079_bi));
		}
		tick(30);
		for (int i = 0; i < slots.length; i++)
		{
			// The slot-3 item is still there, which shows that no compressor ran.
			assertStack(Items.field_151079_bi, 1, ((IInventory) world.func_147438_o(0, 64, i)).func_70301_a(3));
		}
	}

	@Test
	public void advancedQuarryAppliesItsAddonsToWhatItMines()
	{
		advancedTileQuarry quarry = place(Main.blockAdvancedQuarry, 0, 64, 0);
		quarry.func_70299_a(1, new ItemStack(ModItems.smasherAddon));
		world.func_147449_b(1, 64, 0, Blocks.field_150347_e);
		world.func_147449_b(2, 64, 0, Blocks.field_150347_e);
		// There is no fuel yet, so the cobblestone stays.
		tick(32);
		assertSame(Blocks.field_150347_e, world.func_147439_a(1, 64, 0));
		quarry.func_70299_a(0, new ItemStack(Items.field_151129_at));
		// With the smasher addon, one mined cobblestone comes out as two.
		tick(32);
		// Mined items go to the storage slots, from slot 3 up.
		assertStack(cobblestone, 2, quarry.func_70301_a(3));
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 64, 0));

		quarry.func_70299_a(1, new ItemStack(ModItems.smeltAddon));
		// The smelt addon turns the next cobblestone into one stone, which lands in slot 4 because
		// slot 3 holds another item.
		tick(32);
		assertStack(stone, 1, quarry.func_70301_a(4));
		assertSame(Blocks.field_150350_a, world.func_147439_a(2, 64, 0));
	}

	@Test
	public void advancedQuarryLeavesBedrock()
	{
		advancedTileQuarry quarry = place(Main.blockAdvancedQuarry, 0, 64, 0);
		quarry.func_70299_a(0, new ItemStack(Items.field_151044_h, 2));
		world.func_147449_b(1, 64, 0, Blocks.field_150357_h);
		// One step spends 32 fuel, and the bedrock is neither removed nor collected.
		tick(32);

		assertSame(Blocks.field_150357_h, world.func_147439_a(1, 64, 0));
		assertHoldsNo(quarry, bedrock);
		assertEquals(800 - 32, quarry.getFuel());
	}
}
