package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Amaterasu, the black flame.
 *
 * <p>The tag that carries the flame is kept as a game time. The caster remembers
 * the fires it lit, which is what lets a second cast put them out.
 */
public final class Amaterasu {

    /** How long it burns, in ticks. */
    public static final int BURN_TICKS = 160;

    /** The tag that keeps the flame lit. */
    public static final String UNTIL = "narutocraft_amaterasu_until";

    private Amaterasu() {}

    /**
     * Each caster's lit flames, so a second cast puts them out instead of
     * lighting another.
     */
    private static final Map<UUID, Set<UUID>> FLAMES = new HashMap<>();

    public static boolean burning(LivingEntity e) {
        // A missing tag reads as zero, so an entity never ignited is not burning; the flame counts
        // as lit strictly before its end time.
        return e.getPersistentData().m_128454_(UNTIL) > e.m_9236_().m_46467_();
    }

    public static boolean cast(JutsuHandler.Cast c) {
        // Holds the caster's live flames; the set stays in the map after being emptied, so a later
        // cast finds it empty and lights a new flame.
        Set<UUID> mine = FLAMES.get(c.caster().m_20148_());
        if (mine != null && !mine.isEmpty()) {
            for (UUID id : mine) {
                // Flames whose victims are in another level or unloaded are not found here, yet
                // are still dropped from the set by the clear below.
                Entity e = c.level().m_8791_(id);
                if (e instanceof LivingEntity l) {
                    // Removing the tag makes each scheduled burn tick see a different end time and
                    // stop, which is what actually ends the damage.
                    l.getPersistentData().m_128473_(UNTIL);
                    l.m_20095_();
                    Effects.burst(c.level(), Effects.soft(ParticleTypes.f_123755_),
                            l.m_20182_().m_82520_(0, 1, 0), 12, 0.4, 0.02);
                }
            }
            // Putting out every flame consumes this cast, so nothing new is lit until the next
            // one.
            mine.clear();
            c.feedback(Lang.tr("message.narutocraft.amaterasu_out",
                    "You put out your black flames"));
            return true;
        }

        LivingEntity victim = JutsuHandler.targetOf(c, 30);
        // Requires line of sight as well as a target within 30 blocks, so nothing is lit through
        // walls.
        if (victim == null || !c.caster().m_142582_(victim)) {
            c.feedback(Lang.tr("message.narutocraft.jutsu.look_at_target",
                    "Look at a target within %s blocks", 30));
            return false;
        }
        ignite(c, victim);
        JutsuHandler.selfEffect(c.caster(), new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));

        // Effects are centred at half the victim's height.
        Vec3 at = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0);
        Effects.burst(c.level(), ModParticles.BLACK_FLAME.get(), at, 40, 0.5, 0.05);
        Effects.sound(c.level(), at, ModSounds.DOJUTSU_AMATERASU_IGNITE.get(), 1.2f, 1);
        return true;
    }

    /**
     * Set a flame burning and take note of it. The flame deals damage every
     * ten ticks for as long as its tag still holds this ignition's end time.
     */
    static void ignite(JutsuHandler.Cast c, LivingEntity victim) {
        // With BURN_TICKS at 160, a flame lit at game time 1000 holds 1160 in its tag.
        long until = c.level().m_46467_() + BURN_TICKS;
        // Overwrites any earlier end time, so relighting a burning victim stops the earlier
        // ignition's repeating damage and leaves only this one.
        victim.getPersistentData().m_128356_(UNTIL, until);

        Set<UUID> mine = FLAMES.computeIfAbsent(c.caster().m_20148_(), k -> new HashSet<>());
        mine.add(victim.m_20148_());

        JutsuHandler.hit(c, victim, 6f * c.power());

        // Keep the victim visibly on fire.
        victim.m_20254_(2);

        // Every 10 ticks, 16 times, covers the full 160-tick burn.
        com.drasano.narutocraft.jutsu.Scheduler.repeat(c.level(), 10, BURN_TICKS / 10, level -> {
            // Stop once the victim is dead or the flame was put out or replaced.
            if (!victim.m_6084_()
                    || victim.getPersistentData().m_128454_(UNTIL) != until) return;
            victim.m_20254_(2);
            // Clearing the hurt cooldown lets the 3 damage land even if the victim was hit within
            // the last few ticks.
            victim.f_19802_ = 0;
            JutsuHandler.hit(c, victim, 3f * c.power());
            Effects.burst(level, ModParticles.BLACK_FLAME.get(),
                    victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0), 6, 0.4, 0.02);
            // The loop sound plays only on ticks that are a multiple of 40, so at most a few times
            // per burn.
            if (level.m_46467_() % 40 == 0) {
                Effects.sound(level, victim.m_20182_(), ModSounds.DOJUTSU_AMATERASU_LOOP.get(), 0.7f, 1);
            }
        });

        // Forget the flame once it has burned itself out.
        com.drasano.narutocraft.jutsu.Scheduler.later(c.level(), BURN_TICKS, level -> {
            // Runs even if the flame was put out early or relit; a relit victim is removed here
            // when the first flame's time is up, even while the newer flame still burns.
            Set<UUID> s = FLAMES.get(c.caster().m_20148_());
            if (s != null) s.remove(victim.m_20148_());
        });
    }

    /** How many flames {@code caster} currently has lit. */
    public static int burningFor(net.minecraft.server.level.ServerLevel level, LivingEntity caster) {
        Set<UUID> s = FLAMES.get(caster.m_20148_());
        return s == null ? 0 : s.size();
    }
}
