// Stand-in for Minecraft 1.7.10: something in a world with a position and a motion.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;

	public Entity(World world)
	{
		field_70170_p = world;
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void func_70016_h(double x, double y, double z)
	{
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
	}
}
