// Stand-in for Minecraft 1.7.10: the client, with the screen it shows. It draws nothing.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft
{
	private static final Minecraft minecraft = new Minecraft();

	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	private final TextureManager textureManager = new TextureManager();

	public static Minecraft func_71410_x()
	{
		return minecraft;
	}

	public TextureManager func_110434_K()
	{
		return textureManager;
	}

	public void func_147108_a(GuiScreen screen)
	{
		field_71462_r = screen;
		if (screen != null)
		{
			// Minecraft also sizes the screen and runs its setup; this stub doesn't.
			screen.field_146297_k = this;
			screen.field_146289_q = field_71466_p;
		}
	}
}
