// Stand-in for Minecraft's MetadataSectionSerializer: names a pack.mcmeta section.
package net.minecraft.server.packs.metadata;

public interface MetadataSectionSerializer<T> {
}
