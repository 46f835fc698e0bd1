// Stand-in for Minecraft's MutableComponent: plain text; formats are not kept.
package net.minecraft.network.chat;

import net.minecraft.*;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    /**
     * The format is dropped here, whereas the game's applies it.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    @Override
    public String getString() { return text; }

    @Override
    public MutableComponent m_6881_() { return new MutableComponent(text); }

    @Override
    public String toString() { return text; }
}
