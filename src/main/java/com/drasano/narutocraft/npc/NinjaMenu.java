/*
 * Runs the server side of the ninja menu. It turns the player's ChakraData into NinjaMenuPacket
 * snapshots and applies each NinjaMenuActionPacket sent back by the client. Every action checks
 * its client-supplied indices against enum or squad-list bounds, and the setup state where it
 * applies, before changing data. Squad members are stored as a profile id, an entity UUID and a
 * stance, and find resolves the UUID to a loaded entity. Most squad-changing actions end by
 * calling openMenu again, so the client redraws from fresh server state.
 */
package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.NinjaActions;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NinjaMenuActionPacket;
import com.drasano.narutocraft.network.NinjaMenuPacket;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;
import com.drasano.narutocraft.world.VillageFinder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;

/**
 * Server side of the ninja menu: opens it for a player and validates every
 * action the client sends from it. The client only renders what it is handed.
 */
public final class NinjaMenu {
    /**
     * Ryo charged by resummon, only when a fresh entity has to be spawned, through
     * ChakraData.spendRyo.
     */
    public static final long RESUMMON_FEE = 500;

    private NinjaMenu() {}

    /**
     * Sends the menu packet for the first-time setup screen.
     */
    public static void openSetup(ServerPlayer player, ChakraData data) {
        // The true flag marks the setup screen, and the member list is empty. The configured
        // clan-selection rule travels as its enum ordinal.
        ModNetwork.sendToPlayer(player, new NinjaMenuPacket(true,
                NarutoConfig.SERVER.clanSelection.get().ordinal(), List.of()));
    }

    /**
     * Builds one Member per squad entry in squad order, so a row's index on the client is the same
     * index that SET_STANCE, DISMISS and RESUMMON later read from packet.a().
     */
    public static void openMenu(ServerPlayer player, ChakraData data) {
        List<NinjaMenuPacket.Member> members = new ArrayList<>();
        for (NinjaProgress.SquadMember m : data.progress().squad()) {
            Entity e = find(player, m);
            ShinobiProfile profile = ShinobiProfile.byId(m.profileId());
            // A loaded entity supplies its own display name. Otherwise a translatable key is used,
            // falling back to the profile's displayName, or to the raw profile id when the profile
            // is unknown.
            Component name = e != null
                    ? e.m_5446_()
                    : Component.m_264568_("entity.narutocraft." + m.profileId(),
                    profile == null ? m.profileId() : profile.displayName);
            // Nearby needs a live ShinobiEntity less than 96 blocks from the player. An unloaded
            // member is never nearby.
            boolean nearby = e instanceof ShinobiEntity s && s.m_6084_() && s.m_20270_(player) < 96;
            // With no loaded entity, health shows 0 and the maximum comes from the profile, or 20
            // when the profile is unknown.
            float health = e instanceof ShinobiEntity s ? s.m_21223_() : 0f;
            float max = e instanceof ShinobiEntity s ? s.m_21233_()
                    : (profile == null ? 20 : (float) profile.maxHealth);
            // The strength shown is the amplifier plus one, so amplifier 0 shows as 1. An unknown
            // profile shows 1.
            members.add(new NinjaMenuPacket.Member(m.profileId(), name, health, max,
                    profile == null ? 1 : profile.strengthAmplifier + 1, nearby, m.stance().ordinal()));
        }
        ModNetwork.sendToPlayer(player, new NinjaMenuPacket(false,
                NarutoConfig.SERVER.clanSelection.get().ordinal(), members));
    }

    /**
     * Checks every server level for the member's UUID and returns the first match. Returns null
     * when no level has that entity loaded.
     */
    private static Entity find(ServerPlayer player, NinjaProgress.SquadMember member) {
        for (ServerLevel level : player.f_8924_.m_129785_()) {
            Entity e = level.m_8791_(member.entityId());
            if (e != null) return e;
        }
        return null;
    }

