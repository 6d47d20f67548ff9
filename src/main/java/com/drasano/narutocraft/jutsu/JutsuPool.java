package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.entity.ShinobiProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Relations derived once from the jutsu catalogue: which jutsu are Signature, which jutsu
 * each one develops (the longest distinctive core of a jutsu at or below its rank that its
 * name contains), and the profiles that know or teach each jutsu.
 */
public final class JutsuPool {

    /**
     * FAVORITES is the only category decided by the caller's set rather than by the jutsu itself.
     */
    public enum Category { ALL, NINJUTSU, TAIJUTSU, GENJUTSU, CLAN, SIGNATURE, FAVORITES }

    private static final Set<Jutsu> ALWAYS_SIGNATURE = EnumSet.of(Jutsu.KAMUI, Jutsu.AMATERASU,
            Jutsu.TSUKUYOMI, Jutsu.IZANAMI, Jutsu.KOTOAMATSUKAMI, Jutsu.INFINITE_TSUKUYOMI);

    /** Core names too generic to identify a jutsu on their own. */
    private static final Set<String> COMMON_WORDS = Set.of(
            "clone", "summoning", "transformation", "substitution", "barrier", "seal", "sealing",
            "strike", "shield", "bomb", "dragon", "wall", "prison", "release", "art", "arts",
            "storm", "wave", "palm", "fist", "kick", "punch", "slash", "cut", "chain", "chains",
            "needle", "needles", "flame", "fire", "water", "wind", "lightning", "earth", "sand",
            "ice", "wood", "lava", "steam", "dust", "bone", "paper", "shadow", "mist", "body",
            "mind", "spear", "spike", "spikes", "bullet", "bullets", "waves", "dome", "armor",
            "armour", "sword", "blade");

    /**
     * All three tables are indexed by Jutsu ordinal and are null until build() runs; signature is
     * the built flag, so it is assigned last.
     */
    private static boolean[] signature;
    private static Jutsu[] base;
    private static List<List<ShinobiProfile>> owners;
    /** Upgrades of each jutsu along the base chains, built lazily from the name relations. */
    private static List<List<Jutsu>> upgrades;

    private JutsuPool() {
    }

    /** Drops the cached relations so the next lookup rebuilds them. */
    static synchronized void reset() {
        signature = null;
        base = null;
        owners = null;
        upgrades = null;
    }

    private static synchronized void build() {
        // Already built: the tables are published together, so a non-null signature means base and
        // owners are set too.
        if (signature != null) return;
        Jutsu[] all = Jutsu.values();

        List<List<ShinobiProfile>> who = new ArrayList<>();
        for (int i = 0; i < all.length; i++) who.add(new ArrayList<>());
        for (ShinobiProfile p : ShinobiProfile.values()) {
            // Owners are every profile that knows or teaches the jutsu.
            Set<Jutsu> kit = EnumSet.noneOf(Jutsu.class);
            // An EnumSet merges knows and teaches, so a profile that does both is counted once as
            // an owner.
            kit.addAll(p.jutsu);
            kit.addAll(p.teaches);
            for (Jutsu j : kit) who.get(j.ordinal()).add(p);
        }

        String[] core = new String[all.length];
        for (Jutsu j : all) core[j.ordinal()] = core(j.displayName);

        // Base: the jutsu at or below this rank whose distinctive core is the longest
        // whole-word part of this jutsu's core.
        Jutsu[] parent = new Jutsu[all.length];
        for (Jutsu j : all) {
            Jutsu best = null;
            for (Jutsu o : all) {
                // Only jutsu at or below this one's rank can be its base, which keeps a chain from
                // climbing in rank.
                if (o == j || o.minRank.ordinal() > j.minRank.ordinal()) continue;
                String c = core[o.ordinal()];
                // Skipping equal cores stops two jutsu with the same core from becoming each
                // other's base.
                if (!distinctive(c) || c.equals(core[j.ordinal()])) continue;
                // Ties on length keep the first jutsu in declaration order, since only a strictly
                // longer core replaces best.
                if (containsWords(core[j.ordinal()], c)
                        && (best == null || c.length() > core[best.ordinal()].length())) best = o;
            }
            parent[j.ordinal()] = best;
        }

        // Signature: always-signature jutsu, or learn-only, above academy rank, with one or two
        // owners and no clan — unless it is an upgrade whose root is not itself signature-eligible.
        boolean[] eligible = new boolean[all.length];
        for (Jutsu j : all) {
            int n = who.get(j.ordinal()).size();
            eligible[j.ordinal()] = ALWAYS_SIGNATURE.contains(j)
                    || (j.learnOnly && j.minRank != NinjaRank.ACADEMY && n >= 1 && n <= 2
                    && j.clan == null);
        }
        boolean[] sig = new boolean[all.length];
        for (Jutsu j : all) {
            Jutsu r = j;
            // At most eight steps, so a cycle in the base relation cannot loop forever; a longer
            // chain stops short of its true root.
            for (int i = 0; i < 8 && parent[r.ordinal()] != null; i++) r = parent[r.ordinal()];
            // An upgrade is demoted when its root is not signature-eligible; a jutsu with no base
            // is its own root and is never demoted.
            boolean upgradeOfCommon = r != j && !eligible[r.ordinal()];
            sig[j.ordinal()] = eligible[j.ordinal()] && (ALWAYS_SIGNATURE.contains(j) || !upgradeOfCommon);
        }

        // Assigned last so a reader that sees signature non-null also finds owners and base set.
        owners = who;
        base = parent;
        signature = sig;
    }

