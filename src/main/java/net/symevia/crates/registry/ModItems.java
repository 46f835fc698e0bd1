/*
 * Registers the crate block item for the crate block and attaches a client extension whose custom
 * renderer is built on the first request from two objects taken from the Minecraft instance, then
 * reused for every later request.
 */
package net.symevia.crates.registry;

import java.util.function.Consumer;

import net.symevia.crates.client.CrateItemRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "miguelcrates");

    /**
     * Stacks differ only by their "CrateId" tag. The builtin/entity model uses the renderer below.
     */
    public static final RegistryObject<Item> CRATE_ITEM =
            ITEMS.register("crate", () -> new BlockItem(ModBlocks.CRATE_BLOCK.get(), new Item.Properties()) {
                // Forge calls this to collect the item's client extensions; the anonymous
                // extension below holds the only state.
                @Override
                public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                    consumer.accept(new IClientItemExtensions() {
                        // Created on the first call rather than here, so building it waits until
                        // something actually asks to render the item.
                        private CrateItemRenderer renderer;

                        @Override
                        public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                            // Null only before the first call; every later call returns the same
                            // renderer.
                            if (renderer == null) {
                                Minecraft minecraft = Minecraft.m_91087_();
                                renderer = new CrateItemRenderer(minecraft.m_167982_(), minecraft.m_167973_());
                            }
                            return renderer;
                        }
                    });
                }
            });

    /**
     * Must be called with the mod event bus, after which CRATE_ITEM.get() is usable.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
