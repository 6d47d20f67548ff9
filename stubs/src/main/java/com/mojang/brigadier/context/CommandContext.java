// Stand-in for com.mojang.brigadier.context.CommandContext (Brigadier, Minecraft 1.20.1): the source and parsed arguments of a command.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    public CommandContext(S source, String input, Map<String, Object> arguments) { this.source = source; this.input = input; this.arguments = arguments; }
    public S getSource() { return source; }
    public String getInput() { return input; }
    public <V> V getArgument(String name, Class<V> clazz) {
        Object v = arguments.get(name);
        if (v == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // Primitive classes like int.class throw here; Brigadier maps them to their wrappers
        // first.
        if (clazz.isInstance(v)) return clazz.cast(v);
        throw new IllegalArgumentException("Argument '" + name + "' is defined as " + v.getClass().getSimpleName() + ", not " + clazz);
    }
}
