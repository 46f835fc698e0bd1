/*
 * Adds crate items to the game from two kinds of sources in the crate definitions and keeps
 * clients' copies of those definitions current. A "kill" source rolls for a crate item when a
 * matching entity dies, and a "loot_table" source adds a chance-gated pool to the matching loot
 * table as it loads. Both paths tag a crate item with a CrateId string that names the crate. The
 * serialized crate set is sent to each player on login and broadcast after every data reload,
 * which first reloads CrateManager.
 */
package net.symevia.crates.events;

import net.symevia.crates.MiguelCrates;
import net.symevia.crates.data.CrateManager;
import net.symevia.crates.data.CrateObtain;
import net.symevia.crates.network.ClientboundCrateSyncPacket;
import net.symevia.crates.network.NetworkHandler;
import net.symevia.crates.registry.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class CrateEvents {

    @SubscribeEvent
    public static void onLivingDrop(LivingDropsEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        LivingEntity entity = event.getEntity();
        // The entity type's registry name, such as "minecraft:zombie", is matched exactly against
        // each kill source's entity string.
        String entityId = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).toString();

        CrateManager.getAllCrates().values().forEach(crate -> {
            CrateObtain obtain = crate.getObtain();
            if (obtain != null && obtain.getSources() != null) {
                // Sources are checked one by one, so two matching kill sources on the same crate
                // can each add a crate item from one death.
                for (CrateObtain.ObtainSource source : obtain.getSources()) {
                    if ("kill".equals(source.getType()) && entityId.equals(source.getEntity())) {
                        // The roll is compared with the source chance using strict less-than, and
                        // each matching source makes its own roll.
                        if (entity.m_9236_().f_46441_.m_188501_() < source.getChance()) {
                            ItemStack stack = new ItemStack(ModItems.CRATE_ITEM.get());
                            // The CrateId tag ties the generic crate item to one definition; the
                            // loot table pools and the crate list screen write the same key.
                            stack.m_41784_().m_128359_("CrateId", crate.getId());
                            event.getDrops().add(new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), stack));
                        }
                    }
                }
            }
        });
    }

    /**
     * Public and mutable, and read only by onLootTableLoad, where it turns on one log line per
     * injected pool.
     */
    public static boolean DEBUG_MODE = false;

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        String tableId = event.getName().toString();
        
        // Ensure crates are loaded
        if (CrateManager.getAllCrates().isEmpty()) {
            // If load still leaves the map empty, this branch runs again for every loot table that
            // loads.
            CrateManager.load();
        }

        CrateManager.getAllCrates().values().forEach(crate -> {
            CrateObtain obtain = crate.getObtain();
            if (obtain != null && obtain.getSources() != null) {
                for (CrateObtain.ObtainSource source : obtain.getSources()) {
                    // Loot table sources match on getId(), not on getEntity() as kill sources do,
                    // and compare against the table name in namespace:path form.
                    if ("loot_table".equals(source.getType()) && tableId.equals(source.getId())) {
                        if (DEBUG_MODE) {
                            MiguelCrates.LOGGER.info("[MiguelCrates Debug] Injecting crate '{}' into loot table '{}' with chance {}", crate.getId(), tableId, source.getChance());
                        }
                        
                        CompoundTag tag = new CompoundTag();
                        tag.m_128359_("CrateId", crate.getId());
                        // Each matching source adds its own single-roll pool, so one table can
                        // produce several crates, each gated by its own chance.
                        event.getTable().addPool(LootPool.m_79043_()
                            .m_165133_(ConstantValue.m_165692_(1.0f))
                            .m_79076_(LootItem.m_79579_(ModItems.CRATE_ITEM.get())
                                .m_79078_(SetNbtFunction.m_81187_(tag))
                                .m_79080_(LootItemRandomChanceCondition.m_81927_((float) source.getChance())))
                            .m_79082_());
                    }
                }
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only a ServerPlayer can receive the packet, and it carries the whole crate set as one
        // JSON string.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            String json = CrateManager.serializeCrates();
            NetworkHandler.sendToPlayer(serverPlayer, new ClientboundCrateSyncPacket(json));
        }
    }

    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        // The order matters: the listener reloads the definitions before serializing them, so
        // players receive the reloaded set.
        event.addListener((ResourceManagerReloadListener) resourceManager -> {
            CrateManager.load();
            // Sync to all connected players if a server is running
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // When no server is running, the reload still updates the definitions but nothing is
            // sent.
            if (server != null) {
                String json = CrateManager.serializeCrates();
                NetworkHandler.sendToAllPlayers(
                        new ClientboundCrateSyncPacket(json)
                );
            }
        });
    }
}
