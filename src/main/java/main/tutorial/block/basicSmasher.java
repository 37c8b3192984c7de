/*
 * Defines a machine block whose tile entity is a basicTileQuarry. Its metadata keeps a facing in
 * the low three bits and an on flag in the 8 bit, and both the light level and the front texture
 * are read from that. On the server, a right click opens GUI 3 of Main.instance for the quarry
 * tile. Breaking the block drops copies of every stored stack, after first calling the world's
 * func_72876_a with a strength taken from the tile's compacted-coal count when that count is above
 * 0.
 */
package main.tutorial.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import main.tutorial.Main;
import main.tutorial.item.ModItems;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class basicSmasher extends BlockContainer
{

	private Random random = new Random();

	private IIcon top;
	private IIcon side;
	private IIcon frontOn;
	private IIcon frontOff;

	public basicSmasher()
	{
		super(Material.field_151576_e);
		this.setHarvestLevel("pickaxe", 3);
		this.func_149711_c(10.0F); //setHardness
		this.func_149752_b(6000.0F); // setResistance
		this.func_149663_c("blockCoalCompressor");
	}

	//Render code
	@Override
	public boolean func_149686_d()
	{
		return true;
	}

	@Override
	public boolean func_149662_c()
	{
		return true;
	}

	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		// Only bit 8 and up count. For example, meta 9 (facing 1, on) gives 1 and light 15, while
		// meta 3 gives 0 and no light.
		int state = world.func_72805_g(x, y, z) >> 3;
		return state == 0 ? 0 : 15;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int clickedSide, float hitX, float hitY, float hitZ)
	{
		// The client claims the click without checking the tile, so only the server makes the
		// openGui call.
		if (world.field_72995_K) {
			return true;
		}
		TileEntity te = world.func_147438_o(x, y, z);
		// Any other tile type, or none, makes the click go unhandled.
		if (te != null && te instanceof basicTileQuarry) {
			player.openGui(Main.instance, 3, world, x, y, z);
			return true;
		} else {
			return false;
		}

	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		// The drop is the same item for every meta, so the placed state is lost.
		return ModItems.itemBasicQuarry;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		//Class: Drop All stored items in tile entity when a block is destroyed.
		if (world.field_72995_K) { return; }
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();

		// Add inventory items to item list
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity != null && tileEntity instanceof basicTileQuarry){
			basicTileQuarry tileEntityQuarry = (basicTileQuarry) tileEntity;

			if (tileEntityQuarry.getCoalCompacted() > 0){
				// This uses integer division: a count of 7 gives a strength of 1, and a count of 3
				// gives 0.
				world.func_72876_a( null, x + .5, y + .5, z + .5, tileEntityQuarry.getCoalCompacted() / 4, true);
			}


			for (int i = 0; i < tileEntityQuarry.func_70302_i_(); i++) {
				ItemStack stack = tileEntityQuarry.func_70301_a(i);
				if (stack != null){
					// The copies keep the dropped entities apart from the stacks in the tile's
					// array.
					drops.add(stack.func_77946_l()); //Copy stack and drop this copy
				}
			}
		}

		// Drop all items in list
		for (int i = 0; i < drops.size(); i++) {
			EntityItem itemEntity = new EntityItem(world, x+.5, y+.5, z+.5, drops.get(i));
			// Each entity gets a random push of up to 0.125 either way on x and z, and up to 0.125
			// upward.
			itemEntity.func_70016_h((random.nextDouble() - .5) *.25, random.nextDouble() * .5 * .25, (random.nextDouble() - .5) *.25);
			world.func_72838_d(itemEntity);
		}
		// The superclass call is left until the tile's inventory has been read.
		super.func_149749_a(world, x, y, z, block, meta);
	}

	//Render code
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister reg)
	{
		side = reg.func_94245_a("tutorial:coal_compressor_side");
		frontOff = reg.func_94245_a("tutorial:coal_compressor_front_off");
		frontOn = reg.func_94245_a("tutorial:coal_compressor_front_on");
		top = reg.func_94245_a("tutorial:coal_compressor_top");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int blockSide, int meta)
	{
		// For example, meta 8 gives facing 0 and state 1, so side 2 shows the lit front.
		int facing = meta & 7; //Last 3 bits
		int state = meta >> 3; // Shift right by 3 bits

		IIcon front = state == 0 ? frontOff : frontOn;

		// Sides 0 and 1 always use the top icon.
		if (blockSide <= 1) {
			return top;
		} else if ((facing + 2) == blockSide) {
			// The front side is always the facing plus 2.
			return front;
		} else {
			return side;
		}
	}

	/*
	 * XxxxMETA
	 * Last 3 bits are facing direction
	 * ON = 1
	 * OFF = 0
	*/



	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Each placed block gets a fresh basicTileQuarry.
		return new basicTileQuarry();
	}

}
