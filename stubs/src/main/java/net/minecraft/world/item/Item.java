// Stand-in for Minecraft's Item with Forge's client extensions; names come from lang files or the id.
package net.minecraft.world.item;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraftforge.client.extensions.common.*;

public class Item {
    /** Names are read from the language files once per key. */
    private static final Map<String, String> NAMES = new HashMap<>();
    private IClientItemExtensions clientExtensions;

    public Item(Properties properties) { initializeClient(extensions -> this.clientExtensions = extensions); }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public IClientItemExtensions clientExtensions() { return clientExtensions; }

    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /**
     * Gives literal text from the en_us lang file, cached per key, not Minecraft's translatable
     * component.
     */
    public Component m_41466_() { return Component.m_237113_(NAMES.computeIfAbsent(m_5524_(), Item::translate)); }

    static String translate(String key) {
        String[] parts = key.split("\\.");
        try (InputStream in = Item.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json")) {
            if (in != null) {
                JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (lang.has(key)) return lang.get(key).getAsString();
            }
        } catch (Exception ignored) {
        }
        // Without an entry, title-cases the last key part: iron_key gives Iron Key.
        return Arrays.stream(parts[parts.length - 1].split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" "));
    }

    public static class Properties {}
}
