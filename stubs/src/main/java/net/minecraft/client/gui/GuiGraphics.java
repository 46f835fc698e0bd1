// Stand-in for Minecraft's GuiGraphics: prints one line per call, no pixels. Items with a builtin/entity
// model go through their custom renderer into a printing buffer.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    /** Item models are read once, as the game bakes them once. */
    private static final Map<Item, Boolean> BUILTIN_ENTITY_MODELS = new HashMap<>();
    private final boolean print;

    public GuiGraphics(boolean print) { this.print = print; }

    private void out(String line) { if (print) System.out.println("  " + line); }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        out("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height + " from " + u + "," + v);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        out("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        out("text \"" + text.getString() + "\" at " + x + "," + y);
        // The game returns the x where the text ends, but this returns the starting x.
        return x;
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        out("centered text \"" + text + "\" at " + x + "," + y);
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        out("fill " + minX + "," + minY + " to " + maxX + "," + maxY + " #" + Integer.toHexString(color));
    }

    public void m_280588_(int minX, int minY, int maxX, int maxY) {
        out("scissor " + minX + "," + minY + " to " + maxX + "," + maxY);
    }

    /**
     * The game pops a scissor stack and restores any outer area, but this only prints.
     */
    public void m_280618_() { out("scissor off"); }

    public void m_280203_(ItemStack stack, int x, int y) {
        // The game draws nothing for an empty stack, but this stub still prints a line for it.
        out("item " + stack + " at " + x + "," + y);
        Item item = stack.m_41720_();
        if (item.clientExtensions() != null && item.clientExtensions().getCustomRenderer() != null && BUILTIN_ENTITY_MODELS.computeIfAbsent(item, GuiGraphics::hasBuiltinEntityModel)) {
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource(print);
            item.clientExtensions().getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), buffer, 15728880, 655360);
            buffer.m_109911_();
        }
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // The game draws the count only when it is not 1 and adds durability bars, but this prints
        // any count.
        out("item count " + stack.m_41613_() + " at " + x + "," + y);
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        out("tooltip " + String.join(" | ", lines.stream().map(Component::getString).toList()) + " at " + x + "," + y);
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        out("tooltip " + stack.m_41786_().getString() + " (" + stack + ") at " + x + "," + y);
    }

    private static boolean hasBuiltinEntityModel(Item item) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
        try (InputStream model = GuiGraphics.class.getResourceAsStream("/assets/" + id.m_135827_() + "/models/item/" + id.m_135815_() + ".json")) {
            return model != null && new String(model.readAllBytes(), StandardCharsets.UTF_8).contains("\"builtin/entity\"");
        } catch (IOException e) {
            return false;
        }
    }
}
