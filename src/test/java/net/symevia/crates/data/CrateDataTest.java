/*
 * Checks the weighted roll and the building of reward stacks without a running game, using crates
 * made from weights alone.
 */
package net.symevia.crates.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import org.junit.jupiter.api.Test;

/**
 * The reward rules that the roll, the reward screens and the claim rest on.
 */
class CrateDataTest {
    /**
     * Each weight becomes a stone reward of count 1; the crate's id, name and description play no
     * part in these tests.
     */
    static CrateDefinition crate(int... weights) {
        return new CrateDefinition("c", "C", "", null, null,
                Arrays.stream(weights).mapToObj(w -> new CrateDefinition.BuilderReward("minecraft:stone", w, 1).build()).toList());
    }

    static String stack(CrateDefinition.BuilderReward reward) {
        // Builds the stack against the built-in registries and compares its text form.
        return reward.build().createStack(RegistryAccess.BUILT_IN).toString();
    }

    @Test
    void rollsFollowTheWeights() {
        RandomSource random = RandomSource.m_216327_();
        int first = 0;
        for (int i = 0; i < 4000; i++) {
            // Only index 1 has weight, so rewards of weight zero are never rolled.
            assertEquals(1, crate(0, 5, 0).getRandomRewardIndex(random));
            if (crate(3, 1).getRandomRewardIndex(random) == 0) first++;
        }
        // Weights 3 and 1 give index 0 a 3/4 chance: 3000 of 4000 rolls expected, allowed to stray
        // by 200.
        assertEquals(3000, first, 200);
        // With every weight zero the roll falls back to index 0 instead of failing.
        assertEquals(0, crate(0, 0).getRandomRewardIndex(random));
    }

    @Test
    void stacksTakeTheirNbtAndEnchantmentsThroughTheItem() {
        // Stored enchantments and other tags stay, while the Enchantments list that names an
        // unknown enchantment is gone from the stack.
        assertEquals("1 minecraft:enchanted_book {Extra:7b,StoredEnchantments:[{id:\"minecraft:mending\",lvl:1s}]}",
                stack(new CrateDefinition.BuilderReward("minecraft:enchanted_book", 1, 0)
                        .withNbt("{StoredEnchantments:[{id:\"minecraft:mending\",lvl:1s}],Enchantments:[{id:\"minecraft:nope\",lvl:2s}],Extra:7b}")));
        // Unparsable NBT is ignored and the count of 2 still applies.
        assertEquals("2 minecraft:stone", stack(new CrateDefinition.BuilderReward("minecraft:stone", 1, 2).withNbt("{broken")));
        // The two-argument form is a command reward, shown as one command block.
        assertEquals("1 minecraft:command_block", stack(new CrateDefinition.BuilderReward("say hi", 1)));
        // An unknown item id gives an empty air stack of count 0.
        assertEquals("0 minecraft:air", stack(new CrateDefinition.BuilderReward("minecraft:nothing", 1, 1)));
    }
}
