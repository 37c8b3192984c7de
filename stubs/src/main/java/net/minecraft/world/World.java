// Stand-in for Minecraft 1.7.10: blocks, metadata and tile entities by position, air where nothing
// was set. Placing a BlockContainer creates its tile; replacing a block first calls the old block's
// break handler. Spawned entities, explosions and sounds are kept in lists a test can read.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final List<Entity> entities = new ArrayList<Entity>();
	public final List<Explosion> explosions = new ArrayList<Explosion>();
	public final List<String> sounds = new ArrayList<String>();
	/** Blocks marked for an update to the client. */
	public final Set<List<Integer>> marked = new HashSet<List<Integer>>();

	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tiles = new LinkedHashMap<List<Integer>, TileEntity>();
	private final Random rand = new Random();

	public World(boolean remote)
	{
		field_72995_K = remote;
	}

	private static List<Integer> at(int x, int y, int z)
	{
		return Arrays.asList(x, y, z);
	}

	public Block func_147439_a(int x, int y, int z)
	{
		Block block = blocks.get(at(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		Integer meta = metadata.get(at(x, y, z));
		return meta == null ? 0 : meta;
	}

	public TileEntity func_147438_o(int x, int y, int z)
	{
		return tiles.get(at(x, y, z));
	}

	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	/**
	 * Always returns true and ignores the flags, so nothing is marked for the client, unlike
	 * Minecraft, which returns false when nothing changed and sends updates as the flags ask.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		Block old = func_147439_a(x, y, z);
		if (old != block)
		{
			old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
			tiles.remove(at(x, y, z));
			blocks.put(at(x, y, z), block);
		}
		metadata.put(at(x, y, z), meta);
		if (old != block && block instanceof BlockContainer)
		{
			func_147455_a(x, y, z, ((BlockContainer) block).func_149915_a(this, meta));
		}
		return true;
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147449_b(x, y, z, Blocks.field_150350_a);
	}

	/** A player's break: the block drops its item, then the position becomes air. */
	public boolean func_147480_a(int x, int y, int z, boolean drop)
	{
		// Drops one plain stack of the item, unlike Minecraft, which goes through the block's own
		// drop handling with its quantity and damage value.
		Item item = func_147439_a(x, y, z).func_149650_a(func_72805_g(x, y, z), rand, 0);
		if (drop && item != null)
		{
			func_72838_d(new EntityItem(this, x + 0.5, y + 0.5, z + 0.5, new ItemStack(item)));
		}
		return func_147468_f(x, y, z);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		metadata.put(at(x, y, z), meta);
		return true;
	}

	public void func_147455_a(int x, int y, int z, TileEntity tile)
	{
		tile.field_145850_b = this;
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tiles.put(at(x, y, z), tile);
	}

	public void func_147471_g(int x, int y, int z)
	{
		marked.add(at(x, y, z));
	}

	public boolean func_72838_d(Entity entity)
	{
		return entities.add(entity);
	}

	/**
	 * Only records the explosion, unlike Minecraft, which also breaks blocks and hurts entities.
	 */
	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoking)
	{
		Explosion explosion = new Explosion(size);
		explosions.add(explosion);
		return explosion;
	}

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
		sounds.add(sound);
	}

	/** One tick: every tile entity still in the world updates. */
	public void func_72939_s()
	{
		for (TileEntity tile : new ArrayList<TileEntity>(tiles.values()))
		{
			if (tiles.containsValue(tile))
			{
				tile.func_145845_h();
			}
		}
	}
}
