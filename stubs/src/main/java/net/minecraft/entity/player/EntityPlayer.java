// Stand-in for Minecraft 1.7.10 and Forge: a player with an inventory. openGui asks the GUI handler
// of the mod: on the server its container becomes the player's open container, on the client its
// screen becomes the one shown.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends Entity
{
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public Container field_71070_bA;

	public EntityPlayer(World world)
	{
		super(world);
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (world.field_72995_K)
		{
			Minecraft.func_71410_x().func_147108_a((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
		}
		else
		{
			Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
			if (container != null)
			{
				// Unlike Forge, no window id is given and no packet is sent to the client.
				field_71070_bA = container;
			}
		}
	}
}
