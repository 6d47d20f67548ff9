/*
 * Builds, once per tailed beast when the class loads, the ordered list of forms a jinchuriki can
 * step through. It also answers questions about a form: the rank it needs, its power, its
 * translated name and whether it stays under control. Callers store an index into a beast's
 * ladder; stage clamps that index back onto the ladder, and fullIndex finds the last rung when
 * that rung is a full transformation. Shukaku, Kurama and the ten-tailed beast get their own
 * ladder shapes, and every other beast follows one pattern built from its tail count.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.MutableComponent;

/**
 * The legal evolution ladder for every Jinchuriki.
 */
public final class JinchurikiForm {

    public enum Kind {
        INITIAL, VERSION_1, VERSION_2, PARTIAL, FULL
    }

    /**
     * One rung on a ladder. {@code tails} is the tail count of the form.
     * {@code sub} identifies beast-specific partial rungs such as Shukaku's
     * arm/half/Sand Shukaku sequence.
     */
    public record Stage(Kind kind, int tails, int sub) {
        /**
         * Partial rungs with sub 0 are the generic beast partials and need Jonin. Of Shukaku's
         * rungs, Sand Shukaku (sub 3) needs Chunin, and the arm and half forms need only Genin.
         */
        public NinjaRank minRank() {
            return switch (kind) {
                case INITIAL -> NinjaRank.ACADEMY;
                case VERSION_1 -> tails <= 1 ? NinjaRank.ACADEMY : NinjaRank.GENIN;
                case VERSION_2 -> NinjaRank.CHUNIN;
                case PARTIAL -> sub == 0 ? NinjaRank.JONIN
                        : (sub == 3 ? NinjaRank.CHUNIN : NinjaRank.GENIN);
                case FULL -> NinjaRank.JONIN;
            };
        }

        public int power() {
            return switch (kind) {
                case INITIAL -> 0;
                case VERSION_1 -> 1;
                case VERSION_2 -> 3;
                // Shukaku's rungs climb 2, 3, 4 with sub, so Sand Shukaku matches the power of 4
                // that a generic partial has.
                case PARTIAL -> sub == 0 ? 4 : 1 + sub;
                case FULL -> 5;
            };
        }
    }

    /**
     * Filled for every beast in the static block, so ladder never returns null for a non-null
     * beast. ladder hands out these same list objects, and callers index into them directly.
     */
    private static final Map<TailedBeast, List<Stage>> LADDERS = new EnumMap<>(TailedBeast.class);

    static {
        for (TailedBeast beast : TailedBeast.values()) {
            LADDERS.put(beast, build(beast));
        }
    }

    private JinchurikiForm() {
    }

    private static List<Stage> build(TailedBeast beast) {
        List<Stage> out = new ArrayList<>();
        out.add(new Stage(Kind.INITIAL, 0, 0));

        if (beast == TailedBeast.SHUKAKU) {
            // The Ichibi ladder is Shukaku's Arm -> Half Shukaku -> Sand Shukaku,
            // as beast-specific partial forms, before the full transformation.
            for (int sub = 1; sub <= 3; sub++) {
                out.add(new Stage(Kind.PARTIAL, 1, sub));
            }
            out.add(new Stage(Kind.FULL, 1, 0));
            return out;
        }

        int n = beast.tails;
        // Version 1 rungs for other beasts sit at 1, at half the tail count rounded up, and at the
        // full tail count, and the strictly-increasing check drops repeats. A beast with 7 tails
        // gets 1, 4 and 7; one with 2 tails gives {1, 1, 2} and keeps only 1 and 2.
        int[] v1 = beast == TailedBeast.KURAMA
                ? new int[]{1, 2, 3, 4}
                : new int[]{1, (n + 1) / 2, n};
        int last = 0;
        for (int t : v1) {
            if (t > last) {
                out.add(new Stage(Kind.VERSION_1, t, 0));
                last = t;
            }
        }

        if (beast == TailedBeast.KURAMA) {
            // Kurama's Version 2 has four- and six-tailed rungs, and its
            // partial rung is the eight-tailed skeleton.
            out.add(new Stage(Kind.VERSION_2, 4, 0));
            out.add(new Stage(Kind.VERSION_2, 6, 0));
            out.add(new Stage(Kind.PARTIAL, 8, 0));
        } else {
            out.add(new Stage(Kind.VERSION_2, n, 0));
            out.add(new Stage(Kind.PARTIAL, n, 0));
        }
        // The ten-tailed ladder ends on its partial rung, so fullIndex reports -1 for it.
        if (beast != TailedBeast.TEN_TAILS) {
            out.add(new Stage(Kind.FULL, n, 0));
        }
        return out;
    }

