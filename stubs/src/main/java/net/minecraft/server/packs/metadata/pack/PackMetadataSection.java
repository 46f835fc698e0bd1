// Stand-in for Minecraft's PackMetadataSection: a pack's description and format.
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.*;
import net.minecraft.server.packs.metadata.*;

public class PackMetadataSection {
    public static final MetadataSectionSerializer<PackMetadataSection> f_243696_ = new MetadataSectionSerializer<>() {};

    public PackMetadataSection(Component description, int packFormat) {}
}
