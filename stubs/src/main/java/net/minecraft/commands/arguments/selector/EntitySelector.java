// Stand-in for net.minecraft.commands.arguments.selector.EntitySelector (Minecraft 1.20.1): a player name or @s / @p / @r.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    private static final SimpleCommandExceptionType NO_PLAYERS = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private final String text;
    public EntitySelector(String text) { this.text = text; }

    public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException { // findSinglePlayer(CommandSourceStack)
        if (text.equals("@s")) return source.m_81375_();
        if (source.m_81377_() == null) throw NO_PLAYERS.create();
        List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();
        if (text.equals("@p")) return players.stream().min(Comparator.comparingDouble(p -> p.m_20182_().m_82557_(source.m_81371_()))).orElseThrow(NO_PLAYERS::create);
        // Only "@s", "@p" and "@r" are treated as selectors here; any other text is looked up as
        // an exact player name, with no selector arguments and no "@a" or "@e". When no player is
        // online, "@r" gives null in this stub, unlike Minecraft, which throws the "No player was
        // found" error.
        if (text.equals("@r")) return players.isEmpty() ? null : players.get((int) (Math.random() * players.size()));
        ServerPlayer p = source.m_81377_().m_6846_().m_11255_(text);
        if (p == null) throw NO_PLAYERS.create();
        return p;
    }
}
