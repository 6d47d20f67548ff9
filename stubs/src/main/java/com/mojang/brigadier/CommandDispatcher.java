// Stand-in for com.mojang.brigadier.CommandDispatcher (Brigadier, Minecraft 1.20.1): a command tree that parses and runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;
    public CommandDispatcher() { this(new RootCommandNode<>()); }
    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }
    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    private record Match<S>(CommandNode<S> node, Map<String, Object> arguments) {}

    /** Parses the line (without a leading slash) against the tree and runs the command it names. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandSyntaxException[] error = {null};
        Match<S> match = walk(root, reader, source, new LinkedHashMap<>(), error);
        if (match == null) {
            if (error[0] != null) throw error[0];
            throw CommandSyntaxException.at(reader, "Unknown or incomplete command, see below for error");
        }
        return match.node().getCommand().run(new CommandContext<>(source, input, match.arguments()));
    }

    private Match<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, CommandSyntaxException[] error) {
        if (!reader.canRead()) {
            if (node.getCommand() != null) return new Match<>(node, args);
            keep(error, CommandSyntaxException.at(reader, "Unknown or incomplete command, see below for error"));
            return null;
        }
        if (node != root) {
            if (reader.peek() != ' ') { keep(error, CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data")); return null; }
            reader.skip();
        }
        int start = reader.getCursor();
        // The first child in tree order whose parse leads to a full match wins. Brigadier instead
        // tries only a matching literal when there is one, and otherwise compares every candidate
        // parse.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            Map<String, Object> copy = new LinkedHashMap<>(args);
            try {
                child.parse(reader, copy);
                Match<S> m = walk(child, reader, source, copy, error);
                if (m != null) return m;
            } catch (CommandSyntaxException e) {
                if (node != root) keep(error, e); // an unknown first word is reported as an unknown command
            }
            reader.setCursor(start);
        }
        if (error[0] == null) keep(error, CommandSyntaxException.at(reader, "Unknown or incomplete command, see below for error"));
        return null;
    }

    private static void keep(CommandSyntaxException[] error, CommandSyntaxException e) {
        if (error[0] == null || e.getCursor() > error[0].getCursor()) error[0] = e;
    }

    /** Completions for the last word of a partly typed line: literal names and argument suggestions. */
    public List<String> getCompletionSuggestions(String input, S source) {
        // Unlike Brigadier, which takes ParseResults and returns a future of Suggestions, this
        // takes the raw line and returns only texts. Earlier words are split on spaces, so a
        // quoted argument that holds a space never matches.
        int cut = input.lastIndexOf(' ') + 1;
        String[] words = input.substring(0, cut).trim().isEmpty() ? new String[0] : input.substring(0, cut).trim().split(" +");
        CommandNode<S> node = root;
        Map<String, Object> args = new LinkedHashMap<>();
        for (String w : words) {
            CommandNode<S> next = null;
            for (CommandNode<S> c : node.getChildren()) {
                if (!c.canUse(source)) continue;
                try { Map<String, Object> copy = new LinkedHashMap<>(args); StringReader r = new StringReader(w); c.parse(r, copy); if (!r.canRead()) { next = c; args = copy; break; } }
                catch (CommandSyntaxException ignored) {}
            }
            if (next == null) return List.of();
            node = next;
        }
        List<String> out = new ArrayList<>();
        SuggestionsBuilder b = new SuggestionsBuilder(input, cut);
        for (CommandNode<S> c : node.getChildren()) {
            if (!c.canUse(source)) continue;
            // Literal prefixes match case-sensitively here, while Brigadier compares lower-cased.
            // An argument without custom suggestions yields nothing, where Brigadier asks its
            // argument type.
            if (c instanceof LiteralCommandNode<S> l && l.getLiteral().startsWith(b.getRemaining())) out.add(l.getLiteral());
            else if (c instanceof ArgumentCommandNode<S, ?> a && a.getCustomSuggestions() != null) {
                try {
                    Suggestions s = a.getCustomSuggestions().getSuggestions(new CommandContext<>(source, input, args), new SuggestionsBuilder(input, cut)).join();
                    s.getList().forEach(x -> out.add(x.getText()));
                } catch (CommandSyntaxException ignored) {}
            }
        }
        return out;
    }
}
