/*
 * Runs a fuel-to-buffer machine on the server tick. Slot 0 of a 28-slot inventory takes
 * Items.field_151129_at, which is swapped for Items.field_151133_ar and adds 800 fuel, or
 * Items.field_151044_h, which adds 400 per item. Fuel is capped at MAX_FUEL. Each tick with fuel
 * turns one fuel into 12 units of internalBuffer while the buffer is below 10000. All fields are
 * written to NBT, and the same tag is sent whole in the description packet and read back by the
 * client in onDataPacket, so the client holds the server's values.
 */
package main.tutorial.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

	public class basicTileGenerator extends TileEntity implements IInventory
	{

		/**
		 * Fuel items are only taken while fuel differs from this cap, and any overshoot is cut
		 * off. For example, at 6300 one 400-fuel item brings fuel to 6700, which is clamped to
		 * 6400.
		 */
		public static final int MAX_FUEL = 6400;

		/**
		 * Slot 0 holds fuel, and slots 1 to 27 are the ones foundInInventory searches.
		 */
		private ItemStack[] items;
		private int counter;
		private int coalCompacted;
		private boolean burning;
		private int fuel;
		/**
		 * The constructor does not set this field, so as an int field it starts at 0.
		 */
		private int internalBuffer;

		public basicTileGenerator()
		{
			// The array is sized from func_70302_i_, so both stay at 28.
			items = new ItemStack[this.func_70302_i_()];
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
		public int getInternalBuffer()
		{
			return internalBuffer;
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
			//Strategy: Use metadata to store LOCAL state (on, or off);
			// Only the server runs the machine; the client gets its state from the update packet.
			if (this.field_145850_b.field_72995_K) {
				return;
			}

			// Only a tile whose burning is still false gets here. Counter is already 0 after every
			// earlier tick, because the branch below resets it.
			if ( !burning ) {
				counter = 0;
			}
			// Fuel handling
			if(items[0] != null)
			{
				if(items[0].func_77973_b() == Items.field_151129_at && fuel != MAX_FUEL)
				{
					// The fresh Items.field_151133_ar stack fails the Items.field_151044_h check
					// below, so both fuel branches cannot fire on the same tick.
					this.items[0] = new ItemStack(Items.field_151133_ar);
					this.fuel += 800;
					if(fuel > MAX_FUEL) {fuel = MAX_FUEL;}
					this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
					this.func_70296_d();
				}
			}
			if(items[0] != null)
			{
				if(items[0].func_77973_b() == Items.field_151044_h && fuel != MAX_FUEL)
				{
					// One item is used per tick while below the cap, so from empty, 16 of them
					// fill it (16 × 400 = 6400).
					this.items[0].field_77994_a--;
					if(this.items[0].field_77994_a == 0) {this.items[0] = null;}
					this.fuel += 400;
					if(fuel > MAX_FUEL) {fuel = MAX_FUEL;}
					this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
					this.func_70296_d();
				}
			}
			// Sets the 8 bit (the ON flag in the block's metadata, which makes it give light 15) on a
			// tick that finds burning false. From then on burning stays true, so the metadata is
			// not written again.
			if(!burning)
			{
				// Block Burning Animation
				this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145832_p() | 8, 2);
			}

			burning = true;

			counter++;
			// Counter is reset to 0 inside this branch, so it reads 1 here on every tick and the
			// branch runs every tick.
			if ( counter == 1 ) {
				// Internal Buffer 10,000rf

				if(internalBuffer < 10000 && hasFuel()) {
					// Adds 12 per tick while below 10000 and fuelled, for 1 fuel. From 0, 833 ticks
					// give 9996 and one more gives 10008, so the buffer can end up slightly above 10000.
					this.internalBuffer += 12;
					// Counter is 1 here, so each fill step costs one fuel. A full tank of 6400 can
					// fund far more than the 834 steps that take an empty buffer past 10000.
					fuel -= counter;
					if(fuel < 0) {
						fuel = 0;
					}
				}
				counter = 0;

				// These update and dirty calls run on every tick, whether or not anything changed.
				this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
				this.func_70296_d();
			}

		}
		public int foundInInventory(Item item)
		{
			// Slot 0 is skipped, so 0 can double as the not-found result. A stack only matches
			// while it holds 63 or fewer, which leaves room for one more item.
			for (int i = 1; i < 28; i++) {
				if (this.items[i] != null) {
					if (this.items[i].func_77973_b() == item && this.items[i].field_77994_a <= 63) {
						return i;
					}
				}
			}
			return 0;
		}

		public boolean hasFuel()
		{
			if(fuel > 0)
			{
				return true;
			}
			return false;
		}

		// NBT DATA
		@Override
		public void func_145841_b(NBTTagCompound tag)
		{
			super.func_145841_b(tag);
			NBTTagList itemsList = new NBTTagList();
			// Only filled slots are written, each tagged with its index as a byte; 28 slots fit
			// easily.
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null) {
					byte slot = (byte) i;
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
			tag.func_74768_a("InternalBuffer", internalBuffer);
		}

		@Override
		public void func_145839_a(NBTTagCompound tag)
		{
			super.func_145839_a(tag);
			// The array is rebuilt empty first, so any slot absent from the tag ends up null
			// rather than keeping an old stack.
			items = new ItemStack[this.func_70302_i_()];
			// Type 10 asks for a list of compound tags.
			NBTTagList itemsList = tag.func_150295_c("Inventory", 10);
			for (int i = 0; i < itemsList.func_74745_c(); i++) {
				NBTTagCompound comp = itemsList.func_150305_b(i);
				byte slot = comp.func_74771_c("Slot");
				ItemStack stack = ItemStack.func_77949_a(comp);
				items[slot] = stack;
			}
			// A tag without these keys leaves the fields at 0 or false.
			counter = tag.func_74762_e("Counter");
			coalCompacted = tag.func_74762_e("CoalCompacted");
			burning = tag.func_74767_n("Burning");
			fuel = tag.func_74762_e("Fuel");
			internalBuffer = tag.func_74762_e("InternalBuffer");
		}

		@Override
		public Packet func_145844_m()
		{
			NBTTagCompound tag = new NBTTagCompound();
			// The full save tag, inventory included, goes into the packet, so the client receives
			// the same fields the server stores.
			this.func_145841_b(tag);
			return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d,
					this.field_145849_e, this.func_145832_p(), tag);
		}

		@Override
		public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
		{
			// The client overwrites its own fields, inventory included, with the server's.
			this.func_145839_a(pkt.func_148857_g());
		}

		//Inventory Functions
		@Override
		public int func_70302_i_()
		{
			return 28;
		}

		@Override
		public ItemStack func_70301_a(int slot)
		{
			return this.items[slot];
		}

		@Override
		public ItemStack func_70298_a(int slot, int number)
		{
			// For example, asking a stack of 10 for 4 splits off 4 and leaves 6. Asking for 10 or
			// more returns a copy of all 10 and empties the slot.
			ItemStack current = this.items[slot];
			ItemStack ret = null;
			if (current == null) {
				return null;
			} else if (current.field_77994_a <= number) {
				ret = current.func_77946_l();
				this.items[slot] = null;
			} else {
				ret = this.items[slot].func_77979_a(number);
			}
			return ret;
		}

		@Override
		public ItemStack func_70304_b(int slot)
		{
			// Returns the stack and leaves it in the slot.
			return this.items[slot];
		}

		@Override
		public void func_70299_a(int slot, ItemStack stack)
		{
			items[slot] = stack;
		}

		@Override
		public String func_145825_b()
		{
			return "Advanced Compressor";
		}

		@Override
		public boolean func_145818_k_()
		{
			return false;
		}

		@Override
		public int func_70297_j_()
		{
			return 64;
		}

		@Override
		public boolean func_70300_a(EntityPlayer player) // Does the inv. open
		{
			// func_70092_e gives a squared distance, so 64 means within 8 blocks of the block's
			// centre. The first check fails once this tile is no longer the one at its position.
			return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
					&& player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) < 64.0D;
		}

		@Override
		public void func_70295_k_()
		{

		}

		@Override
		public void func_70305_f()
		{

		}

		@Override
		public boolean func_94041_b(int slot, ItemStack stack) //Selects what to applies to each slot
		{
			// Only slot 0 accepts anything, and only the two fuel items; every other slot refuses
			// all stacks.
			if(slot == 0 && (stack.func_77973_b() == Items.field_151129_at || stack.func_77973_b() == Items.field_151044_h))
			{
				return true;
			}
			return false;

		}

	}
