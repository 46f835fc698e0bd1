package net.symevia.crates.gui;

import net.symevia.crates.data.CrateManager;
import net.symevia.crates.data.RewardDefinition;
import net.symevia.crates.registry.ModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Slotless menu behind CrateRollScreen: the crate id (or "CONSULT_VIEW") and the server's index.
 */
public class CrateRollMenu extends AbstractContainerMenu {
    private final String crateId;
    private final int winningIndex;

    // Client side: the crate id, then the index, in the order they were written.
    public CrateRollMenu(int windowId, Inventory inv, FriendlyByteBuf data) {
        this(windowId, inv, data.m_130277_(), data.readInt());
    }

    public CrateRollMenu(int windowId, Inventory inv, String crateId, int winningIndex) {
        super(ModMenus.CRATE_ROLL_MENU.get(), windowId);
        this.crateId = crateId;
        this.winningIndex = winningIndex;
    }

    public String getCrateId() { return crateId; }
    public int getWinningIndex() { return winningIndex; }

    /**
     * An item goes to the inventory, or drops when it does not fit. A command runs at the server's
     * permission level with the player as source, so "@s" is the opener. An unloaded crate gives
     * nothing.
     */
    public void distributeReward(ServerPlayer player) {
        CrateManager.getCrate(crateId).ifPresent(crate -> {
            RewardDefinition reward = crate.getRewards().get(winningIndex);
            if (reward.getItem() != null && !reward.getItem().isEmpty()) {
                ItemStack stack = reward.createStack(player.m_9236_().m_9598_());
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
            }
            if (reward.isCommand()) {
                MinecraftServer server = player.f_8924_;
                server.m_129892_().m_230957_(server.m_129893_().m_81329_(player), reward.getCommand());
            }
        });
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
