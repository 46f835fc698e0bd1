// Stand-in for Minecraft's Pack: an id and what opens its resources; one without metadata is refused.
package net.minecraft.server.packs.repository;

import com.mojang.logging.*;
import javax.annotation.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.metadata.pack.*;

public class Pack {
    private final String id;
    private final boolean required;
    private final ResourcesSupplier resources;

    private Pack(String id, boolean required, ResourcesSupplier resources) {
        this.id = id;
        this.required = required;
        this.resources = resources;
    }

    /**
     * Title, type, position and source are ignored here, unlike Minecraft's Pack, which keeps
     * them.
     */
    @Nullable
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        try (PackResources opened = resources.m_247679_(id)) {
            if (opened.m_5550_(PackMetadataSection.f_243696_) == null) {
                LogUtils.getLogger().warn("Missing metadata in pack {}", id);
                return null;
            }
        }
        return new Pack(id, required, resources);
    }

    public boolean m_10449_() { return required; }

    public PackResources m_10445_() { return resources.m_247679_(id); }

    public enum Position {
        TOP, BOTTOM
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources m_247679_(String id);
    }
}
