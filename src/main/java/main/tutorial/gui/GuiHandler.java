/*
 * Turns a GUI request into a ContainerMachine on the server and a GuiMachine on the client, both
 * built over the tile at the given coordinates, so their slot lists line up.
 */
package main.tutorial.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Answers GUI 4 (generator) and GUI 3 (the basic quarry and smasher) with the machine's slots.
 */
public class GuiHandler implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		IInventory machine = machineAt(ID, world, x, y, z);
		return machine == null ? null : new ContainerMachine(player.field_71071_by, machine);
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		IInventory machine = machineAt(ID, world, x, y, z);
		return machine == null ? null : new GuiMachine(player.field_71071_by, machine);
	}

	private static IInventory machineAt(int ID, World world, int x, int y, int z)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		// The ID only gates the request: for ID 3 or 4, any IInventory tile at x, y, z is
		// accepted, and anything else yields null so nothing opens.
		return (ID == 3 || ID == 4) && te instanceof IInventory ? (IInventory) te : null;
	}
}
