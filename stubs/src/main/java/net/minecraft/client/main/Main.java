// Stand-in for the game's main, doing the host's part and no more: it loads the mod as Forge does
// (the @Mod and client @Mod.EventBusSubscriber classes in the folder holding META-INF/mods.toml,
// registry events, setup, pack finders), starts the integrated server, logs the operator Dev in
// and runs the typed lines of standard input (listed in the README).
package net.minecraft.client.main;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.*;

public class Main {
    public static MinecraftServer server;
    public static Minecraft minecraft;
    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        // The game takes its directory from a --gameDir option, but here it is the first argument,
        // or "run" when there is none.
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) run(line.stripLeading());
    }

    public static void start(Path gameDir) throws Exception {
        FMLPaths.gameDir = gameDir;
        IEventBus modBus = new IEventBus();
        for (URL modsToml : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            String toml = new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8);
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separator, ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    if (!toml.contains("modId=\"" + mod.value() + "\"")) throw new IllegalStateException(mod.value() + " is not in mods.toml");
                    new FMLJavaModLoadingContext(modBus);
                    type.getConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        for (Registry<?> registry : BuiltInRegistries.ALL) modBus.post(new RegisterEvent(registry));
        minecraft = new Minecraft();
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        List<RepositorySource> packSources = new ArrayList<>();
        // Client resource packs that a mod adds are thrown away here, whereas Forge adds them to
        // the client's pack list.
        modBus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, source -> {}));
        modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA, packSources::add));
        ServerLifecycleHooks.currentServer = server = new MinecraftServer(packSources);
        server.reloadResources();
        join("Dev", true);
    }

    /** The local player is the operator; players who join with "as" are not. */
    private static ServerPlayer join(String name, boolean local) {
        ServerPlayer player = new ServerPlayer(server, name, local);
        server.players.add(player);
        if (local) minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_ = new Level(true), player);
        System.out.println(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static void run(String line) {
        String[] w = line.split(" +");
        ServerPlayer dev = server.players.get(0);
        Screen screen = minecraft.f_91080_;
        Level level = server.level;
        try {
            BlockPos pos = w.length > 3 && w[1].matches("-?\\d+") ? new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])) : null;
            BlockState state = pos == null ? null : level.m_8055_(pos);
            ItemStack held = dev.m_150109_().m_36056_();
            switch (w[0]) {
                case "as" -> server.m_129892_().m_230957_(server.players.stream().filter(p -> p.m_7755_().getString().equals(w[1]))
                        .findFirst().orElseGet(() -> join(w[1], false)).m_20203_(), line.substring(line.indexOf('/')));
                case "suggest" -> System.out.println("suggestions " + server.m_129892_().m_82094_()
                        .getCompletionSuggestions(line.substring(line.indexOf('/') + 1), dev.m_20203_()));
                case "hold" -> dev.m_150109_().f_35977_ = Integer.parseInt(w[1]);
                case "place" -> System.out.println(held.m_41720_() instanceof BlockItem item && item.place(level, pos, dev, held) ? "placed at " + pos : "nothing placed");
                case "use" -> System.out.println(state == null ? "no block at " + pos
                        : "used: " + state.m_60734_().m_6227_(state, level, pos, dev, InteractionHand.MAIN_HAND, new BlockHitResult()));
                case "render" -> {
                    BlockEntity blockEntity = minecraft.f_91073_.m_7702_(pos);
                    if (blockEntity == null || !BlockEntityRenderers.render(blockEntity)) System.out.println("nothing to render at " + pos);
                }
                case "kill" -> {
                    ResourceLocation id = new ResourceLocation(w[1]);
                    EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(id);
                    if (!id.equals(BuiltInRegistries.f_256780_.m_7981_(type))) throw new IllegalArgumentException("unknown entity " + id);
                    LivingEntity mob = new LivingEntity(type, level);
                    mob.m_6027_(dev.m_20185_() + 1, dev.m_20186_(), dev.m_20189_());
                    // Forge fills this list with the mob's own loot before posting, but here it
                    // starts empty, so only event handlers add drops.
                    List<ItemEntity> drops = MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(mob, new ArrayList<>())).getDrops().stream().toList();
                    System.out.println(id + " died beside Dev, drops: " + drops.size());
                    for (ItemEntity drop : drops) {
                        System.out.println("drop " + drop.m_32055_());
                        // In the game, drops lie in the world as item entities to be picked up,
                        // but here they go straight into Dev's inventory.
                        dev.m_150109_().m_36054_(drop.m_32055_());
                    }
                }
                case "loot" -> {
                    // Forge posts this event once per table when data loads, with the parsed
                    // table, but here it is posted on every loot line with an empty table.
                    LootTable table = MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(w[1]), new LootTable())).getTable();
                    for (int i = 0; i < (w.length > 2 ? Integer.parseInt(w[2]) : 1); i++) table.roll(level.f_46441_).forEach(s -> System.out.println("loot " + s));
                }
                case "recipes" -> server.recipes.forEach((id, json) -> System.out.println("recipe " + id + " " + json));
                case "reload" -> {
                    System.out.println("[Dev] Reloading!");
                    server.reloadResources();
                }
                case "creative" -> BuiltInRegistries.f_279662_.values().forEach(tab -> {
                    System.out.println("tab " + tab.m_40786_().getString() + " (icon " + tab.m_40787_() + ")");
                    tab.displayItems().forEach(s -> System.out.println("  " + s));
                });
                case "inv" -> {
                    for (int i = 0; i < 36; i++) {
                        ItemStack stack = dev.m_150109_().f_35974_.get(i);
                        if (!stack.m_41619_()) System.out.println("slot " + i + ": " + stack);
                    }
                }
                case "tick" -> {
                    // The game renders many frames per tick, but here each tick gets one unprinted
                    // render at the last hovered mouse position.
                    for (int i = 0; i < Integer.parseInt(w[1]) && minecraft.f_91080_ != null; i++) {
                        minecraft.f_91080_.m_86600_();
                        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(new GuiGraphics(false), mouseX, mouseY, 0.0f);
                    }
                }
                case "hover" -> screen.m_88315_(new GuiGraphics(true), mouseX = Integer.parseInt(w[1]), mouseY = Integer.parseInt(w[2]), 0.0f);
                case "click" -> screen.m_6375_(Integer.parseInt(w[1]), Integer.parseInt(w[2]), 0);
                case "esc" -> screen.m_7933_(256, 0, 0);
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line");
                    server.m_129892_().m_230957_(dev.m_20203_(), line);
                }
            }
        } catch (Exception e) {
            System.out.println(screen == null && w[0].matches("hover|click|esc") ? "no screen is open" : "error: " + e);
        }
        level.sendChanges(minecraft.f_91073_);
    }
}