    /** A name's core: lower-cased, without a style prefix before the colon or filler words. */
    private static String core(String name) {
        String s = name.toLowerCase(java.util.Locale.ROOT);
        int colon = s.lastIndexOf(':');
        // The colon must leave at least two characters after it; a trailing colon keeps the whole
        // name.
        if (colon >= 0 && colon < s.length() - 2) {
            String head = s.substring(0, colon);
            if (head.contains("release") || head.contains("art") || head.contains("summoning")
                    || head.contains("style")) s = s.substring(colon + 1);
        }
        // Whole-word filler is cut first, then punctuation becomes spaces, e.g. "Fire Release:
        // Great Fireball Technique" gives "great fireball".
        return s.replaceAll("\\b(technique|jutsu|the)\\b", " ")
                .replaceAll("[^a-z0-9 ]", " ").replaceAll("\\s+", " ").trim();
    }

    private static boolean distinctive(String core) {
        if (core.isEmpty()) return false;
        // Any multi-word core counts as distinctive, whatever its words.
        if (core.contains(" ")) return true;
        // Single words need at least six letters and must not be generic, so "fire" or "shadow"
        // never serves as a base.
        return core.length() >= 6 && !COMMON_WORDS.contains(core);
    }

    private static boolean containsWords(String haystack, String needle) {
        // Padding with spaces matches only whole words: "fireball" is not found in "great
        // fireballs".
        return (" " + haystack + " ").contains(" " + needle + " ");
    }

    /** Whether the jutsu counts as a Signature jutsu. */
    public static boolean isSignature(Jutsu j) {
        build();
        return signature[j.ordinal()];
    }

    /** The catalogue jutsu this one develops, derived from the names — or null. */
    public static @Nullable Jutsu baseOf(Jutsu j) {
        build();
        return base[j.ordinal()];
    }

    /** Follow the base chain, at most eight steps, to its root. */
    public static Jutsu root(Jutsu j) {
        Jutsu r = j;
        for (int i = 0; i < 8; i++) {
            Jutsu b = baseOf(r);
            if (b == null) break;
            r = b;
        }
        return r;
    }

    /** Every jutsu whose base chain passes through the given one. */
    public static List<Jutsu> upgradesOf(Jutsu j) {
        // Built lazily outside the lock, so concurrent first calls may each build it; every build
        // gives the same lists.
        if (upgrades == null) {
            List<List<Jutsu>> all = new ArrayList<>();
            for (Jutsu ignored : Jutsu.values()) all.add(new ArrayList<>());
            for (Jutsu o : Jutsu.values()) {
                Jutsu b = baseOf(o);
                // Each jutsu is added to every ancestor up to eight steps up, so upgradesOf
                // includes indirect upgrades.
                for (int i = 0; i < 8 && b != null; i++, b = baseOf(b)) all.get(b.ordinal()).add(o);
            }
            // The copies are immutable, so callers cannot change the shared lists.
            for (int i = 0; i < all.size(); i++) all.set(i, List.copyOf(all.get(i)));
            upgrades = all;
        }
        return upgrades.get(j.ordinal());
    }

    public static List<ShinobiProfile> ownersOf(Jutsu j) {
        build();
        return Collections.unmodifiableList(owners.get(j.ordinal()));
    }

    public static String ownerNames(Jutsu j) {
        var names = ownersOf(j).stream().map(p -> p.displayName).toList();
        // With two owners this gives "A and B"; no owners gives an empty string.
        return names.isEmpty() ? "" : String.join(" and ", names);
    }

    public static boolean inCategory(Jutsu j, Category c, java.util.Set<Jutsu> favorites) {
        return switch (c) {
            case ALL -> true;
            // Signature jutsu are excluded from every typed category, so each shows only under
            // SIGNATURE, ALL or FAVORITES.
            case NINJUTSU -> j.stat() == NinjaStat.NINJUTSU && j.clan == null
                    && j.mode == null && !isSignature(j);
            case TAIJUTSU -> j.stat() == NinjaStat.TAIJUTSU && !isSignature(j);
            case GENJUTSU -> j.stat() == NinjaStat.GENJUTSU && !isSignature(j);
            case CLAN -> (j.clan != null || j.mode != null) && !isSignature(j);
            case SIGNATURE -> isSignature(j);
            case FAVORITES -> favorites.contains(j);
        };
    }

    /**
     * What a jutsu page shows: learned, unlocked and discovered jutsu always appear; other
     * non-signature jutsu appear when they are on your path.
     */
    public static boolean visible(ChakraData data, Jutsu j) {
        return data.hasLearned(j) || j.unlockedFor(data) || data.progress().hasDiscovered(j)
                || (!isSignature(j) && onPath(data, j));
    }

    /** Whether a jutsu's prerequisites are met on this clan/nature/mode line. */
    public static boolean onPath(ChakraData data, Jutsu j) {
        // The first set field decides: clan is checked before nature, and nature before mode.
        if (j.clan != null) return j.clan == data.getClan();
        if (j.nature != null) return data.hasNature(j.nature);
        if (j.mode != null) return data.canUseMode(j.mode);
        // With no clan, nature or mode, only academy-rank jutsu are on everyone's path.
        return j.minRank == NinjaRank.ACADEMY;
    }
}