    /** Server-side handler for every action the menu can send. */
    public static void handle(ServerPlayer player, ChakraData data, NinjaMenuActionPacket packet) {
        // The rule is read once per packet, and the setup-only cases compare against it.
        NarutoConfig.ClanSelection rule = NarutoConfig.SERVER.clanSelection.get();
        // True until FINISH_SETUP runs. The setup-only actions return early once it is false.
        boolean setup = !data.progress().isSetupDone();

        switch (packet.action()) {
            case OPEN_MENU -> openMenu(player, data);
            case CHOOSE_VILLAGE -> {
                // Rejects out-of-range ordinals from the client before they can index
                // Village.values().
                if (!setup || packet.a() < 0 || packet.a() >= Village.values().length) return;
                data.setVillage(Village.values()[packet.a()]);
            }
            case REROLL_CLAN -> {
                if (!setup || rule != NarutoConfig.ClanSelection.ROLL_WITH_REROLL
                        || data.progress().freeRerollUsed()) return;
                // Loops until Clan.random gives a clan different from the current one, so a reroll
                // always changes the clan.
                Clan next = data.getClan();
                while (next == data.getClan()) next = Clan.random(player.m_217043_());
                data.setClan(next);
                // Refills chakra to the maximum that getMaxChakra reports after the clan change.
                data.setChakra(data.getMaxChakra());
                // Marks the single free reroll as spent, so a second REROLL_CLAN packet stops at
                // the freeRerollUsed check.
                data.useFreeReroll();
                ChakraEvents.announceClan(player, next);
            }
            case CHOOSE_CLAN -> {
                if (!setup || rule != NarutoConfig.ClanSelection.CHOOSE
                        || packet.a() < 0 || packet.a() >= Clan.values().length) return;
                data.setClan(Clan.values()[packet.a()]);
                data.setChakra(data.getMaxChakra());
            }
            case CHOOSE_NATURE -> {
                if (!setup || rule != NarutoConfig.ClanSelection.CHOOSE
                        || packet.a() < 0 || packet.a() >= ChakraNature.values().length) return;
                data.setNature(ChakraNature.values()[packet.a()]);
            }
            case FINISH_SETUP -> {
                if (!setup) return;
                // A player who finishes without choosing a village ends up in LEAF.
                if (data.progress().village() == null) data.setVillage(Village.LEAF);
                // For example, finishing as MISSING takes 10 standing from every village, while
                // finishing as LEAF adds 20 with LEAF only.
                if (data.progress().village() == Village.MISSING) {
                    for (Village v : Village.values()) data.addReputation(v, -10);
                } else {
                    data.addReputation(data.progress().village(), 20);
                }
                // Marked done before the loadout and welcome, so any later setup-only packet is
                // rejected.
                data.setSetupDone(true);
                NinjaActions.fillLoadout(data); // starting loadout
                player.m_213846_(Lang.tr("message.narutocraft.setup_done",
                                "Welcome, %s ninja of the %s!",
                                data.getClan().displayComponent().m_130940_(data.getClan().color),
                                data.progress().village().displayComponent().m_130940_(data.progress().village().color))
                        .m_130940_(ChatFormatting.GOLD));
                VillageFinder.welcomeHome(player, data.progress().village());
            }
            case SET_STANCE -> {
                List<NinjaProgress.SquadMember> squad = data.progress().squad();
                // packet.a() is the squad index and packet.b() is the stance ordinal, and both
                // must be in range.
                if (packet.a() < 0 || packet.a() >= squad.size()
                        || packet.b() < 0 || packet.b() >= NinjaProgress.Stance.values().length) return;
                NinjaProgress.SquadMember m = squad.get(packet.a());
                NinjaProgress.Stance stance = NinjaProgress.Stance.values()[packet.b()];
                // Builds the record again with the same profile and entity id and only the stance
                // changed, then stores it through addSquadMember.
                data.addSquadMember(new NinjaProgress.SquadMember(m.profileId(), m.entityId(), stance));
                // Also applies the stance to the live entity when it is loaded. An unloaded one
                // keeps the stored stance for its next summon.
                if (find(player, m) instanceof ShinobiEntity s) s.setStance(stance);
                openMenu(player, data);
            }
            case DISMISS -> {
                List<NinjaProgress.SquadMember> squad = data.progress().squad();
                if (packet.a() < 0 || packet.a() >= squad.size()) return;
                NinjaProgress.SquadMember m = squad.get(packet.a());
                // Clears the leader only when this player is the entity's recorded leader.
                if (find(player, m) instanceof ShinobiEntity s && player.m_20148_().equals(s.getLeaderId())) {
                    s.setLeader(null);
                }
                // Removes the entry even when the entity cannot be found.
                data.removeSquadMember(m.entityId());
                openMenu(player, data);
            }
            case RESUMMON -> {
                resummon(player, data, packet.a());
            }
            case RENAME_SQUAD -> {
                // Keeps only letters, digits, spaces, apostrophes and hyphens, then trims. For
                // example, "Team <7>!" becomes "Team 7". The result can be empty.
                String name = packet.text().replaceAll("[^\\p{L}\\p{N} '\\-]", "").trim();
                data.setSquadName(name);
                openMenu(player, data);
            }
            case UNLOCK_NATURE -> unlockNature(player, data, packet.a());
            case BOARD_ACCEPT -> MissionBoard.accept(player, data, packet.a());
            case GO_HOME -> {
                // Only available once setup is done.
                if (!setup) VillageFinder.tripHome(player, data.progress().village());
            }
            case BARYON_CONFIRM -> {
                // Only valid while Baryon Mode is the selected jutsu and the bound beast is
                // Kurama.
                if (data.getSelected() != Jutsu.BARYON_MODE || data.getBeast() != TailedBeast.KURAMA) return;
                // The flag is raised only for this one playerCast call and lowered right after, so
                // it does not carry into later casts. Cast messages go to the action bar.
                data.baryonConfirmed = true;
                JutsuHandler.playerCast(player, data, message -> player.m_5661_(message, true));
                data.baryonConfirmed = false;
            }
            case DEFECT -> {
                // Defecting costs the most standing with the old village, and some with every other one.
                Village old = data.progress().village();
                // Rejected during setup, with no village set, or when the player is already
                // MISSING.
                if (setup || old == null || old == Village.MISSING) return;
                data.setVillage(Village.MISSING);
                for (Village v : Village.values()) {
                    // The loop covers every village, MISSING included. Defecting from LEAF gives
                    // -40 with LEAF and -10 with each other village.
                    data.addReputation(v, v == old ? -40 : -10);
                }
                player.m_213846_(Lang.tr("message.narutocraft.defected",
                                "You scratch through your headband. You are a missing-nin of the %s now.",
                                old.displayComponent().m_130940_(old.color))
                        .m_130940_(ChatFormatting.DARK_RED));
                // Calls ChakraEvents.sync after the village and reputation change, then reopens
                // the menu.
                ChakraEvents.sync(player, data);
                openMenu(player, data);
            }
            default -> { }
        }
    }

