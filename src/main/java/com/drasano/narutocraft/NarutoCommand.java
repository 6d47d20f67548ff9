/*
 * Registers the /naruto command tree when Forge fires RegisterCommandsEvent. Each leaf passes the
 * command source's player to one of the mod's managers: Squads, StoryManager, VillageFinder,
 * NinjaDimensions or ChakraEvents. The worldmode leaves instead pass WorldMode.set a source value
 * and a true/false flag. Nothing is kept between calls, and every message comes from those
 * managers. Every branch returns 1, except visit with an unknown name, which lists the valid names
 * and returns 0.
 */
package com.drasano.narutocraft;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.npc.Squads;
import com.drasano.narutocraft.story.StoryManager;
import com.drasano.narutocraft.story.WorldMode;
import com.drasano.narutocraft.world.NinjaDimensions;
import com.drasano.narutocraft.world.VillageFinder;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /naruto ...} - the server command that the mod's messages point players to: info, squad
 * invites, story continue/skip, the world mode, the way to the village and ninja dimension visits.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class NarutoCommand {

    private NarutoCommand() {}

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        // The whole tree is built in one register call, with literal nodes chained by then. Nodes
        // without executes (squad, story, worldmode) only group their children, so typing /naruto
        // squad alone runs nothing.
        event.getDispatcher().register(Commands.m_82127_("naruto")
            .then(Commands.m_82127_("info")
                .executes(c -> info(c.getSource().m_81375_())))
            .then(Commands.m_82127_("squad")
                .then(Commands.m_82127_("invite")
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(c -> {
                            // The player argument is resolved before Squads.invite is reached, so
                            // a name or selector that matches no player aborts the command with
                            // Brigadier's own error.
                            Squads.invite(c.getSource().m_81375_(), EntityArgument.m_91474_(c, "player"));
                            return 1;
                        })))
                .then(Commands.m_82127_("accept")
                    .executes(c -> {
                        Squads.accept(c.getSource().m_81375_());
                        return 1;
                    }))
                .then(Commands.m_82127_("leave")
                    .executes(c -> {
                        Squads.leave(c.getSource().m_81375_());
                        return 1;
                    })))
            .then(Commands.m_82127_("story")
                .then(Commands.m_82127_("continue")
                    .executes(c -> {
                        StoryManager.continueStory(c.getSource().m_81375_());
                        return 1;
                    }))
                .then(Commands.m_82127_("skip")
                    .executes(c -> {
                        StoryManager.skip(c.getSource().m_81375_());
                        return 1;
                    })))
            .then(Commands.m_82127_("worldmode")
                .requires(s -> s.m_230896_() != null && WorldMode.canSwitch(s.m_230896_()))
                .then(Commands.m_82127_("story")
                    .executes(c -> {
                        // This leaf is reachable only when the requires check above passed. That
                        // check tests for a null player first, so WorldMode.canSwitch never sees
                        // null, and a source failing either test does not see worldmode at all.
                        // true here selects story, false below selects sandbox.
                        WorldMode.set(c.getSource().m_81377_(), true);
                        return 1;
                    }))
                .then(Commands.m_82127_("sandbox")
                    .executes(c -> {
                        WorldMode.set(c.getSource().m_81377_(), false);
                        return 1;
                    })))
            .then(Commands.m_82127_("village")
                .executes(c -> {
                    // If the player carries no chakra capability, ifPresent skips the call and
                    // nothing is pointed out, but the command still returns 1.
                    ServerPlayer player = c.getSource().m_81375_();
                    ChakraCapability.get(player).ifPresent(data ->
                        VillageFinder.pointTheWay(player, data.progress().village()));
                    return 1;
                }))
            .then(Commands.m_82127_("visit")
                .then(Commands.m_82129_("dimension", StringArgumentType.word())
                    .suggests((c, b) -> SharedSuggestionProvider.m_82967_(
                        NinjaDimensions.names().toArray(String[]::new), b))
                    .executes(c -> {
                        // A single word is taken, and tab completion offers
                        // NinjaDimensions.names().
                        String name = StringArgumentType.getString(c, "dimension");
                        // visit reports success as a boolean; only true ends the command with 1.
                        if (NinjaDimensions.visit(c.getSource().m_81375_(), name)) return 1;
                        // For example, with names "a" and "b", /naruto visit foo sends "No ninja
                        // dimension foo; one of: a, b" and returns 0.
                        c.getSource().m_81352_(Component.m_237113_("No ninja dimension " + name
                            + "; one of: " + String.join(", ", NinjaDimensions.names())));
                        return 0;
                    })))
        );
    }

    /** What the mod tells a player about themselves on first join: nature, clan and controls. */
    private static int info(ServerPlayer player) {
        // The nature is announced only if one is set and the clan only if it is non-null.
        // showControls below runs even when the capability is absent.
        ChakraCapability.get(player).ifPresent(data -> {
            if (data.hasNature()) ChakraEvents.announceNature(player, data.getNature());
            if (data.getClan() != null) ChakraEvents.announceClan(player, data.getClan());
        });
        ChakraEvents.showControls(player);
        return 1;
    }
}
