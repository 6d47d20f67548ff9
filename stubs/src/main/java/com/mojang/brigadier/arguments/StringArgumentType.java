// Stand-in for com.mojang.brigadier.arguments.StringArgumentType (Minecraft 1.20.1): only what the mod calls.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
}
