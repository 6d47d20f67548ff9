package com.drasano.narutocraft.jutsu.parts;

import com.drasano.narutocraft.jutsu.JutsuHandler;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * A reusable modifier layered on a {@link ComposedJutsu}. You author a jutsu as
 * delivery + payload, and twists bend it — one twist can be stacked onto any jutsu.
 */
public interface Twist {

    /** Stable id. Ids starting with {@code _} are left out of {@link ComposedJutsu#playKey()}. */
    String id();

    /** What it counters, if anything. Empty = none. */
    default String counter() {
        // Empty string means no counter.
        return "";
    }

    /** Veto the cast. */
    default boolean canCast(JutsuHandler.Cast c) {
        return true;
    }

    /**
     * Scale the payload on every <em>enemy</em> the cast lands on. Not consulted for allies or the caster.
     * A result of zero or less skips the victim.
     */
    default float scale(JutsuHandler.Cast c, LivingEntity victim) {
        // The scales of all twists multiply together; the default 1 leaves damage unchanged.
        return 1f;
    }

    /** Post-land effect per enemy victim. {@code p} is the composed payload. */
    default void onLand(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, Payload p) {
    }

    /** Fired once per cast, after delivery (or once the wind-up is scheduled), with every entity reached so far. */
    default void afterCast(JutsuHandler.Cast c, List<LivingEntity> reached) {
    }
}
