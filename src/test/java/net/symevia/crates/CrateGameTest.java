/*
 * Drives the mod end to end through Main, which takes typed lines and prints what the game does.
 * Each test first calls crates(), which empties the config folder, writes the given files, clears
 * player 0's main inventory, selects slot 0 and reloads, so a test starts from its own configs.
 * Actions go through run(), which returns everything printed meanwhile, and assertions search that
 * text. The game starts once for the class, so blocks placed by one test remain for the next,
 * which is why each test places at its own x.
 */
package net.symevia.crates;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.symevia.crates.block.CrateBlockEntity;
import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.CrateManager;
import net.symevia.crates.gui.CrateRollMenu;
import net.symevia.crates.network.NetworkHandler;
import net.symevia.crates.network.ServerboundCrateClaimPacket;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each command and feature as a player reaches it: typed lines to the stand-in game that loaded the mod.
 */
class CrateGameTest {
    /**
     * Lies under the game folder handed to Main.start, at config/symevia/crates.
     */
    static final Path CRATES = Path.of("target/test-game/config/symevia/crates");
    /**
     * One reward of weight 1, an enchanted and renamed diamond sword; tests vary it with replace
     * on the weight or the name.
     */
    static final String SWORD = "{item:'minecraft:diamond_sword',weight:1,name:'Excalibur',enchantments:{'minecraft:sharpness':5}}";
    /**
     * This command gives the opener one "common" crate, so it only pays out in tests that also
     * load a crate named common.
     */
    static final String GIVE_COMMON = "{command:'miguelcrates give @s common 1',weight:1}";

    @BeforeAll
    static void start() throws Exception {
        // Runs once for the whole class, not before each test.
        Main.start(Path.of("target/test-game"));
    }

    /** Lucky Crate JSON with these obtain sources and rewards. */
    static String lucky(String sources, String rewards) {
        // Both arguments are pasted into the JSON arrays as they are, so an empty sources string
        // gives a crate with no obtain sources.
        return "{display_name:'Lucky Crate',description:'Feeling lucky?',obtain:{sources:[" + sources + "]},rewards:[" + rewards + "]}";
    }

    /** Replaces the crate configs (id, JSON, ...) and reloads them; Dev holds slot 0 of an empty inventory. */
    static void crates(String... idsAndJson) throws IOException {
        Files.createDirectories(CRATES);
        // Closed by try-with-resources, since Files.list holds an open directory stream.
        try (var files = Files.list(CRATES)) {
            for (Path file : files.toList()) Files.delete(file);
        }
        // Arguments come in pairs, id then JSON; an odd count throws
        // ArrayIndexOutOfBoundsException at the last id, e.g. length 3 reads index 3.
        for (int i = 0; i < idsAndJson.length; i += 2) Files.writeString(CRATES.resolve(idsAndJson[i] + ".json"), idsAndJson[i + 1]);
        // Player 0 is the one later tests name Dev; emptying every main slot makes the "slot 0:"
        // lines in inv output refer to new items only.
        Collections.fill(Main.server.players.get(0).m_150109_().f_35974_, ItemStack.f_41583_);
        // With slot 0 held, place uses the stack that give put there, which is why the
        // placed-crate test sees two crates become one.
        Main.server.players.get(0).m_150109_().f_35977_ = 0;
        Main.minecraft.m_91152_(null);
        // Reloads through the command so the manager sees the rewritten folder before the test
        // continues.
        run("/miguelcrates reload");
    }

    static String run(String... lines) {
        return printed(() -> {
            // Lines run in order and the output of all of them is captured together, so callers
            // search the combined text.
            for (String line : lines) Main.run(line);
        });
    }

