// Stand-in for Minecraft 1.7.10: a screen the client shows.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public FontRenderer field_146289_q;
}
