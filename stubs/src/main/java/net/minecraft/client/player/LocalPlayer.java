// Stand-in for Minecraft's LocalPlayer, tied to its ServerPlayer; sounds are printed.
package net.minecraft.client.player;

import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {
    public final ServerPlayer server;

    public LocalPlayer(Level level, ServerPlayer server) {
        super(level, server.m_7755_().getString());
        this.server = server;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        System.out.println("sound " + sound.m_11660_());
    }

    @Override
    public void m_6915_() {
        // The game sends a close packet to the server, but this calls the server player directly.
        server.m_9230_();
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        f_36096_ = null;
        Minecraft.m_91087_().m_91152_(null);
    }
}
