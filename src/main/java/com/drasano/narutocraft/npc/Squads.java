package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Squads: a squad is a scoreboard team whose name carries the "ncsq_"
 * prefix. A leader invites players (with a cooldown), invited players
 * accept, and members can leave; an emptied team is removed.
 */
public final class Squads {
    private static final String PREFIX = "ncsq_";

    /** Pending invites: invited player → the leader who invited them. */
    private static final Map<UUID, UUID> INVITES = new HashMap<>();

    private Squads() {
    }

    private static String teamName(ServerPlayer leader) {
        // The first eight characters of the leader's UUID; two leaders sharing that prefix would
        // map to the same team name.
        return PREFIX + leader.m_20148_().toString().substring(0, 8);
    }

    /** The squad team a player belongs to, or null. */
    public static PlayerTeam teamOf(ServerPlayer player) {
        var team = player.m_36329_().m_83500_(player.m_6302_());
        // Only teams with the prefix count, so a player on some other scoreboard team reads as
        // squadless.
        return team != null && team.m_5758_().startsWith(PREFIX) ? team : null;
    }

    private static PlayerTeam ensureTeam(ServerPlayer leader) {
        var existing = teamOf(leader);
        // A leader already in a squad reuses it, so inviting again never makes a second team.
        if (existing != null) return existing;
        var board = leader.m_36329_();
        var team = board.m_83489_(teamName(leader));
        // Reuses a leftover team of the same name if one still exists, rather than creating a
        // duplicate.
        if (team == null) team = board.m_83492_(teamName(leader));
        // Display name is the squad's chosen name or a default; the prefix
        // shows it in aqua; friendly fire is off.
        String name = ChakraCapability.get(leader).map(d -> d.progress().squadName()).orElse("");
        Component display = name.isEmpty()
                ? Lang.tr("squad.narutocraft.default_name", "%s's Squad", leader.m_7755_())
                : Component.m_237113_(name);
        team.m_83353_(display);
        team.m_83360_(Component
                .m_237113_("[").m_7220_(display).m_130946_("] ")
                .m_130940_(ChatFormatting.AQUA));
        team.m_83355_(false);
        // Adding the leader here makes them the first member even before anyone accepts.
        board.m_6546_(leader.m_6302_(), team);
        return team;
    }

    /** Per-leader invite cooldown, by game time in ticks. */
    private static final Map<UUID, Long> LAST_INVITE = new HashMap<>();

    /** Invites a player; the leader (creating the squad if needed) is the
     *  first member. */
    public static void invite(ServerPlayer leader, ServerPlayer target) {
        if (leader == target) return;
        long now = leader.f_8924_.m_129783_().m_46467_();
        Long last = LAST_INVITE.get(leader.m_20148_());
        // Cooldown of 100 ticks. The now >= last check lets an invite through when game time has
        // moved backwards, instead of blocking it until the old time is reached again.
        if (last != null && now - last < 100L && now >= last) {
            return; // still on cooldown
        }
        LAST_INVITE.put(leader.m_20148_(), now);
        ensureTeam(leader);
        // Only one pending invite per target; a newer invite replaces the earlier leader.
        INVITES.put(target.m_20148_(), leader.m_20148_());
        leader.m_213846_(Lang.tr("message.narutocraft.squad_invited", "Invited %s to your squad.",
                target.m_7755_()).m_130940_(ChatFormatting.AQUA));
        target.m_213846_(Lang.tr("message.narutocraft.squad_invite",
                "%s invites you to their squad. Type /naruto squad accept to join.",
                leader.m_7755_()).m_130940_(ChatFormatting.AQUA));
    }

    /** Accepts a pending invite. */
    public static void accept(ServerPlayer player) {
        // The invite is removed even if the leader has gone offline, so it can't be accepted
        // later.
        UUID leaderId = INVITES.remove(player.m_20148_());
        ServerPlayer leader = leaderId == null ? null
                : player.f_8924_.m_6846_().m_11259_(leaderId);
        if (leader == null) {
            player.m_213846_(Lang.tr("message.narutocraft.squad_no_invite", "You have no squad invitation.")
                    .m_130940_(ChatFormatting.RED));
            return;
        }
        // Joins the leader's current squad, creating one again if the leader left in the meantime.
        var team = ensureTeam(leader);
        player.m_36329_().m_6546_(player.m_6302_(), team);
        // Runs after the join, so the new member gets the message too.
        for (ServerPlayer member : members(player)) {
            member.m_213846_(Lang.tr("message.narutocraft.squad_joined", "%s joined the squad!", player.m_7755_())
                .m_130940_(ChatFormatting.GREEN));
        }
        Advancements.award(player, "missions/squad_team_up");
    }

    /** Leaves the current squad (deleting it when empty). */
    public static void leave(ServerPlayer player) {
        var team = teamOf(player);
        if (team == null) return;
        player.m_36329_().m_6519_(player.m_6302_(), team);
        player.m_213846_(Lang.tr("message.narutocraft.squad_left", "You left the squad.").m_130940_(ChatFormatting.GRAY));
        // The last member to leave removes the team from the scoreboard.
        if (team.m_6809_().isEmpty()) player.m_36329_().m_83475_(team);
    }

    /** Online members of the player's squad (just themselves when solo). */
    public static List<ServerPlayer> members(ServerPlayer player) {
        List<ServerPlayer> out = new ArrayList<>();
        var team = teamOf(player);
        if (team == null) {
            out.add(player);
            return out;
        }
        for (String name : team.m_6809_()) {
            // Members are looked up by name and offline ones are skipped, so the list holds online
            // players only.
            ServerPlayer p = player.f_8924_.m_6846_().m_11255_(name);
            if (p != null) out.add(p);
        }
        return out;
    }
}
