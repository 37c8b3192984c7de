/*
 * Checks that every tile survives a save and reload, and that the update packet rebuilds the same
 * state on a fresh copy. It also checks that the quarries keep their cursor across a reload and
 * stop at the end of their area, and covers each machine's slot count, stack splitting, reach
 * check and slot rules.
 */
package main.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import main.tutorial.block.basicTileGenerator;
import main.tutorial.item.ModItems;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class TilesTest extends LoadedMod
{
	/**
	 * Same order as Main's fields; the sizes array below follows it.
	 */
	private final Block[] blocks = { Main.blockBasicGenerator, Main.blockBasicQuarry, Main.blockBasicSmasher,
			Main.blockAdvancedCompressor, Main.blockAdvancedQuarry };

	private static NBTTagCompound save(TileEntity tile)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tile.func_145841_b(tag);
		return tag;
	}

	@Test
	public void eachTileIsRebuiltFromItsTagAndReadBackFromItsPacket() throws Exception
	{
		for (int i = 0; i < blocks.length; i++)
		{
			IInventory machine = place(blocks[i], 0, 64, i * 10);
			machine.func_70299_a(0, new ItemStack(Items.field_151129_at));
			machine.func_70299_a(1, new ItemStack(Blocks.field_150347_e, 5));
			machine.func_70299_a(2, new ItemStack(Items.field_151129_at));
		}
		// Forty ticks move the machines away from their default state before saving.
		tick(40);
		for (int i = 0; i < blocks.length; i++)
		{
			TileEntity tile = world.func_147438_o(0, 64, i * 10);
			NBTTagCompound tag = save(tile);
			// Rebuilding picks the class from the id saved in the tag, the id Main registered.
			TileEntity rebuilt = TileEntity.func_145827_c(tag);
			assertSame(tile.getClass(), rebuilt.getClass());
			// The rebuilt tile writes an identical tag, so every field written is also read back.
			assertEquals(tag, save(rebuilt));

			// Needs a public no-argument constructor, and the packet alone must bring the copy to
			// the same tag.
			TileEntity client = tile.getClass().newInstance();
			client.onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
			assertEquals(tag, save(client));
		}
		// The generator's buffer survives the reload: 12 a tick over 40 ticks.
		assertEquals(40 * 12, ((basicTileGenerator) TileEntity.func_145827_c(save(world.func_147438_o(0, 64, 0)))).getInternalBuffer());
	}

	@Test
	public void quarriesGoOnFromTheirSavedCursorAndStopAtTheEndOfTheirArea()
	{
		Block[] quarries = { Main.blockBasicSmasher, Main.blockAdvancedQuarry };
		for (int i = 0; i < quarries.length; i++)
		{
			IInventory quarry = place(quarries[i], 0, 64, i * 100);
			quarry.func_70299_a(0, new ItemStack(Items.field_151129_at));
			// Places stone two blocks out on x, at the quarry's level.
			world.func_147449_b(2, 64, i * 100, Blocks.field_150348_b);
		}
		tick(32);
		for (int i = 0; i < quarries.length; i++)
		{
			TileEntity reloaded = TileEntity.func_145827_c(save(world.func_147438_o(0, 64, i * 100)));
			// Swaps in a tile rebuilt from the save, so the next 32 ticks run on the reloaded
			// state.
			world.func_147455_a(0, 64, i * 100, reloaded);
		}
		tick(32);
		for (int i = 0; i < quarries.length; i++)
		{
			assertSame(Blocks.field_150350_a, world.func_147439_a(2, 64, i * 100));
			// One step before the last corner of the area: +20 on x and z, 20 below.
			TileEntity quarry = world.func_147438_o(0, 64, i * 100);
			NBTTagCompound tag = save(quarry);
			tag.func_74768_a("CursorX", 19);
			tag.func_74768_a("CursorY", 64 - 20);
			tag.func_74768_a("CursorZ", i * 100 + 20);
			// Reading the edited tag is what moves the cursor; every other saved field comes back
			// unchanged.
			quarry.func_145839_a(tag);
			world.func_147449_b(20, 64 - 20, i * 100 + 20, Blocks.field_150348_b);
			// 21 below lies past the bottom of the area, so it must survive the two steps that
			// finish the area.
			world.func_147449_b(1, 64 - 21, i * 100, Blocks.field_150348_b);
		}
		tick(2 * 32);
		for (int i = 0; i < quarries.length; i++)
		{
			assertSame(Blocks.field_150350_a, world.func_147439_a(20, 64 - 20, i * 100 + 20));
			assertSame(Blocks.field_150348_b, world.func_147439_a(1, 64 - 21, i * 100));
		}
	}

	@Test
	public void inventoriesSplitTakeAndKeepPlayersWithinEightBlocks()
	{
		// Slot counts for the generator, smasher, basic quarry, compressor and advanced quarry.
		int[] sizes = { 28, 3, 28, 4, 30 };
		for (int i = 0; i < blocks.length; i++)
		{
			IInventory machine = place(blocks[i], 0, 64, 0);
			assertEquals(sizes[i], machine.func_70302_i_());
			machine.func_70299_a(1, new ItemStack(Blocks.field_150347_e, 10));
			// From 10 cobblestone, taking 4 leaves six. The next call returns those six without
			// removing them, and taking 64 then gets all six and empties the slot.
			assertEquals(4, machine.func_70298_a(1, 4).field_77994_a);
			assertEquals(6, machine.func_70304_b(1).field_77994_a);
			assertEquals(6, machine.func_70298_a(1, 64).field_77994_a);
			assertNull(machine.func_70301_a(1));
			assertNull(machine.func_70298_a(1, 1));

			// Seven blocks away passes and eight fails. Once func_147468_f runs at the position,
			// the tile no longer stands there, so even a player on the block is refused.
			assertTrue(machine.func_70300_a(playerAt(world, 0.5, 64, 7.5)));
			assertFalse(machine.func_70300_a(playerAt(world, 0.5, 64, 8.5)));
			world.func_147468_f(0, 64, 0);
			assertFalse(machine.func_70300_a(playerAt(world, 0.5, 64, 0.5)));
		}
	}

	@Test
	public void slotRulesTakeOnlyWhatEachSlotIsFor()
	{
		IInventory generator = place(Main.blockBasicGenerator, 0, 64, 0);
		IInventory smasher = place(Main.blockBasicQuarry, 0, 64, 10);
		IInventory quarry = place(Main.blockBasicSmasher, 0, 64, 20);
		IInventory compressor = place(Main.blockAdvancedCompressor, 0, 64, 30);
		IInventory advancedQuarry = place(Main.blockAdvancedQuarry, 0, 64, 40);
		ItemStack coal = new ItemStack(Items.field_151044_h);
		ItemStack lava = new ItemStack(Items.field_151129_at);
		ItemStack stone = new ItemStack(Blocks.field_150348_b);

		assertTrue(generator.func_94041_b(0, coal));
		assertTrue(generator.func_94041_b(0, lava));
		assertFalse(generator.func_94041_b(0, stone));
		assertFalse(generator.func_94041_b(1, coal));

		assertTrue(smasher.func_94041_b(0, lava));
		assertFalse(smasher.func_94041_b(0, stone));
		assertTrue(smasher.func_94041_b(1, stone));
		assertFalse(smasher.func_94041_b(2, stone));

		// The basic quarry's slot 0 accepts stone as well.
		assertTrue(quarry.func_94041_b(0, stone));

		assertTrue(compressor.func_94041_b(0, new ItemStack(ModItems.ilgorIgnot)));
		assertTrue(compressor.func_94041_b(3, new ItemStack(ModItems.zeldorIngot)));
		assertTrue(compressor.func_94041_b(3, new ItemStack(Items.field_151079_bi)));
		assertFalse(compressor.func_94041_b(0, stone));
		assertFalse(compressor.func_94041_b(2, coal));

		assertTrue(advancedQuarry.func_94041_b(0, lava));
		assertFalse(advancedQuarry.func_94041_b(0, stone));
		assertTrue(advancedQuarry.func_94041_b(1, new ItemStack(ModItems.smasherAddon)));
		assertTrue(advancedQuarry.func_94041_b(2, new ItemStack(ModItems.smeltAddon)));
		assertFalse(advancedQuarry.func_94041_b(1, stone));
		// Slot 5 is one of the storage slots from 3 up, and it accepts stone.
		assertTrue(advancedQuarry.func_94041_b(5, stone));
	}
}
