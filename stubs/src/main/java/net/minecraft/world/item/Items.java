// Stand-in for Minecraft's Items: the entries the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
    public static final Item f_41852_ = get("air");
    public static final Item f_42116_ = get("command_block");
    public static final Item f_42690_ = get("enchanted_book");

    private static Item get(String id) { return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id)); }
}
