/*
 * Describes one crate reward, either an item or a command, with weight, quantity, display name, an
 * enchantment map and extra NBT, and builds an ItemStack for it. createStack resolves the item,
 * then applies the name and then the enchantment map. Last, it parses the nbt string, applies any
 * enchantment lists in it and merges the remaining keys into the stack's tag. Instances come from
 * Gson or from CrateDefinition.BuilderReward.
 */
package net.symevia.crates.data;

import java.util.Map;

import net.symevia.crates.MiguelCrates;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class RewardDefinition {
    private String item;
    private String command;
    private String nbt;
    private String name; // Nome personalizado
    private int weight;
    /**
     * Starts at 1 here, but createStack also repairs zero or negative values.
     */
    private int quantity = 1;
    private Map<String, Integer> enchantments;

    public String getItem() { return item; }
    public String getCommand() { return command; }
    public String getNbt() { return nbt; }
    public String getName() { return name; }
    public int getWeight() { return weight; }
    public int getQuantity() { return quantity; }
    public Map<String, Integer> getEnchantments() { return enchantments; }
    /**
     * A command counts only when non-empty; in createStack an item string still takes precedence
     * over it.
     */
    public boolean isCommand() { return command != null && !command.isEmpty(); }

    // Construtor para BuilderReward (item ou command)
    public RewardDefinition(String item, String command, String nbt, int weight, int quantity) {
        this.item = item;
        this.command = command;
        this.nbt = nbt;
        this.weight = weight;
        this.quantity = quantity;
    }

    public ItemStack createStack(RegistryAccess registryAccess) {
        ItemStack stack = ItemStack.f_41583_;
        
        // Writes back to the field, so the corrected quantity stays for later calls.
        if (quantity <= 0) quantity = 1;
        if (item != null && !item.isEmpty()) {
            // The id goes through the item registry; a malformed id string throws here and is not
            // caught in this method.
            Item itemType = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(item));
            stack = new ItemStack(itemType, quantity);
        } else if (isCommand()) {
            // Item dummy para comandos
            stack = new ItemStack(Items.f_42116_); 
        }
        
        // With neither item nor command the stack stays empty and is returned without name,
        // enchantments or NBT.
        if (stack.m_41619_()) return stack;
        
        if (name != null && !name.isEmpty()) {
            stack.m_41714_(Component.m_237113_(name));
        }

        if (enchantments != null && !enchantments.isEmpty()) {
            for (Map.Entry<String, Integer> entry : enchantments.entrySet()) {
                ResourceLocation enchId = new ResourceLocation(entry.getKey());
                Enchantment ench = BuiltInRegistries.f_256876_.m_7745_(enchId);
                // Only non-null lookups are applied; others are passed over without a log entry.
                if (ench != null) {
                    // The item check picks between the two enchanting calls for each stack.
                    if (stack.m_150930_(Items.f_42690_)) {
                        EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(ench, entry.getValue()));
                    } else {
                        stack.m_41663_(ench, entry.getValue());
                    }
                }
            }
        }

        if (nbt != null && !nbt.isEmpty()) {
            try {
                // A parse error goes to the catch below and leaves the stack with its name and map
                // enchantments already applied.
                CompoundTag tag = TagParser.m_129359_(nbt);
                // Each entry's id and lvl are applied one by one:
                // {StoredEnchantments:[{id:"minecraft:sharpness",lvl:5}]} adds that enchantment at
                // level 5 through the same call used for the map.
                if (tag.m_128425_("StoredEnchantments", 9)) {
                    ListTag list = tag.m_128437_("StoredEnchantments", 10);
                    for (int i = 0; i < list.size(); i++) {
                        CompoundTag enchTag = list.m_128728_(i);
                        String id = enchTag.m_128461_("id");
                        int lvl = enchTag.m_128448_("lvl");
                        Enchantment ench = BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation(id));
                        if (ench != null) EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(ench, lvl));
                    }
                    // Removing the list keeps the merge below from overwriting the enchantments
                    // just applied.
                    tag.m_128473_("StoredEnchantments");
                }
                if (tag.m_128425_("Enchantments", 9)) {
                    ListTag list = tag.m_128437_("Enchantments", 10);
                    for (int i = 0; i < list.size(); i++) {
                        CompoundTag enchTag = list.m_128728_(i);
                        String id = enchTag.m_128461_("id");
                        int lvl = enchTag.m_128448_("lvl");
                        Enchantment ench = BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation(id));
                        if (ench != null) stack.m_41663_(ench, lvl);
                    }
                    tag.m_128473_("Enchantments");
                }
                // Remaining keys are copied onto the stack's tag one at a time, so a key already
                // on the stack is replaced and all other keys stay.
                if (!tag.m_128456_()) {
                    CompoundTag existing = stack.m_41784_();
                    for (String key : tag.m_128431_()) {
                        existing.m_128365_(key, tag.m_128423_(key));
                    }
                }
            } catch (Exception e) {
                MiguelCrates.LOGGER.error("Failed to apply nbt {} to reward {}", nbt, item, e);
            }
        }
        return stack;
    }
}
