// Stand-in for Minecraft's CommandSourceStack: permission level, and feedback to chat or console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class CommandSourceStack {
    private final MinecraftServer server;
    /** Where feedback goes: a player's chat, or the console when null. */
    @Nullable
    private final ServerPlayer output;
    @Nullable
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, @Nullable ServerPlayer output, @Nullable Entity entity, int permissionLevel) {
        this.server = server;
        this.output = output;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public CommandSourceStack m_81329_(Entity entity) {
        return new CommandSourceStack(server, output, entity, permissionLevel);
    }

    public MinecraftServer m_81377_() { return server; }

    @Nullable
    public Entity m_81373_() { return entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * allowLogging is ignored here, while the game also broadcasts the message to operators when
     * it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { send(message.get()); }

    /**
     * The game shows failures in red, but here they are sent as plain text.
     */
    public void m_81352_(Component message) { send(message); }

    private void send(Component message) {
        if (output != null) output.m_213846_(message);
        else System.out.println("[Server] " + message.getString());
    }
}
