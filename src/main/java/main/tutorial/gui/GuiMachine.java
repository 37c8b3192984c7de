/*
 * A client screen that builds its own ContainerMachine over the client's copy of the tile, draws
 * one background texture and writes the machine's name as its title.
 */
package main.tutorial.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

/**
 * The screen over a ContainerMachine: a plain background and the machine's name.
 */
@SideOnly(Side.CLIENT)
public class GuiMachine extends GuiContainer
{
	private static final ResourceLocation background = new ResourceLocation("tutorial", "textures/gui/machine.png");

	private final IInventory machine;

	public GuiMachine(InventoryPlayer player, IInventory machine)
	{
		// Uses the same constructor as the server's container, so slot numbers agree on both
		// sides.
		super(new ContainerMachine(player, machine));
		this.machine = machine;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// For the smasher the title comes out as "Basic Smasher", in grey at 8, 6.
		this.field_146289_q.func_78276_b(machine.func_145825_b(), 8, 6, 0x404040);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// The texture lives under the tutorial domain and is drawn from its corner at 0, 0.
		this.field_146297_k.func_110434_K().func_110577_a(background);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
