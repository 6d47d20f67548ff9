package com.drasano.narutocraft.jutsu.parts;

import com.drasano.narutocraft.jutsu.JutsuEffect;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.LivingEntity;

/**
 * A {@link JutsuEffect} assembled from parts: a delivery ({@link Delivery}), one or more payloads
 * ({@link Payload#of(Payload...)}), optional twists ({@link Twist}), and an optional wind-up
 * ({@link #windup}). Immutable — the {@code with} helpers return a new instance.
 *
 * <ul>
 *   <li>{@link #cast} runs any wind-up delay, then hands the delivery a pre-wired {@link Hits}
 *       callback, so a delivery only has to say <em>where</em> the effect lands. It scales every
 *       enemy hit by the {@link Twist}s, applies the payload, and fires the twists' on-land/after hooks.</li>
 *   <li>{@link #playKey()} identifies the combination of delivery, payload kinds, twist ids and
 *       wind-up bucket.</li>
 * </ul>
 */
public record ComposedJutsu(Windup windup, Delivery delivery, Payload payload,
                             List<Twist> twists) implements JutsuEffect {

    /**
     * Starts with no wind-up, no twists and an immutable empty twist list, so later with() calls
     * can copy it safely.
     */
    public static ComposedJutsu of(Delivery delivery, Payload payload) {
        return new ComposedJutsu(Windup.NONE, delivery, payload, List.of());
    }

    public ComposedJutsu with(Twist... more) {
        List<Twist> all = new ArrayList<>(twists);
        all.addAll(List.of(more));
        // List.copyOf keeps the twist list immutable, so instances sharing it stay independent.
        return new ComposedJutsu(windup, delivery, payload, List.copyOf(all));
    }

    public ComposedJutsu and(Payload more) {
        // Payload.of flattens nested composites, so chaining and() never builds deeper than one
        // level.
        return new ComposedJutsu(windup, delivery, Payload.of(payload, more), twists);
    }

    public ComposedJutsu windup(Windup w) {
        return new ComposedJutsu(w, delivery, payload, twists);
    }

    @Override
    public boolean cast(JutsuHandler.Cast c) {
        // Any single twist can veto; the first false stops the check and nothing is delivered.
        for (Twist t : twists) if (!t.canCast(c)) return false;

        List<LivingEntity> reached = new ArrayList<>();
        Hits hits = (victim, from) -> {
            // The caster and allies take the payload unscaled and skip onLand; only enemies are
            // shaped by twists.
            boolean enemy = victim != c.caster() && !JutsuHandler.isAlly(c.caster(), victim);
            float scale = 1f;
            // Twist scales multiply, e.g. 1.5 and 0.5 give 0.75; any zero factor makes the product
            // zero.
            if (enemy) for (Twist t : twists) scale *= t.scale(c, victim);
            // A non-positive product skips the victim entirely: no payload, no onLand, not added
            // to reached.
            if (scale <= 0f) return;

            payload.apply(c, victim, from, scale);
            if (enemy) for (Twist t : twists) t.onLand(c, victim, from, payload);
            reached.add(victim);
        };

        // With a wind-up the delivery runs later, so its boolean result can't decide this cast;
        // the cast counts as successful.
        if (windup.ticks() > 0) {
            windup.warn(c, 40.0);
            Scheduler.later(c.level(), windup.ticks(), level -> {
                // A caster who died during the wind-up delivers nothing.
                if (c.caster().m_6084_()) delivery.deliver(c, hits);
            });
            // Runs immediately, before the delayed delivery, so reached is normally still empty
            // here.
            for (Twist t : twists) t.afterCast(c, reached);
            return true;
        }

        // A delivery that reports failure fails the cast and skips afterCast.
        if (!delivery.deliver(c, hits)) return false;
        for (Twist t : twists) t.afterCast(c, reached);
        return true;
    }

    /** Key built from delivery kind, sorted payload kinds, sorted twist ids (except {@code _}-prefixed ones) and wind-up bucket. */
    public String playKey() {
        // Copied before sorting because kinds() may return an immutable list.
        List<String> kinds = new ArrayList<>(payload.kinds());
        kinds.sort(null);
        // Ids are sorted so the same twists in any order give the same key.
        List<String> ids = twists.stream().map(Twist::id).filter(s -> !s.startsWith("_")).sorted().toList();
        return delivery.kind() + "|" + String.join("+", kinds) + "|"
                + String.join("+", ids) + "|" + windup.bucket();
    }

    /** A short human description, e.g. {@code "cone -> splash, knockback [mastery]"}. */
    public String describe() {
        // Unlike playKey, keeps payload and twist order and includes underscore-prefixed ids.
        return delivery.kind() + " -> " + String.join(", ", payload.kinds())
                + (twists.isEmpty() ? "" : " [" + twists.stream().map(Twist::id)
                .collect(Collectors.joining(", ")) + "]");
    }
}
