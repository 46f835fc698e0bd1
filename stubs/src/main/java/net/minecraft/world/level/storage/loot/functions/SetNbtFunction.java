// Stand-in for Minecraft's SetNbtFunction: merges a tag into the dropped stack.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class SetNbtFunction {
    private final CompoundTag tag;

    private SetNbtFunction(CompoundTag tag) { this.tag = tag; }

    public static SetNbtFunction m_81187_(CompoundTag tag) { return new SetNbtFunction(tag); }

    public void apply(ItemStack stack) { stack.m_41784_().m_128391_(tag); }
}
