// Stand-in for Minecraft 1.7.10: drawing on screen, which the stand-in does not do.
package net.minecraft.client.gui;

public class Gui
{
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}
}
