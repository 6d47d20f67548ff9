// Stand-in for com.mojang.brigadier.tree.RootCommandNode (Brigadier, Minecraft 1.20.1): the root of the command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import java.util.Map;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }
    @Override public String getName() { return ""; }
    @Override public void parse(StringReader reader, Map<String, Object> arguments) {}
}
