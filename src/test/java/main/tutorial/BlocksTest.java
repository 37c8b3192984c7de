/*
 * Drives the three basic blocks through the world: right-clicks on server and client, the
 * container and screen they open, breaking with drops, the smasher's explosion, and the icons and
 * light that follow metadata bit 8. Most checks loop over all three blocks, so each block has to
 * pass them.
 */
package main.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import main.tutorial.block.basicTileSmasher;
import main.tutorial.gui.GuiMachine;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.junit.Test;

public class BlocksTest extends LoadedMod
{
	private final Block[] basicBlocks = { Main.blockBasicGenerator, Main.blockBasicQuarry, Main.blockBasicSmasher };

	/**
	 * Entities are read in spawn order, and tests that reuse the list clear it first.
	 */
	private ItemStack drop(int index)
	{
		return ((EntityItem) world.entities.get(index)).func_92059_d();
	}

	@Test
	public void rightClickOnTheServerOpensAContainerOverTheMachinesSlots()
	{
		// The player stands two blocks from the block centre, inside the container's range. The
		// player at 8.5 is eight blocks off and is refused.
		EntityPlayer player = playerAt(world, 0.5, 64, 2.5);
		for (Block block : basicBlocks)
		{
			IInventory machine = place(block, 0, 64, 0);
			assertTrue(block.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
			Container container = player.field_71070_bA;
			assertEquals(machine.func_70302_i_() + 36, container.field_75151_b.size());

			ItemStack lava = new ItemStack(Items.field_151129_at);
			// Putting a stack into container slot 0 must place the very same object in the
			// machine, so the slots write straight through.
			container.func_75139_a(0).func_75215_d(lava);
			assertSame(lava, machine.func_70301_a(0));
			assertTrue(container.func_75145_c(player));
			assertFalse(container.func_75145_c(playerAt(world, 0.5, 64, 8.5)));
		}
	}

	@Test
	public void rightClickOnTheClientIsHandledAndTheScreenShowsTheQuarrysSlots()
	{
		World client = new World(true);
		client.func_147449_b(0, 64, 0, Main.blockBasicSmasher);
		EntityPlayer player = playerAt(client, 0.5, 64, 2.5);
		assertTrue(Main.blockBasicSmasher.func_149727_a(client, 0, 64, 0, player, 1, 0, 0, 0));
		// On the client the click succeeds but opens nothing; the screen only appears through
		// openGui below.
		assertNull(player.field_71070_bA);

		// What Forge does on the client once the server has opened GUI 3.
		player.openGui(Main.instance, 3, client, 0, 64, 0);
		Container shown = ((GuiMachine) Minecraft.func_71410_x().field_71462_r).field_147002_h;
		// 28 is the basic quarry's slot count, followed by the 36 player slots.
		assertEquals(28 + 36, shown.field_75151_b.size());
		// The screen's slots point at the client world's own tile, the one onDataPacket keeps up
		// to date.
		assertSame(client.func_147438_o(0, 64, 0), shown.func_75139_a(0).field_75224_c);
	}

	@Test
	public void breakingAMachineDropsCopiesOfItsStacksAndTheItemThatPlacesIt()
	{
		for (Block block : basicBlocks)
		{
			world.entities.clear();
			IInventory machine = place(block, 0, 64, 0);
			machine.func_70299_a(1, new ItemStack(Blocks.field_150347_e, 5));
			// Breaks the block with drops: the block's item comes first, then a copy of each
			// filled slot.
			world.func_147480_a(0, 64, 0, true);

			assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 0));
			assertNull(world.func_147438_o(0, 64, 0));
			assertEquals(2, world.entities.size());
			assertSame(block, Block.func_149634_a(drop(0).func_77973_b()));
			assertNotSame(machine.func_70301_a(1), drop(1));
			assertEquals(5, drop(1).field_77994_a);
		}
		assertTrue(world.explosions.isEmpty());
	}

	@Test
	public void aSmasherThatHasWorkedExplodesWhenBroken()
	{
		// blockBasicQuarry gives the smasher. Lava gives 800 fuel and the first tick already
		// counts, so 9 * 32 ticks run 9 cycles: 18 items in the output and 288 fuel spent.
		basicTileSmasher smasher = place(Main.blockBasicQuarry, 0, 64, 0);
		smasher.func_70299_a(0, new ItemStack(Items.field_151129_at));
		smasher.func_70299_a(1, new ItemStack(Blocks.field_150347_e, 9));
		tick(9 * 32);
		world.func_147480_a(0, 64, 0, true);

		// 9 / 4 is integer division, so the expected field_77280_f is 2.
		assertEquals(1, world.explosions.size());
		assertEquals(9 / 4, world.explosions.get(0).field_77280_f, 0);
		// The drops are the block item, slot 0's leftover and then the 18 from slot 2.
		assertEquals(18, drop(2).field_77994_a);
	}

	@Test
	public void blocksShowTheirFrontOnOrOffAndLightUpWhenOn()
	{
		Map<String, IIcon> icons = new HashMap<String, IIcon>();
		for (Block block : basicBlocks)
		{
			// Each requested name gets exactly one icon object, so the asserts can compare icons
			// by identity.
			block.func_149651_a(name -> icons.computeIfAbsent(name, n -> new IIcon() {}));
			IIcon top = icons.get("tutorial:coal_compressor_top");
			// Facing 3 puts the front on face 5.
			assertSame(top, block.func_149691_a(0, 3));
			assertSame(top, block.func_149691_a(1, 3 | 8));
			assertSame(icons.get("tutorial:coal_compressor_front_off"), block.func_149691_a(5, 3));
			assertSame(icons.get("tutorial:coal_compressor_front_on"), block.func_149691_a(5, 3 | 8));
			assertSame(icons.get("tutorial:coal_compressor_side"), block.func_149691_a(4, 3 | 8));

			world.func_147465_d(0, 64, 0, block, 3, 2);
			assertEquals(0, block.getLightValue(world, 0, 64, 0));
			// Setting bit 8 on top of facing 3 raises the light from 0 to 15.
			world.func_72921_c(0, 64, 0, 3 | 8, 2);
			assertEquals(15, block.getLightValue(world, 0, 64, 0));
		}
	}
}
