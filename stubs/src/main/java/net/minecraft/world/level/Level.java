// Stand-in for Minecraft's Level: blocks and block entities; the server's changes go to the client's.
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<BlockPos> changed = new LinkedHashSet<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public RegistryAccess m_9598_() { return RegistryAccess.BUILT_IN; }

    /** Null where there is air. */
    @Nullable
    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Returns true and rebuilds the block entity even when the state is unchanged; Minecraft
     * leaves the block and returns false.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        changed.add(pos);
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        blocks.remove(pos);
        blockEntities.remove(pos);
        changed.add(pos);
        return true;
    }

    public void sendChanges(Level client) {
        for (BlockPos pos : changed) {
            BlockState state = blocks.get(pos);
            if (state == null) {
                client.m_7471_(pos, false);
                continue;
            }
            client.m_46597_(pos, state);
            ClientboundBlockEntityDataPacket packet = blockEntities.containsKey(pos) ? blockEntities.get(pos).m_58483_() : null;
            if (packet != null && client.m_7702_(pos) != null) client.m_7702_(pos).m_142466_(packet.m_131708_());
        }
        changed.clear();
    }
}
