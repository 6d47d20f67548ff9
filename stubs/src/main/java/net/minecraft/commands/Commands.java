// Stand-in for net.minecraft.commands.Commands (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;

/** The server's command dispatcher. */
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); } // literal(String)
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); } // argument(String,ArgumentType)

    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; } // getDispatcher()
    /** Runs a command line (a leading slash is dropped); syntax errors go to the source as failures. */
    public int m_230957_(CommandSourceStack source, String command) { // performPrefixedCommand(CommandSourceStack,String)
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
