// Stand-in for Minecraft's BlockEntity: saves and loads itself as NBT.
package net.minecraft.world.level.block.entity;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    @Nullable
    protected Level f_58857_;

    /**
     * The state is not kept, unlike Minecraft.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
    }

    public BlockEntityType<?> m_58903_() { return type; }

    public void m_142339_(Level level) { this.f_58857_ = level; }

    public void m_142466_(CompoundTag tag) {}

    protected void m_183515_(CompoundTag tag) {}

    public final CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    @Nullable
    public ClientboundBlockEntityDataPacket m_58483_() { return null; }

    /**
     * Does nothing here; Minecraft marks the chunk as needing saving.
     */
    public void m_6596_() {}
}
