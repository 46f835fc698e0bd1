// Stand-in for Forge's FMLPaths: the config folder in the game directory that the host sets.
package net.minecraftforge.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
    CONFIGDIR;

    public static Path gameDir = Path.of("run");

    public Path get() { return gameDir.resolve("config").toAbsolutePath(); }
}
