// Stand-in for Minecraft's PackResources: what a data pack serves.
package net.minecraft.server.packs;

import java.io.*;
import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.metadata.*;
import net.minecraft.server.packs.resources.*;

public interface PackResources extends AutoCloseable {
    @Nullable
    IoSupplier<InputStream> m_8017_(String... path);

    @Nullable
    IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location);

    void m_8031_(PackType type, String namespace, String path, ResourceOutput output);

    Set<String> m_5698_(PackType type);

    @Nullable
    <T> T m_5550_(MetadataSectionSerializer<T> deserializer);

    String m_5542_();

    @Override
    void close();

    interface ResourceOutput extends BiConsumer<ResourceLocation, IoSupplier<InputStream>> {}
}
