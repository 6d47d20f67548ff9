package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.jutsu.parts.Delivery;
import com.drasano.narutocraft.registry.ModEffects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

/**
 * Shadow Possession (影真似の術). The caster's shadow crawls along the ground to
 * the first enemy it reaches. Unless the victim stands in bright block light,
 * it is held for {@link #HOLD_TICKS} and dragged along with every step the
 * caster takes. Hurting the caster breaks the hold.
 */
public final class ShadowPossession {
    private ShadowPossession() {}

    /**
     * Strong references to the victims, one per caster; a new hold replaces the old map entry but
     * not the old tick loop.
     */
    private static final Map<UUID, LivingEntity> LINKS = new HashMap<>();

    public static final double SPEED = 0.35;
    public static final int HOLD_TICKS = 120; // 6 s tether

    /** Shadow reach: 8 blocks plus a bonus from the level's sky darkening. */
    public static double range(JutsuHandler.Cast c) {
        // Example: a sky-darkening value of 5 gives 8 + 4 = 12 blocks.
        return 8 + c.level().m_7445_() * 0.8;
    }

    /** True when the victim stands in block light bright enough to burn the shadow away. */
    public static boolean litAway(LivingEntity victim) {
        // Only block light counts, so daylight never frees a victim; level 14 or higher does.
        return victim.m_9236_().m_45517_(
                LightLayer.BLOCK,
                BlockPos.m_274446_(victim.m_20182_())) >= 14;
    }

    public static boolean cast(JutsuHandler.Cast c) {
        double range = range(c);
        new Delivery.GroundCrawl(range, SPEED, (cast, head) ->
                Effects.burst(cast.level(), Effects.dust(0x0A0A0A, 1.4F),
                        head.m_82520_(0, 0.05, 0), 4, 0.25, 0))
                .deliver(c, (victim, shadow) -> catchVictim(c, victim));
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_144212_, 1.2F, 0.6F);
        return true;
    }

    /** The shadow closes on a body. */
    static void catchVictim(JutsuHandler.Cast c, LivingEntity victim) {
        if (litAway(victim)) {
            Effects.burst(c.level(), Effects.dust(0xFFE8A0, 1.0F),
                    victim.m_20182_(), 8, 0.4, 0.02);
            c.feedback(Lang.tr("message.narutocraft.shadow_lit",
                    "The light burned your shadow away"));
            return;
        }
        LivingEntity caster = c.caster();
        LINKS.put(caster.m_20148_(), victim);
        JutsuHandler.root(victim, HOLD_TICKS);
        // While held, the victim is moved by the caster's position delta each tick
        final Vec3[] last = {caster.m_20182_()};
        Scheduler.repeat(c.level(), 1, HOLD_TICKS, lvl -> {
            // A newer hold has replaced this one
            if (LINKS.get(caster.m_20148_()) != victim) return;
            if (caster.m_6084_() && victim.m_6084_()) {
                Vec3 now = caster.m_20182_();
                Vec3 step = now.m_82546_(last[0]);
                last[0] = now;
                // Moves smaller than 0.01 blocks are skipped as jitter, and jumps of 4 blocks or
                // more (teleports) are not copied onto the victim.
                if (step.m_82556_() > 1.0e-4 && step.m_82556_() < 16.0) {
                    // Stop the victim short of any block in the way
                    Vec3 to = JutsuHandler.lastFreeAlong(lvl, victim,
                            victim.m_20182_(), victim.m_20182_().m_82549_(step));
                    victim.m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);
                }
                // The dragged shadow trails between the two of you
                if (lvl.m_46467_() % 4 == 0) {
                    Effects.line(lvl, Effects.dust(0x0A0A0A, 1.2F),
                            caster.m_20182_().m_82520_(0, 0.05, 0),
                            victim.m_20182_().m_82520_(0, 0.05, 0), 0.3, 1, 0.02);
                }
            } else {
                LINKS.remove(caster.m_20148_());
            }
        });
        // The two-argument remove only deletes the entry if it still points at this victim, so a
        // newer hold survives.
        Scheduler.later(c.level(), HOLD_TICKS, lvl -> LINKS.remove(caster.m_20148_(), victim));
    }

    /** The currently held victim of this caster, if any. */
    public static LivingEntity heldBy(LivingEntity caster) {
        return LINKS.get(caster.m_20148_());
    }

    /** Break the hold and free the victim. */
    public static void breakLink(LivingEntity caster) {
        LivingEntity v = LINKS.remove(caster.m_20148_());
        // Only the root effect is lifted; the drag loop stops on its own once the link is gone.
        if (v != null) v.m_21195_(ModEffects.ROOTED.get());
    }
}
