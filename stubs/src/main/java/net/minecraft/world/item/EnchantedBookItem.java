// Stand-in for Minecraft's EnchantedBookItem: books keep enchantments under StoredEnchantments.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.*;

public class EnchantedBookItem {
    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        ItemStack.addEnchantment(stack, "StoredEnchantments", instance.f_44947_, instance.f_44948_);
    }
}
