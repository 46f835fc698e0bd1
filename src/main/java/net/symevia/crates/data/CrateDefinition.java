/*
 * Holds one crate's configuration as Gson reads it from JSON, and picks a reward by weight. Field
 * names are snake case because Gson maps JSON keys directly onto field names. Renaming a field
 * therefore changes the expected key. The id is overwritten from the file or resource name after
 * loading.
 */
package net.symevia.crates.data;

import java.util.List;

import net.minecraft.util.RandomSource;

public class CrateDefinition {
    private String id;
    private String display_name;
    private String description;
    private String icon;
    private String texture;
    private String opening_sound;
    private CrateObtain obtain;
    private List<RewardDefinition> rewards;

    public CrateDefinition(String id, String displayName, String description, String icon, String texture, List<RewardDefinition> rewards) {
        this.id = id;
        this.display_name = displayName;
        this.description = description;
        this.icon = icon;
        this.texture = texture;
        this.rewards = rewards;
    }

    public String getOpeningSound() { return opening_sound; }
    public void setOpeningSound(String opening_sound) { this.opening_sound = opening_sound; }

    public String getId() { return id; }
    public String getDisplayName() { return display_name; }
    public String getDescription() { return description; }
    public String getIcon() { return icon; }
    public String getTexture() { return texture; }
    public CrateObtain getObtain() { return obtain; }
    public void setObtain(CrateObtain obtain) { this.obtain = obtain; }
    public List<RewardDefinition> getRewards() { return rewards; }
    /**
     * CrateManager uses this to replace whatever id the JSON carried.
     */
    public void setId(String id) { this.id = id; }

    // Builder para recompensas programáticas
    public static class BuilderReward {
        private String item;
        private String command;
        private String nbt;
        private int weight;
        private int quantity;
        
        /**
         * Item reward, with the quantity as given.
         */
        public BuilderReward(String item, int weight, int quantity) {
            this.item = item;
            this.weight = weight;
            this.quantity = quantity;
        }
        
        /**
         * Command reward: no item, and the quantity is fixed at 1.
         */
        public BuilderReward(String command, int weight) {
            this.command = command;
            this.weight = weight;
            this.quantity = 1;
        }
        
        public BuilderReward withNbt(String nbt) {
            this.nbt = nbt;
            return this;
        }
        
        public RewardDefinition build() {
            return new RewardDefinition(item, command, nbt, weight, quantity);
        }
    }

    public RewardDefinition getRandomReward(RandomSource random) {
        int index = getRandomRewardIndex(random);
        // Uses the same weighting as getRandomRewardIndex.
        return rewards.get(index);
    }

    /**
     * Walks cumulative weights. With weights 5, 3, 2 the total is 10; a draw of 6 passes index 0
     * (5 is not above 6) and stops at index 1 (8 > 6). Index 0 comes back when the weights sum to
     * zero or less, or when the loop ends without a match.
     */
    public int getRandomRewardIndex(RandomSource random) {
        int totalWeight = rewards.stream().mapToInt(RewardDefinition::getWeight).sum();
        if (totalWeight <= 0) return 0;
        int value = random.m_188503_(totalWeight);
        int current = 0;
        for (int i = 0; i < rewards.size(); i++) {
            current += rewards.get(i).getWeight();
            if (current > value) return i;
        }
        return 0;
    }
}
