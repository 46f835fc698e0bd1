// Stand-in for Brigadier's CommandDispatcher: parses word by word, honours requires, runs, suggests.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public ArgumentBuilder<S> register(ArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(input, context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error", input, input.length());
        }
        return node.command.run(context);
    }

    /** Literals and suggested arguments that can follow the complete words of the input. */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Returns a plain list filtered by prefix on the last word only, where Brigadier takes
        // ParseResults and returns a future of Suggestions.
        int split = input.lastIndexOf(' ');
        String partial = input.substring(split + 1);
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(input.substring(0, Math.max(split, 0)), context);
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null) result.add(child.name);
            else if (child.suggestions != null) result.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder()).join());
        }
        result.removeIf(s -> !s.startsWith(partial));
        return result;
    }

    private ArgumentBuilder<S> walk(String input, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        int cursor = 0;
        // Each argument is parsed from a single word ending at a space, unlike Brigadier, whose
        // argument types read from a StringReader and can take quoted or greedy text spanning
        // spaces.
        while (cursor < input.length()) {
            if (node != root) {
                if (input.charAt(cursor) != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", input, cursor);
                }
                cursor++;
            }
            int start = cursor;
            while (cursor < input.length() && input.charAt(cursor) != ' ') cursor++;
            node = child(node, input, start, input.substring(start, cursor), context);
        }
        return node;
    }

    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String input, int start, String word, CommandContext<S> context) throws CommandSyntaxException {
        CommandSyntaxException failure = null;
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(context.getSource())) continue;
            if (child.type == null) {
                if (child.name.equals(word)) return child;
                continue;
            }
            try {
                context.arguments.put(child.name, child.type.parse(word));
                return child;
            } catch (CommandSyntaxException e) {
                failure = new CommandSyntaxException(e.getRawMessage(), input, start);
            }
        }
        if (failure != null) throw failure;
        if (node == root) throw new CommandSyntaxException("Unknown or incomplete command, see below for error", input, 0);
        throw new CommandSyntaxException("Incorrect argument for command", input, start - 1);
    }
}
