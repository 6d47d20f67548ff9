// Stand-in for com.mojang.brigadier.arguments.IntegerArgumentType (Brigadier, Minecraft 1.20.1): for the host's vanilla commands.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;
    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer() { return new IntegerArgumentType(Integer.MIN_VALUE, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
    @Override public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int v = reader.readInt();
        // Brigadier throws separate too-low and too-high errors; this stub throws one
        // between-range message for either.
        if (v < min || v > max) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Integer must be between " + min + " and " + max + ", found " + v); }
        return v;
    }
}
