/*
 * Registers the crate commands with Brigadier: one root, gated by a requires predicate, with
 * subcommands to restore bundled default crates, give crate items, reload configs, print a crate
 * summary and flip a global debug flag. It also registers three plain aliases that open the crate
 * menu. Give, info and the id suggestions read CrateManager's static map. They only see crates put
 * there by the last load or restore.
 */
package net.symevia.crates.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.symevia.crates.data.CrateManager;
import net.symevia.crates.events.CrateEvents;
import net.symevia.crates.gui.CrateRollMenu;
import net.symevia.crates.registry.ModItems;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

/**
 * DEFAULTS feeds both the restore suggestions and the 'all' loop. A name missing from it can still
 * be restored by typing it, because only the bundled resource lookup decides.
 */
public class CrateCommands {
    // Lista de crates padrão disponíveis
    private static final List<String> DEFAULTS = List.of(
        "common", "rare", "epic", "legendary", "mythic",
        "enchanting", "explorator", "farmer", "forest", "forester",
        "frozen", "hunter", "lumberjack", "merchant", "miner",
        "music", "nature", "nether", "redstone", "slime", "warrior"
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check on the root applies to every child node, so give, reload, info and
        // debug are gated by it too; default only repeats the same check.
        dispatcher.register(Commands.m_82127_("miguelcrates")
                .requires(s -> s.m_6761_(2))
                // RESTAURAR CAIXA PADRÃO
                .then(Commands.m_82127_("default")
                    .requires(s -> s.m_6761_(2))
                    .then(Commands.m_82129_("defaultName", StringArgumentType.string())
                        .suggests((ctx, b) -> {
                            // Suggestions are only hints: any string is still accepted, so the
                            // executor has to handle names with no bundled resource.
                            DEFAULTS.forEach(b::suggest);
                            b.suggest("all");
                            return b.buildFuture();
                        })
                        .executes(ctx -> {
                            String name = StringArgumentType.getString(ctx, "defaultName");
                            // The match ignores case, so 'ALL' restores the whole list instead of
                            // looking for a resource named ALL.
                            if ("all".equalsIgnoreCase(name)) {
                                boolean any = false;
                                for (String d : DEFAULTS) {
                                    // Every default is attempted even after a failure. any turns
                                    // true if at least one restore succeeds, so with 20 of the 21
                                    // failing the success message is still sent.
                                    if (CrateManager.restoreDefault(d)) any = true;
                                }
                                if (any) ctx.getSource().m_288197_(() -> Component.m_237113_("Restored all default crates."), true);
                                else ctx.getSource().m_81352_(Component.m_237113_("Failed to restore defaults."));
                            } else {
                                if (CrateManager.restoreDefault(name)) {
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Restored default crate: " + name), true);
                                } else {
                                    ctx.getSource().m_81352_(Component.m_237113_("Could not restore default crate '" + name + "'. Make sure it exists."));
                                }
                            }
                            // Returns 1 on both branches, so the command result does not tell
                            // success from failure.
                            return 1;
                        })))
                // DAR CAIXA
                .then(Commands.m_82127_("give")
                    .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("crateId", StringArgumentType.string())
                            .suggests((ctx, b) -> {
                                // Suggestions come from the loaded map, so a crate file added on
                                // disk is offered only after reload.
                                CrateManager.getAllCrates().keySet().forEach(b::suggest);
                                return b.buildFuture();
                            })
                            .executes(ctx -> giveCrate(ctx, 1))
                            .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                .executes(ctx -> giveCrate(ctx, IntegerArgumentType.getInteger(ctx, "amount")))))))
                // RECARREGAR CONFIGURAÇÕES
                .then(Commands.m_82127_("reload")
                    .executes(ctx -> {
                        // load clears the map before reading, so the map ends up holding only what
                        // is currently in the config folder.
                        CrateManager.load();
                        ctx.getSource().m_288197_(() -> Component.m_237113_("Reloaded crates config."), true);
                        return 1;
                    }))
                // VER INFORMAÇÕES DE UMA CAIXA
                .then(Commands.m_82127_("info")
                    .then(Commands.m_82129_("crateId", StringArgumentType.string())
                        .suggests((ctx, b) -> {
                            CrateManager.getAllCrates().keySet().forEach(b::suggest);
                            return b.buildFuture();
                        })
                        .executes(ctx -> {
                            String id = StringArgumentType.getString(ctx, "crateId");
                            // Looks only in the loaded map; the reply carries the display name and
                            // the number of rewards.
                            CrateManager.getCrate(id).ifPresentOrElse(
                                    c -> ctx.getSource().m_288197_(() -> Component.m_237113_("Crate: " + c.getDisplayName() + " - Rewards: " + c.getRewards().size()), false),
                                    () -> ctx.getSource().m_81352_(Component.m_237113_("Crate not found")));
                            return 1;
                        })))
                // MODO DEBUG
                .then(Commands.m_82127_("debug")
                    .executes(ctx -> {
                        // DEBUG_MODE is one static field, so the toggle is server-wide rather than
                        // per player and persists until toggled again.
                        boolean newState = !CrateEvents.DEBUG_MODE;
                        CrateEvents.DEBUG_MODE = newState;
                        ctx.getSource().m_288197_(() -> Component.m_237113_("Crate Debug Mode: " + (newState ? "ENABLED" : "DISABLED")), true);
                        return 1;
                    })));

        // Registra os aliases que abrem o menu de consulta
        registerAlias(dispatcher, "crates");
        // Each alias is its own root without a requires check, unlike the miguelcrates tree.
        registerAlias(dispatcher, "crate");
        registerAlias(dispatcher, "box");
    }

    /**
     * Registers a bare literal whose executor opens the crate menu in CONSULT_VIEW mode for the
     * running player.
     */
    private static void registerAlias(CommandDispatcher<CommandSourceStack> dispatcher, String alias) {
        dispatcher.register(Commands.m_82127_(alias)
            .executes(ctx -> {
                ServerPlayer player = ctx.getSource().m_81375_();
                // Abre o menu no modo CONSULT_VIEW com índice -1
                NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inv, p) -> 
                    new CrateRollMenu(id, inv, "CONSULT_VIEW", 0),
                    Component.m_237113_("Crates")
                ), buf -> {
                    // The buffer carries the mode string and then the int, so whatever reads it
                    // must read them in that order.
                    buf.m_130070_("CONSULT_VIEW"); // Modo
                    buf.writeInt(-1); // Índice
                });
                return 1;
            }));
    }

    /**
     * Called with amount 1 by the branch without an amount; the amount argument rejects values
     * below 1 at parse time.
     */
    private static int giveCrate(CommandContext<CommandSourceStack> ctx, int amount) throws CommandSyntaxException {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(ctx, "targets");
        String crateId = StringArgumentType.getString(ctx, "crateId");
        
        // The id is checked once before the loop, so an unknown id gives nothing to anyone and
        // returns 0.
        if (CrateManager.getCrate(crateId).isEmpty()) {
            ctx.getSource().m_81352_(Component.m_237113_("Crate not found: " + crateId));
            return 0;
        }

        for (ServerPlayer p : players) {
            // A new stack is built for each target so no two players share one stack object.
            ItemStack stack = new ItemStack(ModItems.CRATE_ITEM.get(), amount);
            // IMPORTANTE: Define o ID da caixa no NBT do item. Isso permite distinguir tipos de caixas.
            stack.m_41784_().m_128359_("CrateId", crateId);
            
            // When the first call returns false the same stack is passed to the fallback call, so
            // each target's stack goes through one of the two paths.
            if (!p.m_150109_().m_36054_(stack)) {
                p.m_36176_(stack, false);
            }
            // One feedback line per target, e.g. 'Gave 3 rare crate(s) to ' followed by that
            // player's name.
            ctx.getSource().m_288197_(() -> Component.m_237113_("Gave " + amount + " " + crateId + " crate(s) to " + p.m_7755_().getString()), true);
        }
        // Result is the number of targets.
        return players.size();
    }
}
