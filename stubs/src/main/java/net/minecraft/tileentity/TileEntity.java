// Stand-in for Minecraft 1.7.10 and Forge: a tile entity at a position in a world. Its tag holds its
// registered id and position, so that a saved tag is rebuilt into a tile as loading a world does.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();

	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;

	/**
	 * A repeated id overwrites here; the game throws.
	 */
	public static void func_145826_a(Class<? extends TileEntity> tileEntityClass, String id)
	{
		idToClass.put(id, tileEntityClass);
		classToId.put(tileEntityClass, id);
	}

	public static TileEntity func_145827_c(NBTTagCompound tag)
	{
		Class<? extends TileEntity> tileEntityClass = idToClass.get(tag.func_74779_i("id"));
		if (tileEntityClass == null)
		{
			return null;
		}
		try
		{
			TileEntity tile = tileEntityClass.newInstance();
			tile.func_145839_a(tag);
			return tile;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void func_145839_a(NBTTagCompound tag)
	{
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag)
	{
		String id = classToId.get(getClass());
		if (id == null)
		{
			throw new IllegalStateException(getClass() + " has no registered id");
		}
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h()
	{
	}

	/**
	 * Read afresh each call; the game caches it in the tile.
	 */
	public int func_145832_p()
	{
		return field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	public void func_70296_d()
	{
		// Marks the tile as changed; the stand-in saves nothing by itself.
	}

	public Packet func_145844_m()
	{
		return null;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
	}
}
