package main.tutorial.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * Every slot of a machine, in rows of nine, then the player's 27 inventory slots and 9 hotbar
 * slots.
 */
public class ContainerMachine extends Container
{
	private final IInventory machine;

	public ContainerMachine(InventoryPlayer player, IInventory machine)
	{
		this.machine = machine;
		int size = machine.func_70302_i_();
		for (int i = 0; i < size; i++)
		{
			// Slots go in rows of nine, 18 pixels apart, from (8, 18). Slot 10 sits at (26, 36).
			this.func_75146_a(new Slot(machine, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		}
		// (size + 8) / 9 rounds the machine rows up: 28 slots give 4 rows and top 104, and 3 slots
		// give 1 row and top 50.
		int top = 32 + (size + 8) / 9 * 18;
		// The hotbar row sits 4 pixels below the other three.
		for (int i = 0; i < 36; i++)
		{
			// Inventory slots 9 to 35 come first, then the hotbar (0 to 8) below them.
			this.func_75146_a(new Slot(player, (i + 9) % 36, 8 + i % 9 * 18, top + i / 9 * 18 + (i < 27 ? 0 : 4)));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// The container closes once the machine refuses the player, for instance beyond 8 blocks.
		return machine.func_70300_a(player);
	}
}
