// Stand-in for Brigadier's CommandContext: the source and the parsed arguments.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    private final S source;
    public final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }

    public S getSource() { return source; }

    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A value of the wrong type throws ClassCastException here, whereas Brigadier throws
        // IllegalArgumentException.
        return type.cast(value);
    }
}
