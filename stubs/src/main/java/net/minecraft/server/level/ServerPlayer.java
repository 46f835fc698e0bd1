// Stand-in for Minecraft's ServerPlayer: its chat lines are printed; one is the local client's player.
package net.minecraft.server.level;

import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final boolean operator;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, String name, boolean operator) {
        super(server.level, name);
        this.f_8924_ = server;
        this.operator = operator;
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(f_8924_, this, this, operator ? f_8924_.m_7034_() : 0);
    }

    public void m_213846_(Component message) {
        System.out.println("[" + m_7755_().getString() + "] " + message.getString());
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    public boolean isLocal() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft != null && minecraft.f_91074_ != null && minecraft.f_91074_.server == this;
    }

    /** The client asked to close: the menu is dropped, nothing is sent back. */
    public void m_9230_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        super.m_6915_();
    }

    /** The server closes the menu and tells the client, whose screen closes. */
    @Override
    public void m_6915_() {
        m_9230_();
        if (isLocal()) Minecraft.m_91087_().f_91074_.clientSideCloseContainer();
    }
}
