/*
 * Lets a client claim a crate reward by index; the server acts only when the sender has a
 * CrateRollMenu open whose winning index matches, then calls distributeReward and m_6915_ on the
 * player.
 */
package net.symevia.crates.network;

import java.util.function.Supplier;

import net.symevia.crates.gui.CrateRollMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ServerboundCrateClaimPacket {
    private final int rewardIndex;

    public ServerboundCrateClaimPacket(int rewardIndex) {
        this.rewardIndex = rewardIndex;
    }

    public ServerboundCrateClaimPacket(FriendlyByteBuf buf) {
        // No range check is made here; any index other than the winning one is ignored by handle,
        // and so is a packet with no sending player.
        this.rewardIndex = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(this.rewardIndex);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null && player.f_36096_ instanceof CrateRollMenu menu) {
                // Only the reward the server rolled may be claimed
                if (menu.getWinningIndex() == this.rewardIndex) {
                    menu.distributeReward(player);
                    player.m_6915_();
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
