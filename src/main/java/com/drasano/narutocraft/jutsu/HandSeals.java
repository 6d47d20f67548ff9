package com.drasano.narutocraft.jutsu;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The hand seals used to cast jutsu.
 *
 * <p>Canon techniques carry fixed sequences; seal, summon and charge jutsu without one get a
 * deterministic sequence hashed from their name, so it is always the same.
 */
public final class HandSeals {

    /**
     * The order matters: hashed sequences index Seal.values() modulo 12, so only the first twelve
     * constants can be picked and CROSS is reachable only through canon sequences.
     */
    public enum Seal {
        RAT, OX, TIGER, HARE, DRAGON, SNAKE, HORSE, RAM, MONKEY, BIRD, DOG, BOAR, CROSS
    }

    private static final Map<Jutsu, List<Seal>> CANON = new EnumMap<>(Jutsu.class);
    private static final Map<Jutsu, List<Seal>> ALL = new EnumMap<>(Jutsu.class);

    static {
        // Each string is split on single spaces; a doubled space or an unknown seal name makes
        // valueOf throw and fails class initialisation.
        canon(Jutsu.FIREBALL, "snake ram monkey boar horse tiger");
        canon(Jutsu.PHOENIX_FLOWER, "rat tiger dog ox hare tiger");
        // SUMMONING and SUMMON_NINKEN share one sequence, so match resolves between them by their
        // order in the unlocked list.
        canon(Jutsu.SUMMONING, "boar dog bird monkey ram");
        canon(Jutsu.SUMMON_NINKEN, "boar dog bird monkey ram");
        canon(Jutsu.CHIDORI, "ox hare monkey");
        canon(Jutsu.LIGHTNING_BLADE, "ox hare monkey");
        canon(Jutsu.WATER_DRAGON, "ox monkey hare rat boar bird ox horse bird");
        canon(Jutsu.EARTH_WALL, "tiger hare boar dog");
        canon(Jutsu.SHADOW_POSSESSION, "rat");
        canon(Jutsu.SHADOW_STRANGLE, "rat rat");
        canon(Jutsu.MIND_TRANSFER, "boar");
        canon(Jutsu.WATER_PRISON, "snake ram horse");
        canon(Jutsu.HELL_VIEWING, "snake dog ram");
        canon(Jutsu.TREE_BINDING, "tiger rat snake");
        canon(Jutsu.EDO_TENSEI, "tiger snake dog dragon");
        canon(Jutsu.REAPER_DEATH_SEAL, "snake boar ram hare dog rat bird horse snake");
        canon(Jutsu.FIRE_DRAGON, "snake dragon hare tiger");
        canon(Jutsu.WATER_SHARK, "tiger ox dragon hare bird ram snake");
        canon(Jutsu.KIRIN, "tiger dragon dog");
        canon(Jutsu.WOOD_DOME, "tiger dragon snake");
        canon(Jutsu.DEEP_FOREST, "snake dragon boar tiger");
        canon(Jutsu.FLYING_THUNDER_GOD, "tiger");
        canon(Jutsu.BODY_FLICKER, "tiger");
        canon(Jutsu.SUBSTITUTION, "tiger boar ox dog snake");
        canon(Jutsu.TRANSFORMATION, "dog boar ram");
        canon(Jutsu.CLONE_JUTSU, "ram snake tiger");
        // Clan and lore techniques.
        canon(Jutsu.PURPLE_FLAME_FORMATION, "tiger dog dragon snake");
        canon(Jutsu.ICE_MIRRORS, "tiger snake dragon");
        canon(Jutsu.SEALING_CHAINS, "boar dragon snake");
        canon(Jutsu.TOAD_OIL_FLAME, "horse tiger snake");
        canon(Jutsu.WOOD_DRAGON, "dragon snake tiger");
        canon(Jutsu.LAVA_RELEASE, "horse boar dog");
        canon(Jutsu.BOIL_RELEASE, "snake ram boar");
        // Single-seal techniques.
        canon(Jutsu.SILENT_KILLING, "ram");
        canon(Jutsu.SHADOW_CLONE, "cross");
        canon(Jutsu.MULTI_SHADOW_CLONE, "cross");

        // Runs after every canon call, so CANON is complete when it is consulted here.
        for (Jutsu j : Jutsu.values()) {
            List<Seal> seq = CANON.get(j);
            if (seq == null && (j.pose == Jutsu.Pose.SEAL || j.pose == Jutsu.Pose.SUMMON
                    || j.pose == Jutsu.Pose.CHARGE)) {
                seq = hashed(j); // seal-cast jutsu without a canon sequence still get one
            }
            // Jutsu that have no canon sequence and another pose get no entry, and of returns an
            // empty list for them.
            if (seq != null) {
                ALL.put(j, seq);
            }
        }
    }

    private HandSeals() {
    }

    private static void canon(Jutsu jutsu, String seals) {
        List<Seal> list = new ArrayList<>();
        // The list is copied, so stored sequences cannot be changed by callers.
        for (String s : seals.split(" ")) {
            list.add(Seal.valueOf(s.toUpperCase(Locale.ROOT)));
        }
        CANON.put(jutsu, List.copyOf(list));
    }

    /** Three seals, chosen from the jutsu name so the same jutsu always shows the same hands. */
    private static List<Seal> hashed(Jutsu jutsu) {
        try {
            // Hashing the lower-case name keeps the sequence stable across runs and worlds, unlike
            // enum ordinals or hashCode.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(jutsu.name().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            BigInteger h = new BigInteger(1, digest);
            List<Seal> list = new ArrayList<>();
            int count = 3;
            // Each seal takes the value shifted by 4 more bits, modulo 12. If h were 0x1A3: 419 %
            // 12 = 11 (BOAR), 0x1A = 26 % 12 = 2 (TIGER), 0x1 % 12 = 1 (OX). The windows overlap
            // and seals may repeat.
            for (int i = 0; i < count; i++) {
                list.add(Seal.values()[h.shiftRight(4 * i).mod(BigInteger.valueOf(12)).intValue()]);
            }
            return List.copyOf(list);
        } catch (NoSuchAlgorithmException e) {
            return List.of(Seal.TIGER); // MD5 is never missing on a JVM
        }
    }

    /** The seals a jutsu is cast with; empty for techniques you do not sign for. */
    public static List<Seal> of(Jutsu jutsu) {
        // Never returns null, so callers can compare the result with equals directly.
        return ALL.getOrDefault(jutsu, List.of());
    }

    /**
     * Which unlocked technique these seals spell, if any. The first canon match wins; otherwise
     * the first hashed match is returned.
     */
    public static Jutsu match(List<Seal> entered, List<Jutsu> unlocked) {
        Jutsu found = null;
        for (Jutsu j : unlocked) {
            if (!of(j).equals(entered)) {
                continue;
            }
            // A canon match returns at once. A hashed match is only remembered, so a later canon
            // match in the list still wins.
            if (CANON.containsKey(j)) {
                return j; // a canon sequence takes precedence over a hashed one
            }
            if (found == null) {
                found = j;
            }
        }
        return found;
    }
}
