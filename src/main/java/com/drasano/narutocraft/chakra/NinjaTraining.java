package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.config.NarutoRules;
import com.drasano.narutocraft.item.Gear;
import com.drasano.narutocraft.item.GearEffects;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/**
 * Ongoing ways a player gets stronger by playing the mod: meditation builds Chakra
 * Control, and leg weights speed up Taijutsu and Stamina training.
 *
 * <p>Stat gains are funnelled through here so gear bonuses, the server's rules and
 * level-up feedback are applied in one place.
 */
public final class NinjaTraining {

    private NinjaTraining() {}

    /** Where each player's meditation stillness was anchored, and when it started. */
    private static final Map<UUID, Long> STILL_SINCE = new HashMap<>();
    private static final Map<UUID, Vec3> STILL_AT = new HashMap<>();

    /**
     * Adds XP to one stat, scaled by the server's XP-rate rule, with feedback. Taijutsu
     * and Stamina gains are tripled while leg weights are worn.
     */
    public static void train(ServerPlayer player, NinjaStat stat, int xp) {
        // If the player has no chakra capability, nothing is trained and no feedback is given.
        ChakraCapability.get(player).ifPresent(data -> {
            double rule = NarutoRules.xpMultiplier(player.m_9236_());
            if ((stat == NinjaStat.TAIJUTSU || stat == NinjaStat.STAMINA)
                    && GearEffects.wearing(player, Gear.LEG_WEIGHTS)) {
                // Triples whatever the server's rate already gives, e.g. a 2.0 rule becomes 6.0.
                rule *= 3.0;
            }
            // Every call grants at least 1 XP, even when the rule rounds the gain down to 0 or a
            // negative value.
            int gained = (int) Math.max(1, Math.round(xp * rule));
            // Feedback and the advancement hook only fire when addStatXp returns true.
            if (data.addStatXp(stat, gained)) {
                int level = data.progress().level(stat);
                player.m_5661_(
                        Lang.tr("message.narutocraft.stat_up", "%s rose to level %s!",
                                stat.displayComponent(), level).m_130940_(ChatFormatting.AQUA), true);
                player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.UI_SCROLL_LEARN.get(),
                        SoundSource.PLAYERS, 0.6f, 1.2f);
                Advancements.onStatLevel(player, stat, level);
            }
        });
    }

    /**
     * Meditation passively builds Chakra Control over time (≈ +6 every 10 seconds of
     * standing still while sneaking) and restores some chakra.
     */
    public static void meditation(ServerPlayer player, ChakraData data) {
        UUID id = player.m_20148_();
        if (!player.m_6144_() || !player.m_20096_()) {
            STILL_SINCE.remove(id);
            STILL_AT.remove(id);
            return;
        }
        Vec3 pos = player.m_20182_();
        // Stores the current position each tick, so the stillness test compares against the
        // previous tick, not the spot where stillness began.
        Vec3 last = STILL_AT.put(id, pos);
        long now = player.m_9236_().m_46467_();
        // Compares squared distance, so moving more than 0.1 blocks in one tick restarts the
        // 10-second timer.
        if (last == null || last.m_82557_(pos) > 0.01) {
            STILL_SINCE.put(id, now);
            return;
        }
        long since = STILL_SINCE.getOrDefault(id, now);
        if (now - since < 200) return; // still settling (10 s of stillness)
        // Restarting the timer here gives one reward per 200 ticks of continued stillness.
        STILL_SINCE.put(id, now);

        Advancements.award(player, "academy/meditate");
        // Restores 15% of max chakra, e.g. 60 for a 400-chakra Jonin.
        data.addChakra(data.getMaxChakra() * 0.15f);
        train(player, NinjaStat.CHAKRA_CONTROL, 6);
        // Calm breathing visuals.
        player.m_284548_().m_8767_(ParticleTypes.f_123809_,
                pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_, 20, 0.5, 0.5, 0.5, 0.2);
        // Once the player is strong enough, point them at the Sage Mode trial.
        if (!data.progress().isSageTrained() && data.getRank().atLeast(NinjaRank.JONIN)) {
            player.m_5661_(Lang.tr(
                            "message.narutocraft.meditate_hint_sage",
                            "You feel calm. (The Sage Mode trial in your Quest Book starts at Mount Myoboku.)")
                    .m_130940_(ChatFormatting.GRAY), true);
        }
    }
}
