// Stand-in for Minecraft 1.7.10: the slots a player has open.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container
{
	public List<Slot> field_75151_b = new ArrayList<Slot>();

	protected Slot func_75146_a(Slot slot)
	{
		// Minecraft also numbers the slot; this stub doesn't.
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int index)
	{
		return field_75151_b.get(index);
	}

	public abstract boolean func_75145_c(EntityPlayer player);
}
