// Stand-in for Minecraft's RenderType: the texture an entity-style draw is bound to.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(ResourceLocation texture) {
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType(texture); }

    @Override
    public String toString() { return texture.toString(); }
}
