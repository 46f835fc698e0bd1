// Stand-in for Minecraft's FriendlyByteBuf over netty: ints, and UTF-8 strings with the game's limits.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public int readInt() { return source.readInt(); }

    public ByteBuf writeInt(int value) { return source.writeInt(value); }

    public byte readByte() { return source.readByte(); }

    public ByteBuf writeByte(int value) { return source.writeByte(value); }

    public FriendlyByteBuf m_130070_(String text) { return m_130072_(text, 32767); }

    public FriendlyByteBuf m_130072_(String text, int maxLength) {
        if (text.length() > maxLength) {
            // The game throws EncoderException here and also limits the encoded byte count.
            throw new IllegalStateException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Lengths are 4-byte ints here, in writing and reading, where the game uses VarInts.
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String m_130277_() { return m_130136_(32767); }

    public String m_130136_(int maxLength) {
        int length = source.readInt();
        if (length > maxLength * 3) {
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        }
        String text = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
        }
        return text;
    }
}
