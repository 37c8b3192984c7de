// Stand-in for Minecraft 1.7.10: draws text, which the stand-in does not do.
package net.minecraft.client.gui;

public class FontRenderer
{
	public int func_78276_b(String text, int x, int y, int color)
	{
		return 0;
	}
}
