// Stand-in for Minecraft's LootPool: each roll picks one of the entries whose conditions pass.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    private final int rolls;
    private final List<LootItem.Builder> entries;

    private LootPool(int rolls, List<LootItem.Builder> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder m_79043_() { return new Builder(); }

    void addRandomItems(List<ItemStack> items, RandomSource random) {
        for (int i = 0; i < rolls; i++) {
            List<LootItem.Builder> eligible = entries.stream().filter(entry -> entry.test(random)).toList();
            // Picks uniformly; entry weights are not modelled.
            if (!eligible.isEmpty()) items.add(eligible.get(random.m_188503_(eligible.size())).createItem());
        }
    }

    public static class Builder {
        private ConstantValue rolls = ConstantValue.m_165692_(1.0f);
        private final List<LootItem.Builder> entries = new ArrayList<>();

        public Builder m_165133_(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootItem.Builder entry) {
            entries.add(entry);
            return this;
        }

        public LootPool m_79082_() { return new LootPool(rolls.m_142683_(), entries); }
    }
}
