// Stand-in for Forge's ForgeRegistries: the vanilla registries the mod adds to.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.sounds.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * These are vanilla Registry instances, while Forge's fields are IForgeRegistry wrappers.
 */
public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = BuiltInRegistries.f_256975_;
    public static final Registry<Item> ITEMS = BuiltInRegistries.f_257033_;
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = BuiltInRegistries.f_257049_;
    public static final Registry<MenuType<?>> MENU_TYPES = BuiltInRegistries.f_256818_;
    public static final Registry<SoundEvent> SOUND_EVENTS = BuiltInRegistries.f_256894_;
}
