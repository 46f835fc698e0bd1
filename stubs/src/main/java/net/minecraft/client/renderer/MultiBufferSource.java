// Stand-in for Minecraft's MultiBufferSource: BufferSource prints each texture's vertex count.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final boolean print;
        private final Map<RenderType, int[]> vertices = new LinkedHashMap<>();

        public BufferSource(boolean print) { this.print = print; }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new Counter(vertices.computeIfAbsent(type, t -> new int[1]));
        }

        /**
         * The game draws the batches here, but this prints counts and clears them.
         */
        public void m_109911_() {
            if (print) vertices.forEach((type, count) -> System.out.println("    buffer " + type + ": " + count[0] + " vertices"));
            vertices.clear();
        }
    }

    record Counter(int[] count) implements VertexConsumer {
        public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { return this; }

        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }

        public VertexConsumer m_7421_(float u, float v) { return this; }

        public VertexConsumer m_86008_(int overlay) { return this; }

        public VertexConsumer m_85969_(int light) { return this; }

        public VertexConsumer m_5601_(float x, float y, float z) { return this; }

        /**
         * Only this call counts, and the other calls keep no vertex data.
         */
        public void m_5752_() { count[0]++; }
    }
}
