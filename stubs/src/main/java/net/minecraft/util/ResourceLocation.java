// Stand-in for Minecraft 1.7.10: the path of a resource in a mod's assets.
package net.minecraft.util;

/**
 * No equals or hashCode here, unlike Minecraft, so equal locations differ.
 */
public class ResourceLocation
{
	private final String domain, path;

	public ResourceLocation(String domain, String path)
	{
		this.domain = domain;
		this.path = path;
	}
}
