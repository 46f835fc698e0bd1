// Stand-in for Minecraft's IoSupplier.
package net.minecraft.server.packs.resources;

import java.io.*;

@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;
}
