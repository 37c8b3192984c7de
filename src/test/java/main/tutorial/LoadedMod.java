/*
 * Base class for the tests. The static block loads Main once and turns any load failure into an
 * initializer error, and each test instance gets a new World(false), on which the machines run.
 * place returns the tile cast to whatever type the caller assigns, so a wrong type fails with a
 * ClassCastException at that assignment.
 */
package main.tutorial;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Loads the mod once, as Forge does, and gives each test a fresh stand-in world.
 */
public abstract class LoadedMod
{
	static
	{
		try
		{
			Loader.load(Main.class);
		}
		catch (Exception e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	protected final World world = new World(false);

	@SuppressWarnings("unchecked")
	protected <T extends TileEntity> T place(Block block, int x, int y, int z)
	{
		world.func_147449_b(x, y, z, block);
		return (T) world.func_147438_o(x, y, z);
	}

	protected void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			world.func_72939_s();
		}
	}

	protected EntityPlayer playerAt(World world, double x, double y, double z)
	{
		EntityPlayer player = new EntityPlayer(world);
		player.field_70165_t = x;
		player.field_70163_u = y;
		player.field_70161_v = z;
		return player;
	}
}
