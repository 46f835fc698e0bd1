/*
 * Builds the mod's SimpleChannel named MOD_ID:"main" and registers its two packets, each bound to
 * one direction. The send helpers then target one player, every player or the server. register
 * must run before any send, since that is where each message class gets its number and codec.
 */
package net.symevia.crates.network;

import java.util.Optional;

import net.symevia.crates.MiguelCrates;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. Clients and servers must agree on PROTOCOL_VERSION to connect.
 */
public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance tests are an exact equals against "1", so a peer that lacks the channel or
     * offers another string is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MiguelCrates.MOD_ID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // 0 and 1 identify each message on the wire, so both sides must register the same class
        // under the same number; ::new as decoder means each packet class needs a FriendlyByteBuf
        // constructor.
        CHANNEL.registerMessage(0, ClientboundCrateSyncPacket.class, ClientboundCrateSyncPacket::encode,
                ClientboundCrateSyncPacket::new, ClientboundCrateSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(1, ServerboundCrateClaimPacket.class, ServerboundCrateClaimPacket::encode,
                ServerboundCrateClaimPacket::new, ServerboundCrateClaimPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static void sendToPlayer(ServerPlayer player, Object message) {
        // The supplier selects only this player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void sendToAllPlayers(Object message) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), message);
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
