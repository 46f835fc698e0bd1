// Stand-in for Minecraft's BlockEntityRenderers: the provider registered for each block entity type.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Draws one block entity into a printing buffer; false when no renderer is registered for it. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> boolean render(T blockEntity) {
        BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) PROVIDERS.get(blockEntity.m_58903_());
        if (provider == null) return false;
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource(true);
        provider.m_173570_(new BlockEntityRendererProvider.Context()).m_6922_(blockEntity, 0.0f, new PoseStack(), buffer, 15728880, 655360);
        buffer.m_109911_();
        return true;
    }
}
