// Stand-in for com.mojang.brigadier.arguments.BoolArgumentType (Minecraft 1.20.1): only what the mod calls.
package com.mojang.brigadier.arguments;

public class BoolArgumentType {
}
