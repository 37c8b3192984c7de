// Stand-in for Minecraft 1.7.10: an explosion, kept by the world; it breaks nothing.
package net.minecraft.world;

public class Explosion
{
	public final float field_77280_f;

	public Explosion(float size)
	{
		field_77280_f = size;
	}
}
