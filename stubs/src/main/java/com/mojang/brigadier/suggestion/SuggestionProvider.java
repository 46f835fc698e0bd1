// Stand-in for Brigadier's SuggestionProvider: completions for one argument.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.concurrent.*;

@FunctionalInterface
public interface SuggestionProvider<S> {
    /**
     * Brigadier's version returns Suggestions, not plain strings.
     */
    CompletableFuture<List<String>> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
}
