/*
 * Subscribes on the client's mod event bus and, at client setup, binds the roll menu type to its
 * screen and the crate block entity type to its renderer.
 */
package net.symevia.crates.client;

import net.symevia.crates.MiguelCrates;
import net.symevia.crates.gui.CrateRollScreen;
import net.symevia.crates.registry.ModBlockEntities;
import net.symevia.crates.registry.ModMenus;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only registrations: the roll menu's screen and the placed crate's renderer.
 */
@Mod.EventBusSubscriber(modid = MiguelCrates.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Both registrations are queued with enqueueWork rather than run inline, because Forge
        // fires this setup event in parallel off the main thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.CRATE_ROLL_MENU.get(), CrateRollScreen::new);
            BlockEntityRenderers.m_173590_(ModBlockEntities.CRATE_BE.get(), CrateBlockEntityRenderer::new);
        });
    }
}
