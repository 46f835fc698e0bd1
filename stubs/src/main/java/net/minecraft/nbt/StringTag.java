// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) { this.data = data; }

    public static StringTag m_129297_(String data) { return new StringTag(data); }

    public String m_7916_() { return data; }

    @Override
    public byte m_7060_() { return 8; }

    @Override
    public Tag m_6426_() { return this; }

    /** Quoted with " unless the text holds a " and no ', as SNBT writes it. */
    public static String quote(String text) {
        String quote = text.contains("\"") && !text.contains("'") ? "'" : "\"";
        return quote + text.replace("\\", "\\\\").replace(quote, "\\" + quote) + quote;
    }

    @Override
    public String toString() { return quote(data); }
}
