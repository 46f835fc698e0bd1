// Stand-in for Brigadier's StringArgumentType.string(), for unquoted words.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType string() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        // Unlike Brigadier's string(), this refuses a quoted word instead of reading it.
        if (!word.matches("[0-9A-Za-z_\\-.+]*")) {
            throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
        }
        return word;
    }
}
