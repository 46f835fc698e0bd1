// Stand-in for Minecraft's integrated server: level, players, commands and the data load.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.logging.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class MinecraftServer {
    public final Level level = new Level(false);
    public final List<ServerPlayer> players = new ArrayList<>();
    /**
     * Recipes are kept as their JSON text, not parsed into recipe objects as the game's
     * RecipeManager does.
     */
    public final Map<ResourceLocation, String> recipes = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
    private Commands commands;
    private final List<RepositorySource> packSources;

    public MinecraftServer(List<RepositorySource> packSources) { this.packSources = packSources; }

    public Commands m_129892_() { return commands; }

    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, null, null, 4); }

    public int m_7034_() { return 4; }

    /** Packs are found and opened afresh and the command set is built anew on each load; only required packs are enabled here. */
    public void reloadResources() {
        commands = new Commands();
        List<Pack> packs = new ArrayList<>();
        packSources.forEach(source -> source.m_7686_(packs::add));
        recipes.clear();
        for (Pack pack : packs) {
            if (!pack.m_10449_()) continue;
            try (PackResources resources = pack.m_10445_()) {
                for (String namespace : resources.m_5698_(PackType.SERVER_DATA)) {
                    resources.m_8031_(PackType.SERVER_DATA, namespace, "recipes", (location, resource) -> {
                        String path = location.m_135815_();
                        ResourceLocation id = new ResourceLocation(location.m_135827_(), path.substring(8, path.length() - 5));
                        try (InputStream in = resource.get()) {
                            recipes.put(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).toString());
                        } catch (Exception e) {
                            LogUtils.getLogger().error("Parsing error loading recipe {}", id, e);
                        }
                    });
                }
            }
        }
        LogUtils.getLogger().info("Loaded {} recipes", recipes.size());
        ResourceManager resourceManager = new ResourceManager() {};
        for (PreparableReloadListener listener : MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners()) {
            // Only ResourceManagerReloadListener instances run here, synchronously, while the game
            // also reloads its other PreparableReloadListeners on background executors.
            if (listener instanceof ResourceManagerReloadListener simple) simple.m_6213_(resourceManager);
        }
    }
}
