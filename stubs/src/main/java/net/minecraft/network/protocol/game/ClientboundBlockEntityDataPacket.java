// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's update tag.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;

public class ClientboundBlockEntityDataPacket {
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(CompoundTag tag) { this.tag = tag; }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        // Position and type are not kept, unlike the game's packet.
        return new ClientboundBlockEntityDataPacket(blockEntity.m_5995_());
    }

    public CompoundTag m_131708_() { return tag; }
}
