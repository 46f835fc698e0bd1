/*
 * Wires the mod into the Forge loader: the constructor registers the item, block, block entity,
 * menu, sound and creative tab registries and two lifecycle listeners on the mod event bus, then
 * registers command and gameplay handlers on the global Forge bus. Network setup, crate data packs
 * and command registration each hang off a separate event.
 */
package net.symevia.crates;

import com.mojang.logging.LogUtils;

import net.symevia.crates.command.CrateCommands;
import net.symevia.crates.data.CrateManager;
import net.symevia.crates.data.CratePackFinder;
import net.symevia.crates.events.CrateEvents;
import net.symevia.crates.network.NetworkHandler;
import net.symevia.crates.registry.ModBlockEntities;
import net.symevia.crates.registry.ModBlocks;
import net.symevia.crates.registry.ModCreativeTabs;
import net.symevia.crates.registry.ModItems;
import net.symevia.crates.registry.ModMenus;
import net.symevia.crates.registry.ModSounds;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("miguelcrates")
public class MiguelCrates {
    public static final String MOD_ID = "miguelcrates";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MiguelCrates() {
        // Registry and lifecycle listeners go on this mod bus, while game events such as command
        // registration go on MinecraftForge.EVENT_BUS below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        // Bound by method reference, so each listener's event type is taken from its method
        // parameter.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onAddPackFinders);

        // Only onRegisterCommands is annotated, so this registration reaches only that method.
        MinecraftForge.EVENT_BUS.register(this);
        // Passing the class rather than an instance subscribes only its static handler methods.
        MinecraftForge.EVENT_BUS.register(CrateEvents.class);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers NetworkHandler.register to the main thread after the parallel setup
        // work, instead of running it on the thread that delivers the event.
        event.enqueueWork(NetworkHandler::register);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // The command set is built anew on every server start and data pack reload. Definitions
        // are reloaded each time, before the crate commands are registered.
        CrateManager.load();
        CrateCommands.register(event.getDispatcher());
    }

    public void onAddPackFinders(AddPackFindersEvent event) {
        // Client resource packs are skipped, so crate packs are offered only as server data packs.
        if (event.getPackType() == PackType.SERVER_DATA) {
            event.addRepositorySource(new CratePackFinder());
        }
    }
}
