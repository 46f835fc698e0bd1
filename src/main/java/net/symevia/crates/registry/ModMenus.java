/*
 * Registers the crate roll menu type; IForgeMenuType.create builds a type whose factory also
 * receives the extra buffer sent when the menu opens, passing it straight to the CrateRollMenu
 * constructor.
 */
package net.symevia.crates.registry;

import net.symevia.crates.gui.CrateRollMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "miguelcrates");

    public static final RegistryObject<MenuType<CrateRollMenu>> CRATE_ROLL_MENU =
            MENUS.register("crate_roll",
                    () -> IForgeMenuType.create((windowId, inv, data) -> {
                        return new CrateRollMenu(windowId, inv, data);
                    }));

    /**
     * Must be called with the mod event bus during setup, otherwise CRATE_ROLL_MENU never
     * resolves.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
