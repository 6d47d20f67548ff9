package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.quest.Quests;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Taught jutsu have to be <i>earned</i> - from any teacher. The player has to
 * fight their teacher in a spar: bring the teacher down to the jutsu's
 * rank-scaled yield health and you pass, the jutsu is learned on the spot,
 * and the teacher stops attacking you.
 *
 * <p>Damage to the teacher stops at the yield floor; hits from anyone but the
 * player (or their shadow clones) are blocked. The teacher's hits on the player
 * are scaled down by rank. Falling in battle leaves you at 1 hp, cuts the spar,
 * and locks the jutsu until tomorrow; so does walking more than 40 blocks away,
 * or stretching the spar past 3 minutes.</p>
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class JutsuTrial {
	/**
	 * started is the game tick from which the time limit is measured, not the tick the trial was
	 * requested.
	 */
	private record Trial(UUID player, UUID teacher, Jutsu jutsu, long started) {}

	/**
	 * Keyed by player UUID. A concurrent map because it is read from damage events and the server
	 * tick and changed during iteration.
	 */
	private static final Map<UUID, Trial> ACTIVE = new ConcurrentHashMap<>();

	private static final int TIME_LIMIT = 3600; // 3 minutes of battle
	private static final int MAX_DISTANCE = 40; // walk further and the lesson ends

	private JutsuTrial() {}

	/** Higher-rank jutsu: the teacher yields at less health. */
	private static float yieldAt(NinjaRank rank) {
		// Indexed by rank ordinal, so NinjaRank must have at most five constants in this order; a
		// sixth throws ArrayIndexOutOfBoundsException.
		return new float[] { 0.6f, 0.5f, 0.4f, 0.3f, 0.2f }[rank.ordinal()];
	}

	/** The teacher's hits on the player in a trial land scaled down: a serious spar, not a beatdown. */
	private static float damageScale(NinjaRank rank) {
		// Same ordinal indexing as yieldAt: the lowest rank takes 30% of the teacher's damage and
		// the highest takes it in full.
		return new float[] { 0.3f, 0.45f, 0.6f, 0.8f, 1.0f }[rank.ordinal()];
	}

	public static boolean inTrial(ServerPlayer player) {
		return ACTIVE.containsKey(player.m_20148_());
	}

	/** True if these two are in a trial spar together (either direction). */
	public static boolean sparring(LivingEntity first, LivingEntity second) {
		// Cheap early exit, since this can be called for every pair of entities.
		if (ACTIVE.isEmpty()) return false;
		Trial t = ACTIVE.get(first.m_20148_());
		if (t != null && t.teacher.equals(second.m_20148_())) return true;
		t = ACTIVE.get(second.m_20148_());
		return t != null && t.teacher.equals(first.m_20148_());
	}

	@Nullable
	private static Trial byTeacher(UUID teacher) {
		for (Trial t : ACTIVE.values()) if (t.teacher.equals(teacher)) return t;
		return null;
	}

	public static void start(ServerPlayer player, ShinobiEntity teacher, Jutsu jutsu) {
		// One trial per player and one per teacher; byTeacher relies on a teacher never appearing
		// in two trials.
		if (inTrial(player) || byTeacher(teacher.m_20148_()) != null) return;
		ACTIVE.put(player.m_20148_(), new Trial(
				player.m_20148_(), teacher.m_20148_(), jutsu, player.m_9236_().m_46467_() + 40));
		int yieldPct = Math.round(yieldAt(jutsu.minRank) * 100f);
		tell(player, Lang.tr("message.narutocraft.trial.start",
				"%s: Words won't teach you %s. Beat me in a spar - bring me down to %s%% health!",
				teacher.m_5446_(), jutsu.displayComponent(), yieldPct)
				.m_130940_(ChatFormatting.GOLD));
		tell(player, Lang.tr("message.narutocraft.trial.rules",
				"Your allies can't help. If you fall, walk away or take longer than 3 minutes, the lesson is off until tomorrow.")
				.m_130940_(ChatFormatting.GRAY));
		// Grace period: the teacher squares up and the clock starts a beat later.
		Scheduler.later(player.m_284548_(), 40, level -> {
			if (ACTIVE.containsKey(player.m_20148_()) && teacher.m_6084_()) {
				teacher.m_6710_(player);
				teacher.lockOn();
				Effects.burst(level, ModParticles.CHAKRA_SWIRL.get(),
						teacher.m_20182_().m_82520_(0, 1.0, 0), 20, 0.6, 0.05);
			}
		});
	}

	// ------------------------------------------------------------------
	// duel rules
	// ------------------------------------------------------------------

	@SubscribeEvent
	public static void onDamage(LivingDamageEvent event) {
		if (ACTIVE.isEmpty() || !(event.getEntity().m_9236_() instanceof ServerLevel level)) return;
		LivingEntity victim = event.getEntity();
		Entity source = event.getSource().m_7639_();
		Trial asTeacher = byTeacher(victim.m_20148_());
		if (asTeacher != null) {
			// The teacher: yield to the floor. You (or your shadow clones) finish the spar.
			ServerPlayer hitter = source instanceof ServerPlayer p ? p
					: source instanceof ShadowCloneEntity clone && clone.getOwner() instanceof ServerPlayer owner ? owner : null;
			if (hitter != null && hitter.m_20148_().equals(asTeacher.player)) {
				float floor = victim.m_21233_() * yieldAt(asTeacher.jutsu.minRank);
				// A hit that would drop the teacher to or below the yield floor is trimmed to land
				// exactly on the floor and ends the spar as a pass. Example: 40 max health at
				// yield 0.5 gives a floor of 20, so an 8 damage hit at 24 health is cut to 4.
				if (victim.m_21223_() - event.getAmount() <= floor) {
					event.setAmount(Math.max(0, victim.m_21223_() - floor));
					pass(level, hitter, (ShinobiEntity) victim, asTeacher);
				}
				return;
			}
			// Any damage to a teacher in a trial from a source other than the trial's player or
			// their shadow clones is cancelled, including environmental damage with no source
			// entity.
			event.setCanceled(true); // anyone else strolling in gets blocked
			return;
		}
		if (victim instanceof ServerPlayer player && source != null) {
			Trial t = ACTIVE.get(player.m_20148_());
			// Only hits from this player's own teacher are scaled; everything else reaches the
			// player unchanged.
			if (t == null || !t.teacher.equals(source.m_20148_())) return;
			event.setAmount(event.getAmount() * damageScale(t.jutsu.minRank));
			// The player is kept at 1 health instead of dying, and the spar fails. Example: at 5
			// health, a scaled hit of 6 becomes 4.
			if (player.m_21223_() - event.getAmount() < 1f) {
				event.setAmount(Math.max(0, player.m_21223_() - 1f));
				fail(level, player, t, Lang.tr("message.narutocraft.trial.knocked_down",
						"%s: You're not ready for %s yet. Train and come back tomorrow.", source.m_5446_(), t.jutsu.displayComponent()));
			}
		}
	}

	/** Teacher yielded: teach the jutsu and clean up. */
	private static void pass(ServerLevel level, ServerPlayer player, ShinobiEntity teacher, Trial t) {
		ACTIVE.remove(t.player);
		calm(teacher);
		ChakraCapability.get(player).ifPresent(data -> {
			int cost = NpcInteractions.learnCost(t.jutsu);
			// The level cost is capped at the player's current levels so it never goes negative;
			// creative players pay nothing.
			if (!player.m_7500_()) player.m_6749_(-Math.min(cost, player.f_36078_));
			data.learn(t.jutsu);
			data.setSelected(t.jutsu);
			data.progress().quests().grant(Quests.jutsuQuestId(t.jutsu));
			ChakraEvents.sync(player, data);
		});
		NpcInteractions.markTaught(player, teacher);
		tell(player, Lang.tr("message.narutocraft.trial.passed",
				"%s yields - \"Not bad. Now watch closely.\" You learned %s!", teacher.m_5446_(), t.jutsu.displayComponent().m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD))
				.m_130940_(ChatFormatting.GOLD));
		Effects.spiral(level, ModParticles.CHAKRA_SWIRL.get(), player.m_20182_(), 0.8, 2.0, 20, 0);
		level.m_5594_(null, player.m_20183_(), ModSounds.UI_SCROLL_LEARN.get(), SoundSource.PLAYERS, 1.0f, 1.2f);
	}

	/** Spar over without a pass: calm the teacher down and tell the player why. */
	private static void fail(ServerLevel level, @Nullable ServerPlayer player, Trial t, Component why) {
		ACTIVE.remove(t.player);
		if (level.m_8791_(t.teacher) instanceof ShinobiEntity teacher) {
			calm(teacher);
			// Marking the teacher as taught on failure is what enforces the lockout until the next
			// day.
			if (player != null) NpcInteractions.markTaught(player, teacher); // locked out until tomorrow
		}
		if (player != null) tell(player, why.m_6881_().m_130940_(ChatFormatting.RED));
	}

	private static void tell(ServerPlayer player, Component text) {
		// An empty text is how silent cleanup is requested; without a connection there is nothing
		// to send.
		if (player.f_8906_ != null && !text.getString().isEmpty()) player.m_213846_(text);
	}

	private static void calm(ShinobiEntity teacher) {
		teacher.m_6710_(null);
		teacher.m_6703_(null);
		teacher.m_5634_(teacher.m_21233_()); // sparring dents heal up
	}

	// ------------------------------------------------------------------
	// time limit / distance
	// ------------------------------------------------------------------

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || ACTIVE.isEmpty()) return;
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		// Checked once a second (every 20 ticks), so the time and distance limits can be overshot
		// by up to a second.
		if (server == null || server.m_129921_() % 20 != 0) return;
		// Copied first because fail removes entries while the loop runs.
		for (Trial t : List.copyOf(ACTIVE.values())) {
			ServerPlayer player = server.m_6846_().m_11259_(t.player);
			// If the player is offline, the teacher is looked up in the overworld only, so a
			// teacher in another dimension counts as gone.
			ServerLevel level = player != null ? player.m_284548_() : server.m_129783_();
			Entity teacher = level.m_8791_(t.teacher);
			Component why = null;
			if (player == null || !player.m_6084_()) {
				why = Component.m_237119_(); // silent cleanup
			} else if (!(teacher instanceof ShinobiEntity s) || !s.m_6084_()) {
				why = Lang.tr("message.narutocraft.trial.teacher_gone", "Your teacher is gone - the test is off.");
			} else if (player.m_20270_(teacher) > MAX_DISTANCE) {
				why = Lang.tr("message.narutocraft.trial.walked_away", "You walked away from the test. Come back tomorrow.");
			} else if (level.m_46467_() - t.started > TIME_LIMIT) {
				why = Lang.tr("message.narutocraft.trial.too_slow", "Too slow - the test is over. Come back tomorrow.");
			}
			if (why != null) fail(level, player, t, why);
		}
	}
}
