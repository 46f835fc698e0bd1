/*
 * Carries crate definitions from server to client as one JSON string: encode writes it, the buffer
 * constructor reads it back, and handle parses it and replaces the client's crate map.
 */
package net.symevia.crates.network;

import java.util.Map;
import java.util.function.Supplier;

import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.CrateManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundCrateSyncPacket {
    private final String json;

    public ClientboundCrateSyncPacket(String json) {
        this.json = json;
    }

    public ClientboundCrateSyncPacket(FriendlyByteBuf buf) {
        // Uses the same 262144 value as encode; the two must stay equal.
        this.json = buf.m_130136_(262144);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(this.json, 262144);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued work runs on the main thread, so the crate map is never replaced from the network
        // thread.
        ctx.get().enqueueWork(() -> {
            Map<String, CrateDefinition> crates = CrateManager.deserializeCrates(this.json);
            CrateManager.updateCrates(crates);
        });
        ctx.get().setPacketHandled(true);
    }
}
