// Stand-in for com.mojang.brigadier.tree.LiteralCommandNode (Brigadier, Minecraft 1.20.1): a fixed word of a command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(command, requirement); this.literal = literal; }
    public String getLiteral() { return literal; }
    @Override public String getName() { return literal; }
    @Override public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead(literal.length()) && reader.getString().startsWith(literal, start)) {
            int end = start + literal.length();
            if (end == reader.getString().length() || reader.getString().charAt(end) == ' ') { reader.setCursor(end); return; }
        }
        // The error text and type differ from Brigadier, whose built-in literal error reads
        // "Expected literal" and the word.
        throw CommandSyntaxException.at(reader, "Incorrect argument for command, expected '" + literal + "'");
    }
}