    public static List<Stage> ladder(TailedBeast beast) {
        return LADDERS.get(beast);
    }

    /** The rung for a stored index, clamped to the beast's ladder. */
    public static Stage stage(TailedBeast beast, int index) {
        // A null beast gets a fresh initial stage that is not on any ladder. Otherwise the index
        // is clamped, so -3 reads as rung 0 and an index past the end reads as the last rung.
        if (beast == null) return new Stage(Kind.INITIAL, 0, 0);
        List<Stage> ladder = ladder(beast);
        return ladder.get(Math.max(0, Math.min(ladder.size() - 1, index)));
    }

    public static MutableComponent name(TailedBeast beast, Stage s) {
        String b = beast == null ? "" : beast.id;
        return switch (s.kind()) {
            case INITIAL -> Lang.tr("form.narutocraft.initial", "Initial Jinchuriki Form");
            case VERSION_1 -> s.tails() == 1
                    ? Lang.tr("form.narutocraft.version_1.one", "Version 1: One-Tailed Cloak")
                    : Lang.tr("form.narutocraft.version_1",
                    "Version 1: %s-Tailed Cloak", s.tails());
            case VERSION_2 -> Lang.tr("form.narutocraft.version_2",
                    "Version 2: %s-Tailed Form", s.tails());
            // A null beast falls back to Kurama's partial name. This inner switch has no default,
            // so adding a beast constant stops it compiling until a case is added here.
            case PARTIAL -> switch (beast == null ? TailedBeast.KURAMA : beast) {
                case SHUKAKU -> switch (s.sub()) {
                    case 1 -> Lang.tr("form.narutocraft.partial.shukaku.1", "Partial Transformation: Shukaku's Arm");
                    case 2 -> Lang.tr("form.narutocraft.partial.shukaku.2", "Partial Transformation: Half Shukaku");
                    // Any sub other than 1 or 2, including 0, is named Sand Shukaku.
                    default -> Lang.tr("form.narutocraft.partial.shukaku.3", "Partial Transformation: Sand Shukaku");
                };
                case MATATABI -> Lang.tr("form.narutocraft.partial.matatabi", "Partial Transformation: Blue Flame Cat");
                case ISOBU -> Lang.tr("form.narutocraft.partial.isobu", "Partial Transformation: Coral Shell");
                case SON_GOKU -> Lang.tr("form.narutocraft.partial.son_goku", "Partial Transformation: Lava Ape");
                case KOKUO -> Lang.tr("form.narutocraft.partial.kokuo", "Partial Transformation: Steam Horse");
                case SAIKEN -> Lang.tr("form.narutocraft.partial.saiken", "Partial Transformation: Slug Tails");
                case CHOMEI -> Lang.tr("form.narutocraft.partial.chomei", "Partial Transformation: Seven-Tails' Wings");
                case GYUKI -> Lang.tr("form.narutocraft.partial.gyuki", "Partial Transformation: Eight-Tails' Tentacles");
                case KURAMA -> Lang.tr("form.narutocraft.partial.kurama", "Partial Transformation: Eight-Tailed Skeleton");
                case TEN_TAILS -> Lang.tr("form.narutocraft.partial.ten_tails", "Partial Transformation: Ten-Tails");
            };
            case FULL -> beast == TailedBeast.KURAMA
                    ? Lang.tr("form.narutocraft.full.kurama", "Tailed Beast Mode: Kurama")
                    : Lang.tr("form.narutocraft.full", "Full Transformation: %s",
                            beast == null ? "" : beast.displayComponent());
        };
    }

    /** The index at which this ladder reaches its final full rung, or -1. */
    public static int fullIndex(TailedBeast beast) {
        if (beast == null) return -1;
        List<Stage> ladder = ladder(beast);
        // Checks only the last rung. Shukaku's ladder has five rungs, so its full index is 4.
        return ladder.get(ladder.size() - 1).kind() == Kind.FULL ? ladder.size() - 1 : -1;
    }

    /**
     * Initial, Version 1 and beast-specific partial forms are always under
     * control; every other state requires Jonin rank.
     */
    public static boolean controlled(Stage s, NinjaRank rank) {
        // Only Shukaku's partial rungs have a non-zero sub, so Kurama's eight-tailed skeleton and
        // every generic partial fall through to the Jonin check.
        if (s.kind() == Kind.INITIAL || s.kind() == Kind.VERSION_1) return true;
        if (s.kind() == Kind.PARTIAL && s.sub() > 0) return true;
        return rank.atLeast(NinjaRank.JONIN);
    }
}
