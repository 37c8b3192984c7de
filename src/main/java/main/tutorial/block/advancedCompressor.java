/*
 * A container block that gives each placed compressor its own new advancedTileCompressor, which
 * holds four slots and all the working state.
 */
package main.tutorial.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Block for advancedTileCompressor.
 */
public class advancedCompressor extends BlockContainer
{
	public advancedCompressor()
	{
		super(Material.field_151576_e);
		this.func_149663_c("advancedCompressor");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new advancedTileCompressor();
	}
}
