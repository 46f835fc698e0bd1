// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public CompoundTag m_128728_(int index) {
        return index < size() && list.get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public byte elementType() { return list.isEmpty() ? 0 : list.get(0).m_7060_(); }

    @Override
    public Tag get(int index) { return list.get(index); }

    /**
     * Any tag type is accepted here, while the game's ListTag throws when the type differs from
     * its elements'.
     */
    @Override
    public void add(int index, Tag tag) { list.add(index, tag); }

    @Override
    public int size() { return list.size(); }

    @Override
    public byte m_7060_() { return 9; }

    @Override
    public Tag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }

    @Override
    public String toString() { return "[" + String.join(",", list.stream().map(Tag::toString).toList()) + "]"; }
}
