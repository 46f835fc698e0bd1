// Stand-in for Minecraft's EntityArgument.players(): @a, @s, @p or a name, resolved when run.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() { return new EntityArgument(); }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (word.startsWith("@") && !word.matches("@[asp]")) throw new CommandSyntaxException("Unknown selector type '" + word + "'");
        if (!word.matches("@[asp]|[A-Za-z0-9_]{1,16}")) throw new CommandSyntaxException("Invalid name or UUID");
        return word;
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> online = source.m_81377_().players;
        List<ServerPlayer> players = switch (selector) {
            case "@a" -> online;
            case "@s" -> source.m_81373_() instanceof ServerPlayer self ? List.of(self) : List.of();
            // The game's @p picks the player nearest the source's position, while this stub takes
            // the source if it is a player, else the first one online.
            case "@p" -> source.m_81373_() instanceof ServerPlayer self ? List.of(self) : online.stream().limit(1).toList();
            default -> online.stream().filter(p -> p.m_7755_().getString().equalsIgnoreCase(selector)).toList();
        };
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
