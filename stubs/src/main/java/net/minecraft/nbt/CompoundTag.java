// Stand-in for Minecraft's CompoundTag: named tags, written as SNBT with sorted keys.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    /**
     * Keys iterate in sorted order here, whereas the game's CompoundTag keeps them in a HashMap
     * with no set order.
     */
    private final Map<String, Tag> tags = new TreeMap<>();

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

    public void m_128376_(String key, short value) { tags.put(key, new NumericTag(2, value)); }

    public Tag m_128423_(String key) { return tags.get(key); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** Type 99 stands for any number. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.m_7060_() == type || type == 99 && tag instanceof NumericTag);
    }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.m_7916_() : ""; }

    public short m_128448_(String key) { return tags.get(key) instanceof NumericTag tag ? tag.m_7053_() : 0; }

    public long m_128454_(String key) { return tags.get(key) instanceof NumericTag tag ? tag.m_7046_() : 0; }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == type) ? list : new ListTag();
    }

    public void m_128473_(String key) { tags.remove(key); }

    public boolean m_128456_() { return tags.isEmpty(); }

    public Set<String> m_128431_() { return tags.keySet(); }

    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((key, tag) -> {
            if (tag instanceof CompoundTag compound && tags.get(key) instanceof CompoundTag mine) mine.m_128391_(compound);
            else tags.put(key, tag.m_6426_());
        });
        return this;
    }

    @Override
    public byte m_7060_() { return 10; }

    @Override
    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }

    @Override
    public String toString() {
        return "{" + String.join(",", tags.entrySet().stream().map(e ->
                (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.quote(e.getKey())) + ":" + e.getValue()).toList()) + "}";
    }
}
