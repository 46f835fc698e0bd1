// Stand-in for Minecraft's numeric tags (byte 1, short 2, int 3, long 4, float 5, double 6).
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(int id, Number value) {
        this.id = (byte) id;
        this.value = id < 5 ? (Number) value.longValue() : (Number) value.doubleValue();
    }

    public long m_7046_() { return value.longValue(); }

    public short m_7053_() { return value.shortValue(); }

    @Override
    public byte m_7060_() { return id; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public String toString() {
        return switch (id) {
            case 1 -> value.byteValue() + "b";
            case 2 -> value.shortValue() + "s";
            case 3 -> String.valueOf(value.intValue());
            case 4 -> value.longValue() + "L";
            case 5 -> value.floatValue() + "f";
            // An id outside 1 to 6 also lands here and prints as a double; Minecraft has one class
            // per numeric type, so no such id exists there.
            default -> value.doubleValue() + "d";
        };
    }
}
