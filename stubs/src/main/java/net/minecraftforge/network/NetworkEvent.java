// Stand-in for Forge's NetworkEvent.Context: the sender; queued work runs at once (one thread here).
package net.minecraftforge.network;

import java.util.concurrent.*;
import javax.annotation.*;
import net.minecraft.server.level.*;

public class NetworkEvent {
    public record Context(@Nullable ServerPlayer getSender) {
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }

        public void setPacketHandled(boolean packetHandled) {}
    }
}
