/*
 * Runs a four-slot machine on the server. Slot 2 is burned into a fuel store capped at MAX_FUEL.
 * While slots 0 and 3 hold the ilgorIgnot and Items.field_151079_bi pair and slot 1 has room, each
 * run of 30 calls spends 30 fuel and turns two items from slot 0 and one from slot 3 into a
 * speedLump. Fuel, counter, burning and the slots pass through one NBT writer and reader, which
 * serve both saving and the update packet. Bit 0x8 of the block metadata is set while burning and
 * cleared when it stops.
 */
package main.tutorial.block;

import main.tutorial.item.ModItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class advancedTileCompressor extends TileEntity implements IInventory
{

	/**
	 * A fuel item is only taken while fuel differs from this ceiling, and any excess is cut off,
	 * so 6300 plus 800 ends at 6400.
	 */
	public static final int MAX_FUEL = 6400;
	
	/**
	 * Sized by func_70302_i_, which returns 4: slots 0 and 3 are inputs, 1 is the output and 2
	 * takes fuel.
	 */
	private ItemStack[] items = new ItemStack[func_70302_i_()];
	/**
	 * Zeroed whenever burning was false at the start of a call, so a cycle broken by even one
	 * failing call starts again from zero.
	 */
	private int counter = 0;
	private int coalCompacted = 0;
	private boolean burning;
	private int fuel = 0;
	
	public advancedTileCompressor()
	{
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
	public void func_145845_h()
	{
		// Only the server runs the machine; the client gets its state from the update packet.
		if(field_145850_b.field_72995_K)
			return;
		if(!burning)
			counter = 0;
		// A field_151129_at is swapped in place for a field_151133_ar and adds 800 fuel.
		if(items[2] != null && items[2].func_77973_b() == Items.field_151129_at && fuel != MAX_FUEL)
		{
			items[2] = new ItemStack(Items.field_151133_ar);
			fuel += 800;
			if(fuel > MAX_FUEL)
				fuel = MAX_FUEL;
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			func_70296_d();
		}
		// field_151044_h is used one item per call at 400 fuel each, and the slot is emptied when
		// the last one goes.
		if(items[2] != null && items[2].func_77973_b() == Items.field_151044_h && fuel != MAX_FUEL)
		{
			items[2].field_77994_a--;
			if(items[2].field_77994_a == 0)
				items[2] = null;
			fuel += 400;
			if(fuel > MAX_FUEL)
				fuel = MAX_FUEL;
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			func_70296_d();
		}
		ItemStack stack0 = items[0];
		ItemStack stack3 = items[3];
		// A cycle needs two items in slot 0, one in slot 3, fuel above zero, the recipe pair and
		// room for a speedLump in slot 1. Otherwise the else branch clears burning.
		boolean recipe = stack0 != null && stack3 != null && ((stack0.func_77973_b() == ModItems.ilgorIgnot && stack3.func_77973_b() == Items.field_151079_bi) || (stack3.func_77973_b() == ModItems.ilgorIgnot && stack0.func_77973_b() == Items.field_151079_bi));
		boolean room = items[1] == null || (items[1].func_77973_b() == ModItems.speedLump && items[1].field_77994_a < func_70297_j_());
		// Slot 0 always loses two items and slot 3 one, whichever item each holds, because recipe
		// accepts the pair in either order.
		if(stack0 != null && stack0.field_77994_a > 1 && hasFuel() && stack3 != null && stack3.field_77994_a > 0 && recipe && room)
		{
			if(!burning)
			{
				// On a start, 0x8 is ORed into the metadata and the low three bits are kept; the
				// else branch masks it back out with 0x7.
				field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, func_145832_p() | 0x8, 2);
			}
			burning = true;
			counter++;
			if(counter == 30)
			{
				// All 30 is charged at the end of the cycle, and hasFuel only needs more than
				// zero, so a cycle begun at 20 fuel still completes and fuel clamps from -10 to 0.
				fuel -= counter;
				if(fuel < 0)
				{
					fuel = 0;
				}
				counter = 0;
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
				func_70296_d();

				// Trace: 5 in slot 0 and 1 in slot 3 leave 3 and 0, and the stack at 0 is nulled
				// below before the output changes.
				stack0.field_77994_a -= 2;
				stack3.field_77994_a--;
				coalCompacted++;
				// coalCompacted is always 1 right after the increment, so this block runs on every
				// cycle and the field is back at 0 afterwards.
				if(coalCompacted == 1)
				{
					coalCompacted = 0;
					field_145850_b.func_72908_a(field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5, "random.fizz", 1.0f, 1.0f);
					field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
					func_70296_d();

					// With an empty output slot, a speedLump is created from the recipe pair checked
					// above.
					if(items[1] == null)
					{
						if(stack0.field_77994_a == 0)
						{
							items[0] = null;
						}
						if(stack3.field_77994_a == 0)
						{
							items[3] = null;
						}
						items[1] = new ItemStack(ModItems.speedLump);
					}
					else
					{
						// An output stack already present holds speedLumps with room, so it grows
						// by one.
						if(stack0.field_77994_a == 0)
						{
							items[0] = null;
						}
						if(stack3.field_77994_a == 0)
						{
							items[3] = null;
						}
						items[1].field_77994_a++;
					}
				}
			}
		}
		else
		{
			if(burning)
			{
				field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, func_145832_p() & 0x7, 2);
			}
			burning = false;
		}
		super.func_145845_h();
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
		// Only filled slots are written, each tagged with its index as a byte.
		for(int i = 0; i < items.length; i++)
		{
			if(items[i] != null)
			{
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
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// A fresh array means any slot absent from the list loads as empty instead of keeping an
		// old stack.
		items = new ItemStack[func_70302_i_()];
		NBTTagList itemsList = tag.func_150295_c("Inventory", 10);
		for(int i = 0; i < itemsList.func_74745_c(); i++)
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
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		// The packet carries the same NBT as a save, and onDataPacket feeds it to func_145839_a,
		// so the receiving side replaces every field and slot.
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, func_145832_p(), tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}

	@Override
	public int func_70302_i_()
	{
		return 4;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return items[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int number)
	{
		ItemStack current = items[slot];
		ItemStack ret = null;

		if(current == null)
			return null;
		// When number covers the stack, a copy is returned and the slot is cleared; with 10 held
		// and 64 asked for, all 10 come back.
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
	public ItemStack func_70304_b(int slot)
	{
		return items[slot];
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
	public boolean func_70300_a(EntityPlayer player)
	{
		// Usable only while this object is still the tile at its position and the player's
		// func_70092_e value to the block centre is under 64.0.
		return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this && player.func_70092_e(field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5) < 64.0;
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
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Slots 0 and 3 accept ilgorIgnot, Items.field_151079_bi or zeldorIngot; every other slot,
		// fuel slot 2 included, refuses all stacks.
		if((slot == 0 || slot == 3) && (stack.func_77973_b() == ModItems.ilgorIgnot || stack.func_77973_b() == Items.field_151079_bi || stack.func_77973_b() == ModItems.zeldorIngot))
		{
			return true;
		}
		return false;
	}
}
