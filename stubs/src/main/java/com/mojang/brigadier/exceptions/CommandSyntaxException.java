// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException (Minecraft 1.20.1): only what the mod calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException {
}
