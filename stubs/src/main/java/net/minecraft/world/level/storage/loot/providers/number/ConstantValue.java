// Stand-in for Minecraft's ConstantValue number provider.
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue {
    private final float value;

    private ConstantValue(float value) { this.value = value; }

    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }

    /**
     * Takes no loot context, unlike Minecraft's.
     */
    public int m_142683_() { return Math.round(value); }
}
