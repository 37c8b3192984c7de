/*
 * Drives a fuelled mining tile on the server. Slot 0 is burned into fuel capped at MAX_FUEL. Each
 * full counter charges that many fuel and moves the cursor through an area beside the block that
 * reaches 20 layers down. The block under the cursor becomes an ItemStack, which the addons in
 * slots 1 and 2 may alter through the smasher check and furnace. It is then handed one item at a
 * time to sortItems, which places it with the help of foundInInventory. Cursor, fuel, counter and
 * slots go through one NBT writer and reader that serve both saving and the update packet.
 */
package main.tutorial.block;

import java.util.Random;

import main.tutorial.item.ModItems;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Thirty-slot mining block: slot 0 takes fuel, slots 1 and 2 take addons, and the rest hold mined
 * items. Every 32 calls with fuel it moves a cursor one step and stores what it finds there.
 */
public class advancedTileQuarry extends TileEntity implements IInventory{
	
		public static final int MAX_FUEL = 6400;
		
		private ItemStack[] items;
		private int counter ;
		private int coalCompacted;
		private boolean burning;
		private int fuel ;
		/**
		 * Mining cursor. It is written to NBT, so a reloaded quarry goes on from it.
		 */
		private int x, y, z;
		
		public advancedTileQuarry()
		{
			// Whatever these coordinates hold at construction, a cursor of 0,0,0 is replaced by
			// the block position at the first step, and a loaded cursor overrides both.
			x = field_145851_c;
			y = field_145848_d;
			z = field_145849_e;
			items = new ItemStack[func_70302_i_()];
			counter = 0;
			coalCompacted = 0;
			fuel = 0;
			burning = false;
		}
		
		public int getFuel()
		{
			return fuel;
		}
		
		public int getCounter()
		{
			return counter;
		}
		
		public int getCoalCompacted()
		{
			return coalCompacted;
		}
		
		public boolean isBurning()
		{
			return burning;
		}
		
