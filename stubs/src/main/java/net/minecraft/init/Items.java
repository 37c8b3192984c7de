// Stand-in for Minecraft 1.7.10: the plain items that the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
	public static final Item field_151044_h = new Item().func_77655_b("coal");
	public static final Item field_151133_ar = new Item().func_77655_b("bucket");
	public static final Item field_151129_at = new Item().func_77655_b("lava_bucket");
	public static final Item field_151079_bi = new Item().func_77655_b("ender_pearl");
}
