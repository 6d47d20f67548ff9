// Stand-in for com.mojang.brigadier.exceptions.CommandExceptionType (Brigadier, Minecraft 1.20.1): marker for error kinds.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
