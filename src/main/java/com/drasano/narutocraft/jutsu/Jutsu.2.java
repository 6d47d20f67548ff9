package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.registry.ModDamageTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public enum Jutsu {
    ;

    public final String displayName;
    public final NinjaRank minRank;
    public final ChakraNature nature;
    public final Clan clan;
    public final Mode mode;
    public final float chakraCost;
    public final int cooldownTicks;
    public final Use use;
    public final Pose pose;
    public final boolean learnOnly;

    private static final class R {
        static final NinjaRank ACADEMY = NinjaRank.ACADEMY;
        static final NinjaRank GENIN   = NinjaRank.GENIN;
        static final NinjaRank CHUNIN  = NinjaRank.CHUNIN;
        static final NinjaRank JONIN   = NinjaRank.JONIN;
        static final NinjaRank KAGE    = NinjaRank.KAGE;
    }

    /** How a jutsu is aimed. */
    public enum Use {
        MELEE,
        DASH,
        GAP_CLOSER,
        PROJECTILE,
        TARGETED,
        AREA,
        PULL,
        SELF,
        NONE;
    }

    /** The body gesture a cast plays; it also sets the windup length. */
    public enum Pose {
        SEAL,
        RASENGAN,
        CHIDORI,
        PALM,
        SPIN,
        THROW,
        SUMMON,
        CHARGE,
        PUNCH,
        KICK,
        GUARD,
        DODGE,
        LEAP;
    }

    /** Ticks of seal before the jutsu fires, by pose. */
    public int windupTicks() {
        return switch (pose) {
            case SEAL -> 12;
            case RASENGAN, CHIDORI -> 8;
            case SPIN, KICK -> 4;
            case PALM, THROW -> 5;
            case SUMMON, CHARGE -> 14;
            // PUNCH, GUARD, DODGE and LEAP take the shortest windup of 3 ticks.
            default -> 3;
        };
    }

    /** Learn-only jutsu with no Nature or clan requirement. */
    Jutsu(String displayName, NinjaRank minRank, Mode mode, float chakraCost, int cooldownTicks, Use use, Pose pose) {
        // Learn-only jutsu carry no Nature or clan, so affinity checks only their mode.
        this(displayName, minRank, null, null, mode, chakraCost, cooldownTicks, use, pose, true);
    }

    /** Jutsu that can be gained on chakra, with an optional Nature and clan. */
    Jutsu(String displayName, NinjaRank minRank, ChakraNature nature, Clan clan, Mode mode,
          float chakraCost, int cooldownTicks, Use use, Pose pose) {
        this(displayName, minRank, nature, clan, mode, chakraCost, cooldownTicks, use, pose, false);
    }

    Jutsu(String displayName, NinjaRank minRank, ChakraNature nature, Clan clan, Mode mode,
          float chakraCost, int cooldownTicks, Use use, Pose pose, boolean learnOnly) {
        this.learnOnly = learnOnly;
        this.displayName = displayName;
        this.minRank = minRank;
        this.nature = nature;
        this.clan = clan;
        this.mode = mode;
        this.chakraCost = chakraCost;
        this.cooldownTicks = cooldownTicks;
        this.use = use;
        this.pose = pose;
    }

    /**
     * Unlocked = learned (with the mode usable), or, once rank, clan and beast gates pass,
     * an affine academy jutsu or the Uchiha Fireball. Personas keep what they have learned.
     */
    public boolean unlockedFor(ChakraData d) {
        // Personas are checked before the rank gate, so a learned jutsu stays usable even if rank,
        // clan or beast gates would now fail. Only its mode still has to be usable.
        if (d.isPersona() && d.hasLearned(this)) return mode == null || d.canUseMode(mode);
        if (!d.getRank().atLeast(minRank)) return false;
        if (!moldableBy(d) || !beastAllows(d)) return false;   // clan / tailed-beast gate
        // For everyone else, learning counts only after the rank, clan and beast gates pass, and
        // the mode must still be usable.
        if (d.hasLearned(this)) return mode == null || d.canUseMode(mode);
        // Learn-only jutsu are never unlocked without learning them.
        if (learnOnly || !affinity(d)) return false;
        // Academy jutsu unlock on affinity alone, with no learning and no stat check.
        if (minRank == R.ACADEMY) return true;
        // An Uchiha unlocks Fireball without a Fire Nature.
        if (this == FIREBALL && d.getClan() == Clan.UCHIHA) return true;
        return false;
    }

    /** Whether the jutsu can be gained on chakra, ignoring rank and stats. */
    public boolean selfTrainable(ChakraData d) {
        return !learnOnly && affinity(d) && moldableBy(d);
    }

    /**
     * Rank and affinity gates plus, past the academy jutsu and the Uchiha Fireball, a
     * signature (clan, Nature, mode or Summon Ninken) and the chakra stat threshold.
     * Learn-only jutsu return false.
     */
    public boolean v41UnlockedFor(ChakraData d) {
        if (!d.getRank().atLeast(minRank) || learnOnly || !affinity(d)) return false;
        if (minRank == R.ACADEMY) return true;     // no stat/signature gate
        if (this == FIREBALL && d.getClan() == Clan.UCHIHA) return true;
        // A jutsu with no clan, Nature or mode, other than Summon Ninken, can never pass this path
        // past the academy rank.
        boolean signature = clan != null || nature != null || mode != null || this == SUMMON_NINKEN;
        if (!signature) return false;
        return meetsStat(d);                       // signature + stat threshold
    }

    /**
     * Clan, Nature and mode affinity. Fireball skips the Nature check for an Uchiha;
     * Summon Ninken needs the Inuzuka or Hatake clan.
     */
    private boolean affinity(ChakraData d) {
        if (clan != null && clan != d.getClan()) return false;
        if (nature != null && !d.hasNature(nature)
            && !(this == FIREBALL && d.getClan() == Clan.UCHIHA)) return false;
        // This clan check is separate from the clan field, so Summon Ninken can accept two clans.
        if (this == SUMMON_NINKEN && d.getClan() != Clan.INUZUKA && d.getClan() != Clan.HATAKE) return false;
        return mode == null || d.canUseMode(mode);
    }

    /** Rank gate plus affinity, without stat thresholds; learn-only jutsu excluded. */
    public boolean legacyUnlockedFor(ChakraData d) {
        return d.getRank().atLeast(minRank) && !learnOnly && affinity(d);
    }

    /** The chakra stat that matches this jutsu's damage family. */
    public NinjaStat stat() {
        ResourceKey<DamageType> fam = ModDamageTypes.of(this);
        // Any damage family other than taijutsu or genjutsu counts as ninjutsu.
        return fam == ModDamageTypes.TAIJUTSU ? NinjaStat.TAIJUTSU
                : (fam == ModDamageTypes.GENJUTSU ? NinjaStat.GENJUTSU : NinjaStat.NINJUTSU);
    }

    /** Stat level needed for a jutsu of the given rank. */
    public static int statNeeded(NinjaRank rank) {
        // The switch covers every rank with no default, so adding a NinjaRank stops this from
        // compiling until a threshold is given.
        return switch (rank) {
            case ACADEMY -> 0;
            case GENIN -> 3;
            case CHUNIN -> 7;
            case JONIN -> 12;
            case KAGE -> 18;
        };
    }

    /** Whether the player meets the chakra STAT threshold for this jutsu. */
    public boolean meetsStat(ChakraData d) {
        // The check compares the level against the minimum rank's threshold. For example, a JONIN
        // jutsu of the taijutsu family needs a taijutsu level of 12 or more.
        return d.progress().level(stat()) >= statNeeded(minRank);
    }

    /** Learnable right NOW: not yet learned, moldable, beast ok, rank/mode ok, meets the stat threshold. */
    public boolean learnableBy(ChakraData d) {
        if (d.hasLearned(this)) return false;
        if (!moldableBy(d) || !beastAllows(d)) return false;
        // Unlike unlockedFor, this ignores Nature and clan affinity and adds the stat threshold.
        return d.getRank().atLeast(minRank)
            && (mode == null || d.canUseMode(mode))
            && meetsStat(d);
    }

    /** Baryon Mode needs Kurama as the tailed beast. */
    public boolean beastAllows(ChakraData d) {
        return this != BARYON_MODE || d.getBeast() == TailedBeast.KURAMA;
    }

    /** The Lee clan can only mold taijutsu and Body Flicker. */
    public boolean moldableBy(ChakraData d) {
        // For the Lee clan, only jutsu in the taijutsu damage family pass, plus Body Flicker.
        return d.getClan() != Clan.LEE || stat() == NinjaStat.TAIJUTSU || this == BODY_FLICKER;
    }

    public static List<Jutsu> unlocked(ChakraData d) {
        List<Jutsu> out = new ArrayList<>();
        // The result follows enum declaration order.
        for (Jutsu j : values()) if (j.unlockedFor(d)) out.add(j);
        return out;
    }

    public static Jutsu byIdOrNull(int id) {
        // Ids are enum ordinals, so reordering or inserting constants changes what a stored id
        // maps to. Out-of-range ids give null here.
        return (id >= 0 && id < values().length) ? values()[id] : null;
    }
    public static Jutsu byId(int id) {
        // Unlike byIdOrNull, a bad id never yields null and falls back to BODY_FLICKER instead.
        return (id >= 0 && id < values().length) ? values()[id] : BODY_FLICKER;
    }

    /** Translatable display name; {@link #displayName} is the fallback. */
    public MutableComponent displayComponent() {
        return Lang.tr(Lang.key("jutsu", this), displayName);
    }

    /** The display name as a plain string in the player's locale. */
    public String localName() {
        // getString resolves the translation, falling back to displayName when no key exists.
        return displayComponent().getString();
    }
}
