/*
 * Awards the mod's advancements to a server player, each found by a path under the mod's
 * namespace. check reads the player's chakra data, including rank, stat levels, unlocked jutsu
 * count, beast, Rinnegan, sage training, extra natures, missions, village reputation and beaten
 * invasions. It also scans the carried inventory, and calls award once for each threshold met. No
 * earned state is tracked here, so every milestone already met is requested again on each call.
 * onStatLevel can also be called alone with a single stat's new level.
 */
package com.drasano.narutocraft;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.item.LegendaryWeaponItem;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.world.Invasion;

import java.util.Locale;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Checks and awards the mod's advancements.
 */
public final class Advancements {

    private Advancements() {}

    /** Awards one advancement by path under the narutocraft namespace. */
    public static void award(ServerPlayer player, String path) {
        // Returns before touching anything when either player field is null; f_8924_ is the object
        // the advancement table is looked up from below.
        if (player.f_8924_ == null || player.f_8906_ == null) return;
        // A path with no loaded advancement gives null, so a missing advancement is skipped
        // without error.
        Advancement adv = player.f_8924_.m_129889_().m_136041_(NarutoCraft.id(path));
        if (adv != null) {
            // Only the criterion named "done" is granted, so an advancement is completed here only
            // if that is its criterion.
            player.m_8960_().m_135988_(adv, "done");
        }
    }

    /** Evaluates every advancement that depends on the player's current chakra data. */
    public static void check(ServerPlayer player, ChakraData data) {
        // Ranks.
        for (NinjaRank rank : NinjaRank.values()) {
            // ACADEMY never gets a path; every other rank the current rank is atLeast is awarded
            // in the same pass, so one call can award several rank advancements.
            if (rank != NinjaRank.ACADEMY && data.getRank().atLeast(rank)) {
                award(player, "academy/rank_" + rank.name().toLowerCase(Locale.ROOT));
            }
        }
        // Stat milestones.
        for (NinjaStat stat : NinjaStat.values()) {
            // Routes through onStatLevel so the 10 and 25 milestones of each stat are tested.
            onStatLevel(player, stat, data.progress().level(stat));
        }
        // Jutsu collection.
        int jutsus = Jutsu.unlocked(data).size();
        if (jutsus >= 50) award(player, "collection/jutsu_50");
        // jutsu_all needs the unlocked count to reach the number of Jutsu constants.
        if (jutsus >= Jutsu.values().length) award(player, "collection/jutsu_all");
        // Beasts, bloodlines, sage.
        if (data.getBeast() != null) award(player, "beasts/jinchuriki");
        if (data.hasRinnegan()) award(player, "ninja/rinnegan");
        if (data.progress().isSageTrained()) award(player, "ninja/sage_mode");
        if (!data.progress().extraNatures().isEmpty()) award(player, "ninja/second_nature");
        // Missions, reputation, invasions.
        if (data.progress().missionsDone() >= 50) award(player, "missions/missions_50");
        for (Village village : Village.values()) {
            // Any one village at reputation 50 or more earns the single shared village_friend
            // path; several such villages request it once each.
            if (data.progress().reputation(village) >= 50) award(player, "missions/village_friend");
        }
        for (Invasion invasion : data.beatenInvasions()) {
            // Each beaten invasion maps to its own path built from its id.
            award(player, "missions/invasion_" + invasion.id());
        }
        // Legendary weapons carried.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof LegendaryWeaponItem weapon) {
                award(player, "collection/weapon_" + weapon.weapon().id);
            }
        }
    }

    /** Awards the training milestones reached by a stat's level. */
    public static void onStatLevel(ServerPlayer player, NinjaStat stat, int level) {
        // For example, level 30 awards both the _10 and _25 paths, level 12 only _10, and level 9
        // neither.
        String key = stat.name().toLowerCase(Locale.ROOT);
        if (level >= 10) award(player, "academy/training_" + key + "_10");
        if (level >= 25) award(player, "academy/training_" + key + "_25");
    }
}
