// Stand-in for com.mojang.brigadier.tree.CommandNode (Brigadier, Minecraft 1.20.1): one node of the command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;
    private final Predicate<S> requirement;

    protected CommandNode(Command<S> command, Predicate<S> requirement) { this.command = command; this.requirement = requirement; }
    public Command<S> getCommand() { return command; }
    public Predicate<S> getRequirement() { return requirement; }
    public boolean canUse(S source) { return requirement.test(source); }
    public abstract String getName();
    public CommandNode<S> getChild(String name) { return children.get(name); }

    /** Literals first, then arguments, each in the order added. */
    public Collection<CommandNode<S>> getChildren() {
        // Brigadier keeps plain insertion order here, literals not first.
        List<CommandNode<S>> out = new ArrayList<>();
        for (CommandNode<S> c : children.values()) if (c instanceof LiteralCommandNode) out.add(c);
        for (CommandNode<S> c : children.values()) if (!(c instanceof LiteralCommandNode)) out.add(c);
        return out;
    }

    /** Adds a child; a child of the same name is merged into the existing one. */
    public void addChild(CommandNode<S> node) {
        // Brigadier throws for a RootCommandNode child; this stub accepts it.
        CommandNode<S> existing = children.get(node.getName());
        if (existing == null) { children.put(node.getName(), node); return; }
        if (node.getCommand() != null) existing.command = node.getCommand();
        for (CommandNode<S> grandchild : node.children.values()) existing.addChild(grandchild);
    }

    /** Reads this node's text from the reader, storing any parsed argument value. */
    public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;
}
