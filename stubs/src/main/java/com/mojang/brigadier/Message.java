// Stand-in for com.mojang.brigadier.Message (Brigadier, Minecraft 1.20.1): a text shown to the user.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
