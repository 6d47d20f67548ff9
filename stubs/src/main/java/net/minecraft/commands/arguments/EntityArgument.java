// Stand-in for net.minecraft.commands.arguments.EntityArgument (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

/** A player argument: a name or @s / @p / @r. */
public class EntityArgument implements ArgumentType<EntitySelector> {
    private EntityArgument() {}
    public static EntityArgument m_91466_() { return new EntityArgument(); } // player()
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getPlayer(CommandContext,String)
        return context.getArgument(name, EntitySelector.class).m_121163_(context.getSource());
    }
    @Override public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Selector arguments in brackets are not read here, unlike Minecraft, which parses forms
        // such as @p[...].
        if (reader.canRead() && reader.peek() == '@') reader.skip();
        String name = reader.readUnquotedString();
        if (name.isEmpty()) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Expected a player name or selector"); }
        return new EntitySelector(reader.getString().substring(start, reader.getCursor()));
    }
}
