// Stand-in for Minecraft 1.7.10: an icon of a block or item.
package net.minecraft.util;

public interface IIcon
{
}
