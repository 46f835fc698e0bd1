// Stand-in for Minecraft's BuiltInRegistries, with the vanilla ids crates use (not the whole game's).
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BuiltInRegistries {
    /** The registries in the order the game posts their registry events. */
    public static final List<Registry<?>> ALL = new ArrayList<>();
    /**
     * This registry holds no blocks and has no default here, unlike the game's, which answers an
     * unknown id with air.
     */
    public static final Registry<Block> f_256975_ = create("block", null);
    public static final Registry<Item> f_257033_ = create("item", "air");
    public static final Registry<BlockEntityType<?>> f_257049_ = create("block_entity_type", null);
    public static final Registry<MenuType<?>> f_256818_ = create("menu", null);
    public static final Registry<SoundEvent> f_256894_ = create("sound_event", null);
    public static final Registry<CreativeModeTab> f_279662_ = create("creative_mode_tab", null);
    public static final Registry<Enchantment> f_256876_ = create("enchantment", null);
    public static final Registry<EntityType<?>> f_256780_ = create("entity_type", "pig");

    private static final String ITEMS = "air arrow beacon bell birch_log birch_sapling blaze_rod blue_ice bone_meal bookshelf bow bread coal"
            + " command_block comparator compass cooked_beef cooked_porkchop crossbow diamond diamond_axe"
            + " diamond_block diamond_pickaxe diamond_sword elytra emerald emerald_block enchanted_book"
            + " enchanted_golden_apple ender_pearl experience_bottle glowstone_dust gold_ingot golden_apple"
            + " honey_block iron_axe iron_chestplate iron_hoe iron_ingot iron_ore iron_sword jungle_log moss_block"
            + " music_disc_13 music_disc_cat music_disc_pigstep nether_wart netherite_block netherite_sword"
            + " netherrack note_block oak_log oak_sapling observer packed_ice paper piston poppy potato"
            + " powder_snow_bucket redstone rotten_flesh slime_ball slime_block snowball spruce_log spyglass stick"
            + " sticky_piston stone sweet_berries torch totem_of_undying wheat_seeds";
    private static final String ENCHANTMENTS = "efficiency fortune looting mending power protection sharpness unbreaking";
    private static final String ENTITY_TYPES = "cow creeper husk pig player skeleton spider zombie";

    static {
        // Each id gets a plain Item with default properties, unlike the game's tools, food and
        // blocks, which have their own classes and properties.
        for (String id : ITEMS.split(" ")) f_257033_.register(new ResourceLocation(id), new Item(new Item.Properties()));
        for (String id : ENCHANTMENTS.split(" ")) f_256876_.register(new ResourceLocation(id), new Enchantment());
        for (String id : ENTITY_TYPES.split(" ")) f_256780_.register(new ResourceLocation(id), new EntityType<>());
    }

    private static <T> Registry<T> create(String name, String defaultId) {
        Registry<T> registry = new Registry<>(name, defaultId);
        ALL.add(registry);
        return registry;
    }
}
