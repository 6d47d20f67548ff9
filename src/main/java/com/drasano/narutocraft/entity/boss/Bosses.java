/*
 * Maps shinobi profile ids to BossBrain constructors. create builds a brain for a boss whose
 * profile id is listed and returns null otherwise, while hasBrain answers the same lookup by id
 * without building anything. hearts reports a count only for a KakuzuBrain.
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;

import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

/**
 * The boss fight brains, keyed by shinobi profile id.
 */
public final class Bosses {

    /**
     * Map.of has overloads for at most ten pairs, and this map already holds ten, so another boss
     * would need Map.ofEntries. The map is immutable.
     */
    private static final Map<String, Function<ShinobiEntity, BossBrain>> BRAINS = Map.of(
            "itachi_uchiha",    ItachiBrain::new,
            "zabuza_momochi",   ZabuzaBrain::new,
            "orochimaru",       OrochimaruBrain::new,
            "gaara",            GaaraBrain::new,
            "kakuzu",           KakuzuBrain::new,
            "hidan",            HidanBrain::new,
            "nagato",           PainBrain::new,
            "obito_uchiha",     ObitoBrain::new,
            "madara_uchiha",    MadaraBrain::new,
            "kaguya_otsutsuki", KaguyaBrain::new);

    private Bosses() {}

    /** Null for profiles that have no boss brain. */
    @Nullable
    public static BossBrain create(ShinobiEntity boss) {
        var factory = BRAINS.get(boss.profile().id);
        // Each call applies the constructor anew, so every boss entity gets its own brain
        // instance.
        return factory == null ? null : factory.apply(boss);
    }

    public static boolean hasBrain(String profileId) {
        return BRAINS.containsKey(profileId);
    }

    /** Kakuzu's heart count, or 0 for any other brain. */
    public static int hearts(@Nullable BossBrain brain) {
        // Any other brain, or null, gives 0, because instanceof is false for null.
        return brain instanceof KakuzuBrain k ? k.hearts() : 0;
    }
}
