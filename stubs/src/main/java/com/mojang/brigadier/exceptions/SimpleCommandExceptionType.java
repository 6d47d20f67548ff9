// Stand-in for com.mojang.brigadier.exceptions.SimpleCommandExceptionType (Brigadier, Minecraft 1.20.1): an error with a fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class SimpleCommandExceptionType implements CommandExceptionType {
    private final Message message;
    public SimpleCommandExceptionType(Message message) { this.message = message; }
    public CommandSyntaxException create() { return new CommandSyntaxException(this, message); }
}
