// Stand-in for com.mojang.brigadier.arguments.DoubleArgumentType (Brigadier, Minecraft 1.20.1): only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private final double min, max;
    private DoubleArgumentType(double min, double max) { this.min = min; this.max = max; }

    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(-Double.MAX_VALUE, Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    @Override public Double parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double v = reader.readDouble();
        // Brigadier throws separate too-low and too-high errors; this stub throws one
        // between-range message for either.
        if (v < min || v > max) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Double must be between " + min + " and " + max + ", found " + v); }
        return v;
    }
}
