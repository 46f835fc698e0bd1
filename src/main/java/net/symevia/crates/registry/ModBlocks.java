/*
 * Declares the block register for the "miguelcrates" namespace with its single crate block, and
 * hands it to the mod event bus so the block exists once registration fires.
 */
package net.symevia.crates.registry;

import net.symevia.crates.block.CrateBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "miguelcrates");

    /**
     * One block for every crate; the block entity says which. noOcclusion, as it has no model.
     */
    public static final RegistryObject<Block> CRATE_BLOCK =
            BLOCKS.register("crate", () -> new CrateBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f).m_60955_()));

    /**
     * Must be called with the mod event bus during mod construction; CRATE_BLOCK.get() fails
     * before registration has fired.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
