/*
 * Registers the crate block entity type under the "miguelcrates" namespace through a deferred
 * register, which must be handed to the mod event bus via register before CRATE_BE resolves.
 */
package net.symevia.crates.registry;

import net.symevia.crates.block.CrateBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "miguelcrates");

    public static final RegistryObject<BlockEntityType<CrateBlockEntity>> CRATE_BE =
            BLOCK_ENTITIES.register("crate_be", () -> BlockEntityType.Builder.m_155273_(CrateBlockEntity::new, new Block[]{ModBlocks.CRATE_BLOCK.get()}).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
