// Stand-in for com.mojang.brigadier.LiteralMessage (Brigadier, Minecraft 1.20.1): a plain-text Message.
package com.mojang.brigadier;

public record LiteralMessage(String getString) implements Message {
    @Override public String toString() { return getString; }
}
