// Stand-in for Minecraft's ItemStack: item, count and NBT tag (display.Name, Enchantments).
package net.minecraft.world.item;

import com.google.gson.*;
import javax.annotation.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.enchantment.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41774_(int amount) { count -= amount; }

    @Nullable
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /**
     * Copies even an empty stack, where Minecraft returns the shared empty stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /**
     * Stores only the plain text as a text JSON object, dropping style; a null name throws here,
     * while Minecraft removes the custom name.
     */
    public ItemStack m_41714_(@Nullable Component name) {
        JsonObject text = new JsonObject();
        text.addProperty("text", name.getString());
        CompoundTag display = m_41784_().m_128469_("display");
        display.m_128359_("Name", text.toString());
        tag.m_128365_("display", display);
        return this;
    }

    public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128425_("Name", 8); }

    public Component m_41786_() {
        if (m_41788_()) {
            // Reads only the top-level text field of the stored JSON, not a full component.
            return Component.m_237113_(JsonParser.parseString(tag.m_128469_("display").m_128461_("Name")).getAsJsonObject().get("text").getAsString());
        }
        return m_41720_().m_41466_();
    }

    public void m_41663_(Enchantment enchantment, int level) {
        addEnchantment(this, "Enchantments", enchantment, level);
    }

    /** Adds an id/lvl entry to the named list; a book keeps the higher level of an id it already holds. */
    static void addEnchantment(ItemStack stack, String listName, Enchantment enchantment, int level) {
        CompoundTag root = stack.m_41784_();
        if (!root.m_128425_(listName, 9)) root.m_128365_(listName, new ListTag());
        ListTag list = root.m_128437_(listName, 10);
        String id = String.valueOf(BuiltInRegistries.f_256876_.m_7981_(enchantment));
        for (int i = 0; i < list.size() && listName.equals("StoredEnchantments"); i++) {
            if (list.m_128728_(i).m_128461_("id").equals(id)) {
                if (list.m_128728_(i).m_128448_("lvl") < level) list.m_128728_(i).m_128376_("lvl", (short) level);
                return;
            }
        }
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", id);
        entry.m_128376_("lvl", (short) level);
        list.add(entry);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + BuiltInRegistries.f_257033_.m_7981_(m_41720_()) + (tag == null ? "" : " " + tag);
    }
}
