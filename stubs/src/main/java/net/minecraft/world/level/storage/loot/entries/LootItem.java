// Stand-in for Minecraft's LootItem entry: an item, its functions and its conditions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public class LootItem {
    public static Builder m_79579_(Item item) { return new Builder(item); }

    /**
     * Accepts only NBT functions and random-chance conditions, with no weight or quality, unlike
     * Minecraft's entry builder.
     */
    public static class Builder {
        private final Item item;
        private final List<SetNbtFunction> functions = new ArrayList<>();
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();

        private Builder(Item item) { this.item = item; }

        public Builder m_79078_(SetNbtFunction function) {
            functions.add(function);
            return this;
        }

        public Builder m_79080_(LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        public boolean test(RandomSource random) {
            return conditions.stream().allMatch(condition -> condition.test(random));
        }

        public ItemStack createItem() {
            ItemStack stack = new ItemStack(item);
            functions.forEach(function -> function.apply(stack));
            return stack;
        }
    }
}
