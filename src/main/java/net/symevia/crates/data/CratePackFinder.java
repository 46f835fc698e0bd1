package net.symevia.crates.data;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;

/**
 * Offers the one server data pack that serves the "craft" recipes of the crate configs.
 */
public class CratePackFinder implements RepositorySource {
    @Override
    public void m_7686_(Consumer<Pack> consumer) {
        // Required, so always enabled. Each open reloads the configs first: refresh keeps loaded
        // crates, and the reload listener only runs after the packs are open.
        Pack pack = Pack.m_245429_("miguelcrates_recipes", Component.m_237113_("Crate Recipes"), true, id -> {
            CrateManager.load();
            return new CrateRecipeResources(id);
        }, PackType.SERVER_DATA, Pack.Position.TOP, PackSource.f_10528_);
        if (pack != null) {
            consumer.accept(pack);
        }
    }
}
