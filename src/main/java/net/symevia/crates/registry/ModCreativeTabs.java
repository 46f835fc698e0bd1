/*
 * Registers one creative tab whose icon is an untagged crate item and whose entries are one crate
 * item per loaded crate id. Each entry carries the "CrateId" tag that CrateBlock reads when the
 * item is placed.
 */
package net.symevia.crates.registry;

import net.symevia.crates.data.CrateManager;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "miguelcrates");

    /**
     * Filled from the crates loaded when the tab is built, so it follows reloads and syncs.
     */
    public static final RegistryObject<CreativeModeTab> CRATES_TAB =
            CREATIVE_MODE_TABS.register("crates", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Crates"))
                    .m_257737_(() -> new ItemStack(ModItems.CRATE_ITEM.get()))
                    .m_257501_((parameters, output) -> CrateManager.getAllCrates().keySet().forEach(crateId -> {
                        // A new stack for each id, because the tag alone tells placed blocks and
                        // renderers which crate it is.
                        ItemStack stack = new ItemStack(ModItems.CRATE_ITEM.get());
                        stack.m_41784_().m_128359_("CrateId", crateId);
                        // The ids are the keys of a map, so each appears once; with no crates
                        // loaded the tab has no entries.
                        output.m_246342_(stack);
                    }))
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
