// Stand-in for Forge's SimpleChannel: messages are encoded, then decoded and handled on the other side.
// Only the local player has a client; what other players are sent goes no further.
package net.minecraftforge.network.simple;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final ResourceLocation name;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        // The direction is dropped, so a message is handled whichever way it travels, while Forge
        // discards one that arrives against its registered direction.
        messages.add(new Message<>(index, type, encoder, decoder, handler));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer player : target.players().get()) {
            FriendlyByteBuf buf = encode(message);
            // Handled at once on this thread for the local player only, while Forge sends the
            // message over the network to every listed player.
            if (player.isLocal()) receive(buf, null);
        }
    }

    public <M> void sendToServer(M message) { receive(encode(message), Minecraft.m_91087_().f_91074_.server); }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message) {
        Message<M> registered = (Message<M>) messages.stream().filter(m -> m.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + name));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(registered.index);
        registered.encoder.accept(message, buf);
        return buf;
    }

    private void receive(FriendlyByteBuf buf, @Nullable ServerPlayer sender) {
        int index = buf.readByte();
        decodeAndHandle(messages.stream().filter(m -> m.index == index).findFirst().orElseThrow(), buf, sender);
    }

    private <M> void decodeAndHandle(Message<M> registered, FriendlyByteBuf buf, @Nullable ServerPlayer sender) {
        registered.handler.accept(registered.decoder.apply(buf), () -> new NetworkEvent.Context(sender));
    }

    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
}