    /**
     * Summons a squad member back to the leader — instantly if still nearby,
     * otherwise as a fresh entity for a fee.
     */
    private static void resummon(ServerPlayer player, ChakraData data, int index) {
        List<NinjaProgress.SquadMember> squad = data.progress().squad();
        // Out-of-range indices from the client are ignored.
        if (index < 0 || index >= squad.size()) return;
        NinjaProgress.SquadMember m = squad.get(index);

        Entity existing = find(player, m);
        // Close enough (and alive): just drag them over — no fee.
        if (existing instanceof ShinobiEntity s && s.m_6084_()
                && s.m_9236_() == player.m_9236_() && s.m_20270_(player) < 96) {
            s.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            return;
        }

        ShinobiProfile profile = ShinobiProfile.byId(m.profileId());
        // Returns before any fee is taken when the profile or its registered entity type is
        // missing.
        if (profile == null || ModEntities.SHINOBI.get(profile) == null) return;

        // Charge the re-summon fee; creative players are exempt.
        if (!player.m_7500_() && !data.spendRyo(RESUMMON_FEE)) {
            player.m_5661_(Lang.tr("message.narutocraft.cant_afford", "You can't afford that.")
                            .m_130940_(ChatFormatting.RED),
                    true);
            return;
        }

        // The old entity is discarded whatever its state, including dead or in another level, so
        // two bodies never share one squad entry.
        if (existing != null) existing.m_146870_();

        ServerLevel level = player.m_284548_();
        ShinobiEntity npc = ModEntities.SHINOBI.get(profile).get().m_20615_(level);
        if (npc == null) return;
        // The aim point is two blocks along the look direction with vertical look ignored. For
        // example, facing +X gives the player's position plus (2, 0, 0). safeSpot searches around
        // it, and when it finds nothing the npc uses the player's position.
        Vec3 spot = JutsuHandler.safeSpot(level, npc,
                player.m_20182_().m_82549_(player.m_20154_().m_82542_(2.0, 0.0, 2.0)), 3, 3);
        if (spot == null) spot = player.m_20182_();
        // Faces the npc the way the player faces, with pitch 0.
        npc.m_7678_(spot.f_82479_, spot.f_82480_, spot.f_82481_, player.m_146908_(), 0);
        // Finalizes the spawn with the local difficulty as MOB_SUMMONED before adding it to the
        // level.
        npc.m_6518_(level, level.m_6436_(npc.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(npc);
        // Leader and stance are set after the entity joins the level.
        npc.setLeader(player);
        npc.setStance(m.stance());
        // Re-record under the fresh entity id.
        data.replaceSquadMember(m.entityId(),
                new NinjaProgress.SquadMember(m.profileId(), npc.m_20148_(), m.stance()));

        // Twenty poof particles, one block above the npc's feet.
        Effects.burst(level, ModParticles.POOF.get(),
                npc.m_20182_().m_82520_(0.0, 1.0, 0.0), 20, 0.5, 0.03);
        level.m_5594_(null, npc.m_20183_(), ModSounds.JUTSU_SUMMON.get(),
                SoundSource.PLAYERS, 1f, 1f);
        openMenu(player, data);
    }

    /** Unlocks an extra chakra nature — a second one, then a third. */
    private static void unlockNature(ServerPlayer player, ChakraData data, int natureId) {
        if (natureId < 0 || natureId >= ChakraNature.values().length) return;
        ChakraNature nature = ChakraNature.values()[natureId];
        // Counts only the extra natures, not the starting one.
        int have = data.progress().extraNatures().size();
        int ninjutsu = data.progress().level(NinjaStat.NINJUTSU);
        // The trials climb with you: 10 Ninjutsu for 2nd Nature, 25 for 3rd.
        boolean allowed = (have == 0 && data.getRank().atLeast(NinjaRank.CHUNIN) && ninjutsu >= 10)
                || (have == 1 && data.getRank().atLeast(NinjaRank.JONIN) && ninjutsu >= 25);
        // Also refuses a nature the player already has.
        if (!allowed || data.hasNature(nature)) return;

        data.addExtraNature(nature);
        player.m_213846_(Lang.tr("message.narutocraft.nature_learned",
                        "You can now mould %s chakra!",
                        nature.displayComponent().m_130944_(nature.color, ChatFormatting.BOLD))
                .m_130940_(ChatFormatting.AQUA));
        // Both unlocks award the same advancement.
        Advancements.award(player, "ninja/second_nature");
        openMenu(player, data);
    }
}
