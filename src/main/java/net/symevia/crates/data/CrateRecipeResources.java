/*
 * Serves an in-memory data pack whose only files are recipes copied from crate obtain sources.
 * refresh rebuilds the byte cache from CrateManager's map, loading that map first if it is empty.
 * The lookup and listing overrides then answer from that cache for server data only. The metadata
 * override supplies the pack description. Edits to crate files reach this pack only after refresh
 * runs again.
 */
package net.symevia.crates.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;

public class CrateRecipeResources implements PackResources {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Keys are full resource paths such as miguelcrates:recipes/rare.json; values are the UTF-8
     * JSON bytes.
     */
    private final Map<ResourceLocation, byte[]> cachedRecipes = new HashMap<>();
    private final String packId;

    public CrateRecipeResources(String packId) {
        this.packId = packId;
        refresh();
    }

    public void refresh() {
        cachedRecipes.clear();
        // Loads only when the map is empty, so an already loaded map is reused as is.
        if (CrateManager.getAllCrates().isEmpty()) {
            CrateManager.load();
        }
        for (CrateDefinition crate : CrateManager.getAllCrates().values()) {
            CrateObtain obtain = crate.getObtain();
            if (obtain == null || obtain.getSources() == null) continue;
            for (CrateObtain.ObtainSource source : obtain.getSources()) {
                if ("craft".equals(source.getType()) && source.getRecipe() != null) {
                    try {
                        // The recipe object must carry an id. If it is missing or not a string, an
                        // exception is thrown and only that source is skipped.
                        String recipeId = source.getRecipe().get("id").getAsString();
                        ResourceLocation id = new ResourceLocation(recipeId);
                        // Maps the recipe id to a file path: 'miguelcrates:rare' becomes
                        // miguelcrates:recipes/rare.json, and an id without a namespace gets
                        // ResourceLocation's default one.
                        ResourceLocation location = new ResourceLocation(id.m_135827_(), "recipes/" + id.m_135815_() + ".json");
                        // The whole recipe object, including its id key, becomes the file body.
                        String json = GSON.toJson(source.getRecipe());
                        cachedRecipes.put(location, json.getBytes(StandardCharsets.UTF_8));
                        CrateManager.LOGGER.info("Registered virtual recipe: {}", location);
                        CrateManager.LOGGER.debug("Recipe JSON: {}", json);
                    } catch (Exception e) {
                        CrateManager.LOGGER.error("Failed to process recipe for crate " + crate.getId(), e);
                    }
                }
            }
        }
    }

    @Override
    @Nullable
    public IoSupplier<InputStream> m_214146_(PackType packType, ResourceLocation location) {
        // Each call builds a new stream over the cached bytes, so separate reads don't share a
        // position.
        if (packType == PackType.SERVER_DATA && cachedRecipes.containsKey(location)) {
            return () -> new ByteArrayInputStream(cachedRecipes.get(location));
        }
        return null;
    }

    @Override
    public void m_8031_(PackType packType, String namespace, String path, ResourceOutput resourceOutput) {
        if (packType == PackType.SERVER_DATA) {
            cachedRecipes.forEach((loc, bytes) -> {
                // Matches by namespace and path prefix, so a path of 'recipes' lists every cached
                // recipe in that namespace.
                if (loc.m_135827_().equals(namespace) && loc.m_135815_().startsWith(path)) {
                    resourceOutput.accept(loc, () -> new ByteArrayInputStream(bytes));
                }
            });
        }
    }

    @Override
    @Nullable
    public IoSupplier<InputStream> m_8017_(String... path) { return null; }

    @Override
    public Set<String> m_5698_(PackType type) {
        // Reports a fixed pair of namespaces for server data and none for any other pack type.
        return type == PackType.SERVER_DATA ? Set.of("miguelcrates", "minecraft") : Collections.emptySet();
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T m_5550_(MetadataSectionSerializer<T> deserializer) {
        if (deserializer == PackMetadataSection.f_243696_) {
            return (T) new PackMetadataSection(Component.m_237113_("Generated Crate Recipes"), 15);
        }
        return null;
    }

    @Override
    public String m_5542_() { return packId; }

    /**
     * Nothing to release, since all data lives in the in-memory cache.
     */
    @Override
    public void close() {}
}