    /** What the game prints while this runs, logs included. */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Echoes the captured text to the real output so the test log still shows it.
        out.print(printed);
        return printed.toString();
    }

    @Test
    void defaultAllRestoresEveryBundledCrate() throws IOException {
        crates();
        assertTrue(run("/miguelcrates default all").contains("[Dev] Restored all default crates."));
        try (var files = Files.list(CRATES)) {
            // The folder was emptied by crates(), so every counted file is one that default all
            // restored.
            assertEquals(21, files.count());
        }
        assertTrue(run("/miguelcrates info legendary").contains("Crate: Legendary Crate - Rewards: 4"));
    }

    @Test
    void defaultByNameRestoresOneAndRefusesUnknownNames() throws IOException {
        crates();
        assertTrue(run("/miguelcrates default miner").contains("Restored default crate: miner"));
        assertTrue(Files.readString(CRATES.resolve("miner.json")).contains("\"display_name\": \"Miner Crate\""));
        assertTrue(run("/miguelcrates default nope").contains("Could not restore default crate 'nope'. Make sure it exists."));
    }

    @Test
    void giveHandsTaggedCratesToEachTargetAndNeedsAnOperator() throws IOException {
        crates("lucky", lucky("", SWORD));
        // Alex is not an operator, so the give node fails its requirement and is skipped; with
        // nothing matching at the root the dispatcher reports an unknown command rather than a
        // permission error.
        String out = run("as Alex /miguelcrates give Alex lucky 1", "/miguelcrates give @a lucky 3", "inv");
        assertTrue(out.contains("[Alex] Unknown or incomplete command"));
        assertTrue(out.contains("Gave 3 lucky crate(s) to Dev") && out.contains("Gave 3 lucky crate(s) to Alex"));
        // Three crates landed in Dev's emptied slot 0, tagged with the crate id.
        assertTrue(out.contains("slot 0: 3 miguelcrates:crate {CrateId:\"lucky\"}"));
        assertTrue(run("/miguelcrates give Dev nope").contains("Crate not found: nope"));
        // A count of 0 is refused while parsing the integer argument, whose minimum is 1.
        assertTrue(run("/miguelcrates give Dev lucky 0").contains("Integer must not be less than 1, found 0"));
    }

    @Test
    void reloadAndInfoFollowTheConfigFolder() throws IOException {
        crates();
        // crates() with no pairs leaves the folder empty, so lucky is unknown until its file is
        // written and reload runs.
        assertTrue(run("/miguelcrates info lucky").contains("Crate not found"));
        Files.writeString(CRATES.resolve("lucky.json"), lucky("", SWORD + "," + GIVE_COMMON));
        assertTrue(run("/miguelcrates reload").contains("Reloaded crates config."));
        assertTrue(run("/miguelcrates info lucky").contains("Crate: Lucky Crate - Rewards: 2"));
    }

    @Test
    void killedMobsDropTheirCrates() throws IOException {
        // Chance 1.0 gives a drop every time and 0.0 never does, so each kill has a fixed expected
        // result.
        crates("lucky", lucky("{type:'kill',entity:'minecraft:zombie',chance:1.0},{type:'kill',entity:'minecraft:husk',chance:0.0}", SWORD));
        assertTrue(run("kill minecraft:zombie").contains("drop 1 miguelcrates:crate {CrateId:\"lucky\"}"));
        assertTrue(run("kill minecraft:husk").contains("drops: 0"));
        assertTrue(run("inv").contains("slot 0: 1 miguelcrates:crate {CrateId:\"lucky\"}"));
    }

    @Test
    void lootTablesGetTheirCratesAndDebugLogsIt() throws IOException {
        crates("lucky", lucky("{type:'loot_table',id:'minecraft:chests/simple_dungeon',chance:1.0}", SWORD));
        assertTrue(run("/miguelcrates debug").contains("Crate Debug Mode: ENABLED"));
        // The second debug call toggles logging off again; the check below, which finds no
        // "Injecting" for the same chance-1.0 table, relies on that.
        String out = run("loot minecraft:chests/simple_dungeon 3", "/miguelcrates debug");
        // Splitting on the line and subtracting one counts its occurrences: three rolls at chance
        // 1.0 give three crates.
        assertEquals(3, out.split("loot 1 miguelcrates:crate \\{CrateId:\"lucky\"}").length - 1);
        assertTrue(out.contains("Injecting crate 'lucky' into loot table 'minecraft:chests/simple_dungeon' with chance 1.0"));
        assertFalse(run("loot minecraft:chests/simple_dungeon", "loot minecraft:chests/igloo_chest").contains("Injecting"));
        assertFalse(run("loot minecraft:chests/igloo_chest").contains("loot "));
    }

    @Test
    void craftSourcesAreServedAsRecipesThatFollowTheConfig() throws IOException {
        // %s takes the ingredient item name, so the same recipe can be rewritten later with
        // another ingredient.
        String recipe = "{type:'craft',recipe:{id:'miguelcrates:lucky_crate',type:'minecraft:crafting_shapeless',ingredients:[{item:'minecraft:%s'}]}}";
        // bad has a recipe with no id and an unknown type; the failure is reported without
        // stopping lucky's recipe from being served.
        crates("lucky", lucky(recipe.formatted("diamond"), SWORD), "bad", lucky("{type:'craft',recipe:{type:'x'}}", SWORD));
        // The data reload opens the crate recipe pack, which reloads the configs first, so recipes
        // reflect the files without /miguelcrates reload.
        String out = run("reload", "recipes");
        assertTrue(out.contains("Failed to process recipe for crate bad"));
        assertTrue(out.contains("recipe miguelcrates:lucky_crate {\"id\":\"miguelcrates:lucky_crate\",\"type\":\"minecraft:crafting_shapeless\",\"ingredients\":[{\"item\":\"minecraft:diamond\"}]}"));
        Files.writeString(CRATES.resolve("lucky.json"), lucky(recipe.formatted("emerald"), SWORD));
        // Only the file changed, yet the served recipe now uses emerald.
        assertTrue(run("reload", "recipes").contains("\"item\":\"minecraft:emerald\""));
    }

    @Test
    void loginSendsTheCrateListThroughTheChannel() throws IOException {
        crates("lucky", lucky("", SWORD), "common", lucky("", SWORD));
        CrateDefinition before = CrateManager.getCrate("lucky").orElseThrow();
        ServerPlayer dev = Main.server.players.get(0);
        // Posting the login event sends the crate list through the channel; the client side then
        // replaces the manager's crates with decoded copies.
        String out = printed(() -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(dev)));
        assertTrue(out.contains("Client received 2 crates from server"));
        CrateDefinition received = CrateManager.getCrate("lucky").orElseThrow();
        // Same id, different object: the definition now comes from the packet, with equal data.
        assertNotSame(before, received);
        assertEquals("Lucky Crate", received.getDisplayName());
    }

    @Test
    void dataReloadSendsTheNewListToPlayersOnline() throws IOException {
        crates("lucky", lucky("", SWORD));
        Files.writeString(CRATES.resolve("common.json"), lucky("", SWORD));
        // A data reload pushes the list to players online: lucky plus the newly written common
        // make 2.
        assertTrue(run("reload").contains("Client received 2 crates from server"));
        assertTrue(run("/crates").contains("screen CratesMenuScreen"));
    }

    @Test
    void crateListShowsEachRewardsChanceAndEscapeGoesBack() throws IOException {
        // Weights 3 and 1 give the sword 3/4 = 75.0% and the command 1/4 = 25.0%, the figures the
        // tooltips show below.
        crates("lucky", lucky("", SWORD.replace("weight:1", "weight:3") + "," + GIVE_COMMON));
        String out = run("/crates", "hover 133 117");
        assertTrue(out.contains("screen CrateRollScreen \"Crates\"") && out.contains("screen CratesMenuScreen \"Crates\""));
        assertTrue(out.contains("tooltip Lucky Crate | Feeling lucky?"));
        out = run("click 133 117", "hover 151 117");
        assertTrue(out.contains("screen CrateRewardsScreen \"Rewards: Lucky Crate\""));
        // A command reward is shown with a command block icon.
        assertTrue(out.contains("tooltip Command | 25.0% Chance") && out.contains("item 1 minecraft:command_block at 151,117"));
        assertTrue(run("hover 133 117").contains("tooltip Excalibur | 75.0% Chance"));
        // Escape steps back one screen at a time: rewards to the crate list, then closed.
        assertTrue(run("esc").contains("screen CratesMenuScreen"));
        assertTrue(run("esc").contains("screen closed"));
    }

    @Test
    void placedCrateKeepsItsIdAndIsDrawnWithItsTexture() throws IOException {
        // gold names its own texture and has no rewards, which is enough to place and draw it.
        crates("common", lucky("", SWORD), "gold", "{texture:'block/gold',rewards:[]}");
        String out = run("/miguelcrates give Dev common 2", "place 1 64 0", "inv", "render 1 64 0");
        assertTrue(out.contains("slot 0: 1 miguelcrates:crate {CrateId:\"common\"}"));
        // Without a texture key the path is block/<id>_crate.png; 24 vertices are six faces of
        // four, one cube.
        assertTrue(out.contains("buffer miguelcrates:textures/block/common_crate.png: 24 vertices"));
        // Reads the server's block entity directly: placing copied the item's CrateId into it.
        assertEquals("common", ((CrateBlockEntity) Main.server.level.m_7702_(new BlockPos(1, 64, 0))).getCrateId());
        // give without a count gives one gold crate, which goes to slot 1 because slot 0 still
        // holds a common crate with another tag, hence hold 1.
        out = run("/miguelcrates give Dev gold", "hold 1", "place 2 64 0", "render 2 64 0");
        assertTrue(out.contains("buffer miguelcrates:textures/block/gold.png: 24 vertices"));
    }

    @Test
    void creativeTabHoldsOneCratePerLoadedCrate() throws IOException {
        crates("lucky", lucky("", SWORD), "common", lucky("", SWORD));
        String out = run("creative");
        assertTrue(out.contains("tab Crates") && out.contains("  1 miguelcrates:crate {CrateId:\"lucky\"}"));
        // Two loaded ids give two tab entries.
        assertEquals(2, out.split("  1 miguelcrates:crate").length - 1);
    }

    @Test
    void usingACrateRollsOnTheServerAndTheClaimGivesTheReward() throws IOException {
        crates("lucky", lucky("", SWORD));
        String out = run("/miguelcrates give Dev lucky", "place 3 64 0", "use 3 64 0", "use 3 64 0");
        // The second use finds no block, because the first use removed it before opening the
        // screen.
        assertTrue(out.contains("screen CrateRollScreen \"Lucky Crate\"") && out.contains("no block at 3 64 0"));
        assertTrue(run("hover 200 110").contains("item 1 minecraft:diamond_sword"));
        // After 160 ticks the roll screen has closed by itself.
        assertTrue(run("tick 160").contains("screen closed"));
        // The delivered stack carries the enchantment and the custom name from the reward config.
        assertTrue(run("inv").contains("slot 0: 1 minecraft:diamond_sword {Enchantments:[{id:\"minecraft:sharpness\",lvl:5s}],display:{Name:'{\"text\":\"Excalibur\"}'}}"));
    }

    @Test
    void aClaimOfAnotherIndexGivesNothing() throws IOException {
        // Two rewards of equal weight, so the roll is 0 or 1 and 1 - index is always the other
        // one.
        crates("lucky", lucky("", SWORD + "," + SWORD.replace("Excalibur", "Other")));
        run("/miguelcrates give Dev lucky", "place 4 64 0", "use 4 64 0");
        int index = ((CrateRollMenu) Main.minecraft.f_91074_.f_36096_).getWinningIndex();
        // 1 - index maps 0 to 1 and 1 to 0, an index the server did not roll.
        NetworkHandler.sendToServer(new ServerboundCrateClaimPacket(1 - index));
        assertFalse(run("inv").contains("diamond_sword"));
        // A wrong claim gives nothing and leaves the server menu open, so the right claim can
        // still follow.
        assertNotNull(Main.server.players.get(0).f_36096_);
        assertTrue(printed(() -> NetworkHandler.sendToServer(new ServerboundCrateClaimPacket(index))).contains("screen closed"));
        assertTrue(run("inv").contains("diamond_sword"));
    }

    @Test
    void commandRewardRunsWithTheOpenerAsSource() throws IOException {
        // The command reward gives a common crate, so common must be loaded or the give would fail
        // with crate not found.
        crates("lucky", lucky("", GIVE_COMMON), "common", lucky("", SWORD));
        String out = run("/miguelcrates give Dev lucky", "place 5 64 0", "use 5 64 0", "tick 160", "inv");
        // The give reached Dev, so @s in the reward command resolved to the player who opened the
        // crate.
        assertTrue(out.contains("[Server] Gave 1 common crate(s) to Dev"));
        assertTrue(out.contains("miguelcrates:crate {CrateId:\"common\"}"));
    }
}
