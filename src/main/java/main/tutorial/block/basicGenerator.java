/*
 * Defines a machine block whose tile is a basicTileGenerator. Right-clicking on the server opens
 * GUI 4, and breaking it spills the tile's slots and calls func_72876_a when getCoalCompacted is
 * positive. The block always yields ModItems.itemBasicGenerator. Its metadata packs a facing in
 * the low three bits and an on flag at bit 3, and these pick the front texture and a light level
 * of 0 or 15.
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

public class basicGenerator extends BlockContainer{
	
	private Random random = new Random();
	
	private IIcon top;
	private IIcon side;
	private IIcon frontOn;
	private IIcon frontOff;
		
	public basicGenerator()
	{
		super(Material.field_151576_e);
		this.setHarvestLevel("pickaxe", 3);
		this.func_149711_c(10.0f); //block hardness, how long it takes to break.
		this.func_149752_b(6000.0F);//explosion resistance
		this.func_149663_c("blockCoalCompressor");
	}
	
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
	public int getLightValue(IBlockAccess world, int x, int y, int z){
        // Any metadata of 8 or more gives full light: 10 >> 3 is 1, giving 15, while 2 >> 3 is 0.
        int state = world.func_72805_g(x, y, z) >> 3;
        return state == 0 ? 0 : 15;
    }
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float lx, float ly, float lz) {
        // The client reports the click as handled without opening anything; the server opens GUI 4
        // only over a basicTileGenerator and returns false otherwise.
        if (world.field_72995_K)
        {
                return true;
        }
        TileEntity te = world.func_147438_o(x, y, z);
        if (te == null || !(te instanceof basicTileGenerator)) 
        {
                return false;
        }
        player.openGui(Main.instance, 4, world, x, y, z);
        return true;
    }
	
	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return ModItems.itemBasicGenerator;
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        if (world.field_72995_K) 
        {
                return;
        }

        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();

        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity != null) 
        {
                if (tileEntity instanceof basicTileGenerator) 
                {
                        basicTileGenerator tileEntityGenerator = (basicTileGenerator) tileEntity;
                        if(tileEntityGenerator.getCoalCompacted() > 0)
                        	world.func_72876_a(null, x+0.5, y+0.5, z+0.5, tileEntityGenerator.getCoalCompacted() / 4, true);
                        for (int i = 0; i < tileEntityGenerator.func_70302_i_(); i++) {
                                ItemStack stack = tileEntityGenerator.func_70301_a(i);
                                if(stack != null) 
                                {
                                        // The slots are read here, before the super call at the
                                        // end of the method.
                                        drops.add(stack.func_77946_l());
                                }
                        }
                }
        }

        for (int i = 0; i < drops.size(); i++) 
        {
                EntityItem ei = new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, drops.get(i));
                // Each stack flies out with x and z speed in [-0.125, 0.125) and upward speed in
                // [0, 0.125).
                ei.func_70016_h((random.nextDouble() - 0.5D) * 0.25D, random.nextDouble() * 0.5D * 0.25d, (random.nextDouble() - 0.5D) * 0.25D);
                world.func_72838_d(ei);
        }
        super.func_149749_a(world, x, y, z, block, meta);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{
		this.side = reg.func_94245_a("tutorial:coal_compressor_side");
		this.frontOff = reg.func_94245_a("tutorial:coal_compressor_front_off");
		this.frontOn = reg.func_94245_a("tutorial:coal_compressor_front_on");
		this.top = reg.func_94245_a("tutorial:coal_compressor_top");
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int face, int meta)
	{
		int facing = meta & 0x7;
        int state = meta >> 3;
        IIcon front = state == 0 ? frontOff : frontOn;
        // Faces 0 and 1 always show top, and the front is the face equal to facing + 2, so meta 11
        // (facing 3, on) puts frontOn on face 5.
        if (face <= 1)
        {
                return top;
        }
        else if (facing + 2 == face) 
        {
                return front;
        }
        else
        {
                return side;
        }
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new basicTileGenerator();
	}
}
