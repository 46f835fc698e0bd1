// Stand-in for Minecraft's Enchantment: registered by id, nothing more is read.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
