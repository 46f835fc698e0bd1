// Stand-in for Minecraft's LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.*;

public class LootItemRandomChanceCondition {
    private final float probability;

    private LootItemRandomChanceCondition(float probability) { this.probability = probability; }

    /**
     * Returns the condition itself, where Minecraft returns a builder.
     */
    public static LootItemRandomChanceCondition m_81927_(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }

    public boolean test(RandomSource random) { return random.m_188501_() < probability; }
}
