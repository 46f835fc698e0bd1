// Stand-in for Minecraft's NBT Tag: a type id, a copy, and SNBT from toString.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();
}
