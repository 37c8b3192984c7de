// Stand-in for Minecraft 1.7.10: a block that holds a tile entity, created by func_149915_a when the
// world places the block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block
{
	protected BlockContainer(Material material)
	{
		super(material);
	}

	public abstract TileEntity func_149915_a(World world, int meta);
}
