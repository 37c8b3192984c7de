// Stand-in for Minecraft 1.7.10: binds textures for drawing, which the stand-in does not do.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	public void func_110577_a(ResourceLocation location)
	{
	}
}
