// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException (Brigadier, Minecraft 1.20.1): a command that failed to parse or run.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    private static final CommandExceptionType SYNTAX = new CommandExceptionType() {};
    private final CommandExceptionType type;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }
    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        // Stack traces are never captured here; Brigadier captures them by default.
        super(message.getString(), null, false, false);
        this.type = type; this.message = message; this.input = input; this.cursor = cursor;
    }
    /** A syntax error at the reader's cursor. */
    public static CommandSyntaxException at(StringReader reader, String text) { return new CommandSyntaxException(SYNTAX, new LiteralMessage(text), reader.getString(), reader.getCursor()); }

    public CommandExceptionType getType() { return type; }
    public Message getRawMessage() { return message; }
    public String getInput() { return input; }
    public int getCursor() { return cursor; }
    @Override public String getMessage() {
        String m = message.getString();
        // This prints the whole prefix; Brigadier keeps only its last ten characters, led by "..."
        // when cut.
        return input == null || cursor < 0 ? m : m + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
    }
}