		@Override
		public void func_145845_h() {
			// Only the server mines; the client gets its state from the update packet.
			if(field_145850_b.field_72995_K)
				return;
			if(!burning)
				counter = 0;
			// Fuel intake matches the compressor's but reads slot 0: field_151129_at adds 800 and
			// becomes field_151133_ar, and field_151044_h adds 400 per item, both clamped at 6400.
			if(items[0] != null && items[0].func_77973_b() == Items.field_151129_at && fuel != MAX_FUEL)
			{
				items[0] = new ItemStack(Items.field_151133_ar);
				fuel += 800;
				if(fuel > MAX_FUEL)
					fuel = MAX_FUEL;
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
				func_70296_d();
			}
			if(items[0] != null && items[0].func_77973_b() == Items.field_151044_h && fuel != MAX_FUEL)
			{
				items[0].field_77994_a--;
				if(items[0].field_77994_a == 0)
					items[0] = null;
				fuel += 400;
				if(fuel > MAX_FUEL)
					fuel = MAX_FUEL;
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
				func_70296_d();
			}
			// Unlike the compressor, this part has no input check. Burning is set on every call, and
			// the counter advances only with fuel.
			if (!burning) //Updates the meta data
			{
				field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, func_145832_p() | 0x8, 2);
			}
			burning = true;
			if(hasFuel())
				counter++;
			// Fuel is charged before the end check, so once the cursor has reached its last
			// position, each further step still costs 32 fuel.
			if (counter == 32) 
			{
				// 0,0,0 marks an unset cursor; from here the walk below moves it on from the
				// block's own position.
				if(x == 0 && y == 0 && z == 0)
				{
					x = field_145851_c;
					y = field_145848_d;
					z = field_145849_e;
				}
				fuel -= counter;
				if (fuel < 0)
				{
					fuel = 0;
				}
				counter = 0;
				boolean ready = true;
				// Stops when the cursor is at +20 on x and z and 20 below the origin.
				if(x == field_145851_c+20 && y == field_145848_d-20 && z == field_145849_e+20)
				{
					ready = false;
				}
				if(ready)
				{
					// Walk from block X,Y,Z: the first step lands on X+1 in row Z, x climbs to
					// X+20, then wraps to X with z+1. After X+20,Z+20 the next layer starts one
					// lower, again at X+1. Row Z therefore covers 20 blocks and later rows 21,
					// over layers Y down to Y-20.
					if(x == field_145851_c+20 && z == field_145849_e+20)
					{
						x = field_145851_c;
						z = field_145849_e;
						y -= 1;
					}
					if(x == field_145851_c+20)
					{
						x = field_145851_c;
						z += 1;
					}
					else
						x += 1;
					// A block whose item equals that of Blocks.field_150350_a is skipped, so the
					// step only moves the cursor.
					Item item = new ItemStack(field_145850_b.func_147439_a(x, y, z)).func_77973_b();
					if(item != new ItemStack(Blocks.field_150350_a).func_77973_b())
					{
						Block block = field_145850_b.func_147439_a(x,y,z); 
						int meta = field_145850_b.func_72805_g(x, y, z);
						Random random = new Random();
						Item drop = block.func_149650_a(meta, random, 1);
						// The stored stack is made from the block itself, so before any addon it
						// holds one item.
						ItemStack stack = new ItemStack(field_145850_b.func_147439_a(x, y, z));
						System.out.println(x+""+y+""+z);
						System.out.println(drop);
						System.out.println(block);
						if(stack.func_77973_b() != null)
							System.out.println(stack.func_77973_b());
						// Addons are matched by comparing func_77658_a strings, and slot 1 is
						// applied before slot 2. A smasher sets the count to 2 rather than
						// doubling it, so two smashers still give 2. A smelt addon applied after
						// it keeps that count through furnace.
						if(items[1] != null)
						{
							System.out.println(items[1].func_77973_b());
							if(items[1].func_77973_b().func_77658_a().equals(ModItems.smasherAddon.func_77658_a()))
							{
								stack.field_77994_a = 2;
							}
							if(items[1].func_77973_b().func_77658_a().equals(ModItems.smeltAddon.func_77658_a()))
							{
								stack = this.furnace(stack);
							}
						}
						if(items[2] != null)
						{
							System.out.println(items[2].func_77973_b());
							if(items[2].func_77973_b().func_77658_a().equals(ModItems.smasherAddon.func_77658_a()))
							{
								stack.field_77994_a = 2;
							}
							if(items[2].func_77973_b().func_77658_a().equals(ModItems.smeltAddon.func_77658_a()))
							{
								stack = this.furnace(stack);
							}
						}
						// Each item is stored on its own, so a count of 2 means two sortItems
						// calls and, when both fit, two func_147468_f calls at the cursor.
						if(stack != null)
						{
							for(int i =0;i<stack.field_77994_a;i++)
							{
								item = stack.func_77973_b();
								this.sortItems(item);
							}
						}
					}
				}
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
				func_70296_d();
			}
		}
		
		/**
		 * When FurnaceRecipes has a result for the item, a new stack of the result's item is built
		 * with the input count, so 2 in gives 2 out whatever the recipe's own output size;
		 * otherwise the same stack is returned.
		 */
		public ItemStack furnace(ItemStack stack)
		{
			Item item = stack.func_77973_b();
			if(FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(item)) != null)
			{
				stack= new ItemStack(FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(stack.func_77973_b(), stack.field_77994_a)).func_77973_b(), stack.field_77994_a);
			}
			return stack;
		}
		
		/**
		 * Stores a single item, either on a stack found by foundInInventory or in the first empty
		 * slot among 3–29. func_147468_f runs at the cursor only when the item was stored. With no
		 * room, nothing changes. Neither a missing item nor bedrock is stored, as in basicTileQuarry.
		 */
		public void sortItems(Item item)
		{
			if(item != null && item != new ItemStack(Blocks.field_150357_h).func_77973_b())
			{
				int slot = foundInInventory(item);
				// 0 can serve as not found because the storage range starts at 3.
				if(slot == 0)
				{
					for(int i = 3; i < 30; i++)
					{
						if(items[i] == null)
						{
							items[i] = new ItemStack(item);
							field_145850_b.func_147468_f(x, y, z);
							return;
						}
					}
				}
				else
				{
					items[slot].field_77994_a++;
					field_145850_b.func_147468_f(x, y, z);
				}
			}
		}
		
		/**
		 * Searches the storage slots 3 to 29 and returns 0 for "not found". Only stacks of 63 or
		 * fewer qualify, so adding one keeps them at 64 or below.
		 */
		public int foundInInventory(Item item)
		{
			for (int i = 3; i < 30; i++)
			{
				if(items[i] != null && items[i].func_77973_b() == item  && items[i].field_77994_a <= 63)
				{
					return i;
				}
			}
			return 0;
		}
		
		public boolean hasFuel()
		{
			if(fuel > 0)
				return true;
			return false;
		}
		
		@Override
		public void func_145841_b(NBTTagCompound tag)
		{
			super.func_145841_b(tag);
			NBTTagList itemsList = new NBTTagList();
			// Only filled slots are written, each tagged with its index as a byte; indices up to
			// 29 fit.
			for(int i =0; i <items.length;i++)
			{
				if(items[i] != null)
				{
					byte slot = (byte)i;
					NBTTagCompound comp = new NBTTagCompound();
					comp.func_74774_a("Slot", slot);
					items[i].func_77955_b(comp);
					itemsList.func_74742_a(comp);
				}
			}
			tag.func_74782_a("Inventory", itemsList);
			tag.func_74768_a("Counter", counter);
			tag.func_74768_a("CoalCompacted", coalCompacted);
			tag.func_74757_a("Burning", burning);
			tag.func_74768_a("Fuel", fuel); 
			// With the cursor saved, a reload or a client receiving the packet carries on from the
			// same position.
			tag.func_74768_a("CursorX", x);
			tag.func_74768_a("CursorY", y);
			tag.func_74768_a("CursorZ", z);
		}

		@Override
		public void func_145839_a(NBTTagCompound tag)
		{
			super.func_145839_a(tag);
			// A fresh array means any slot absent from the list loads as empty.
			items = new ItemStack[func_70302_i_()];
			NBTTagList itemsList = tag.func_150295_c("Inventory", 10);
			for(int i =0; i < itemsList.func_74745_c();i++)
			{
				NBTTagCompound comp = itemsList.func_150305_b(i);
				byte slot = comp.func_74771_c("Slot");
				ItemStack stack = ItemStack.func_77949_a(comp);
				items[slot] = stack;
			}
			counter = tag.func_74762_e("Counter");
			coalCompacted = tag.func_74762_e("CoalCompacted");
			burning = tag.func_74767_n("Burning");
			fuel = tag.func_74762_e("Fuel");
			x = tag.func_74762_e("CursorX");
			y = tag.func_74762_e("CursorY");
			z = tag.func_74762_e("CursorZ");
		}
		
		@Override
		public Packet func_145844_m()
		{
			NBTTagCompound tag = new NBTTagCompound();
			// The packet reuses the save NBT, and onDataPacket reads it back through
			// func_145839_a.
			func_145841_b(tag);
			return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, func_145832_p(), tag);
		}
		
		@Override
		public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
		{
			func_145839_a(pkt.func_148857_g());
		}

		@Override
		public int func_70302_i_() {
			return 30;
		}

		@Override
		public ItemStack func_70301_a(int slot) {
			return items[slot];
		}

		@Override
		public ItemStack func_70298_a(int slot, int number) {
			ItemStack current = items[slot];
			ItemStack ret = null;
			
			if(current == null)
				return null;
			// When number covers the stack, a copy is returned and the slot is cleared; otherwise
			// func_77979_a takes number from the slot's stack.
			if(current.field_77994_a <= number)
			{
				ret = current.func_77946_l();
				items[slot] = null;
			}
			else
				ret = items[slot].func_77979_a(number);
			return ret;
		}

		@Override
		public ItemStack func_70304_b(int slot) {
			return items[slot];
		}

		@Override
		public void func_70299_a(int slot, ItemStack stack) {
			items[slot] = stack;
		}

		@Override
		public String func_145825_b() {
			return "Advanced Quarry"; 
		}

		@Override
		public boolean func_145818_k_() {
			return false;
		}

		@Override
		public int func_70297_j_() {
			return 64;
		}

		@Override
		public boolean func_70300_a(EntityPlayer player) {
			// Usable only while this object is still the tile at its position and the player's
			// func_70092_e value to the block centre is under 64.0.
			return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this &&
					player.func_70092_e(field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5) < 64.0D;
		}

		@Override
		public void func_70295_k_() {			
		}

		@Override
		public void func_70305_f() {
		}

		@Override
		public boolean func_94041_b(int slot, ItemStack stack) {
			// Slot 0 takes only the two fuel items, slots 1 and 2 only the two addons, and storage
			// slots 3 to 29 accept any stack.
			if(slot == 0)
			{
				if(stack.func_77973_b() == Items.field_151129_at || stack.func_77973_b() == Items.field_151044_h)
					return true;
				return false;
			}
			else if(slot == 1 || slot == 2)
			{
				if(stack.func_77973_b() == ModItems.smasherAddon || stack.func_77973_b() == ModItems.smeltAddon)
					return true;
				return false;
			}
			return true;
		}
}
