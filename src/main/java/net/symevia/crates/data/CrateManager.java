/*
 * Keeps one static map of crates by id. It is filled from JSON files in the config crates folder
 * or from bundled default resources, and can be replaced wholesale from a JSON string. load and
 * restoreDefault write into the map, while getCrate and getAllCrates read it. serializeCrates,
 * deserializeCrates and updateCrates move the whole map as one JSON object. The map is a plain
 * HashMap shared by every caller, with no locking.
 */
package net.symevia.crates.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

public class CrateManager {
    public static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Keyed by file name without .json; getAllCrates hands out this same instance.
     */
    private static final Map<String, CrateDefinition> CRATES = new HashMap<>();
    private static final Path CRATES_DIR = FMLPaths.CONFIGDIR.get().resolve("symevia/crates");

    public static void load() {
        // Clearing first means a failed or empty read leaves no crates rather than the previous
        // set.
        CRATES.clear();
        LOGGER.info("CrateManager: Loading crates...");
        try {
            if (!Files.exists(CRATES_DIR)) Files.createDirectories(CRATES_DIR);
            // Only names ending in .json are read; a null listing ends the load with the map
            // already empty.
            File[] files = CRATES_DIR.toFile().listFiles((dir, name) -> name.endsWith(".json"));
            if (files == null) return;
            
            for (File file : files) {
                try (FileReader reader = new FileReader(file)) {
                    CrateDefinition crate = GSON.fromJson(reader, CrateDefinition.class);
                    // The file name wins over any id inside the JSON: rare.json loads as 'rare'.
                    String id = file.getName().replace(".json", "");
                    crate.setId(id);
                    CRATES.put(id, crate);
                    LOGGER.info("Loaded crate: {}", id);
                } catch (Exception e) {
                    // A bad file is logged and skipped so the remaining files still load.
                    LOGGER.error("Failed to load crate: {}", file.getName(), e);
                }
            }
            LOGGER.info("Loaded {} crates from config", CRATES.size());
        } catch (IOException e) {
            LOGGER.error("Error managing crate config directory", e);
        }
    }

    public static boolean restoreDefault(String name) {
        // Reads from the classpath, so 'rare' resolves to /assets/miguelcrates/defaults/rare.json.
        String path = "/assets/miguelcrates/defaults/" + name + ".json";
        try (InputStream is = CrateManager.class.getResourceAsStream(path)) {
            if (is == null) {
                LOGGER.error("Default crate resource not found: " + name);
                return false;
            }
            try (InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
                CrateDefinition crate = GSON.fromJson(reader, CrateDefinition.class);
                crate.setId(name);
                // The file is written before the map is updated. saveCrate logs write errors
                // without throwing, so true is returned even if no file was written.
                saveCrate(crate);
                CRATES.put(name, crate);
                return true;
            }
        } catch (Exception e) {
            LOGGER.error("Failed to restore default crate: " + name, e);
            return false;
        }
    }

    private static void saveCrate(CrateDefinition crate) {
        // Overwrites any existing file for the same id.
        try (FileWriter writer = new FileWriter(CRATES_DIR.resolve(crate.getId() + ".json").toFile())) {
            GSON.toJson(crate, writer);
            LOGGER.info("Created default crate: {}", crate.getId());
        } catch (IOException e) {
            LOGGER.error("Failed to save default crate: {}", crate.getId(), e);
        }
    }

    public static Optional<CrateDefinition> getCrate(String id) {
        return Optional.ofNullable(CRATES.get(id));
    }

    /**
     * Returns the live map, not a copy: callers see later loads, and any change they make reaches
     * every other reader.
     */
    public static Map<String, CrateDefinition> getAllCrates() {
        return CRATES;
    }

    /**
     * Replaces the content in place so holders of getAllCrates see the new set.
     */
    public static void updateCrates(Map<String, CrateDefinition> newCrates) {
        CRATES.clear();
        CRATES.putAll(newCrates);
        LOGGER.info("Client received {} crates from server", CRATES.size());
    }

    public static String serializeCrates() {
        // One JSON object keyed by id; deserializeCrates reads the same shape back.
        return GSON.toJson(CRATES);
    }

    public static Map<String, CrateDefinition> deserializeCrates(String json) {
        Type type = new TypeToken<Map<String, CrateDefinition>>(){}.getType();
        return GSON.fromJson(json, type);
    }
}
