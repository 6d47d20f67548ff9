/*
 * Holds one jutsu's settings as an immutable record and moves them to and from JSON objects. The
 * two codecs share read and toJson and differ only in the withEffect flag, which decides whether
 * the authored effect and look objects are read and written. When reading, parse validates each
 * field and throws; read turns any such throw into a DataResult error. The of factory builds a
 * record from a built-in Jutsu constant, and sameStats compares two records while ignoring effect
 * and look.
 */
package com.drasano.narutocraft.jutsu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Locale;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.GsonHelper;

import org.jetbrains.annotations.Nullable;

/**
 * A jutsu's identity, cost, cooldown, AI policy, pose and learn gate, read from and
 * written to JSON, optionally with an authored {@code effect} and {@code look}.
 */
public record JutsuDefinition(
        String name,
        NinjaRank rank,
        @Nullable ChakraNature nature,
        @Nullable Clan clan,
        @Nullable Mode mode,
        float chakraCost,
        int cooldown,
        Jutsu.Use aiUse,
        Jutsu.Pose pose,
        boolean learnOnly,
        Jutsu.Tier tier,
        @Nullable JsonObject effect,
        @Nullable JsonObject look) {

    /** A definition without a {@code look}. */
    public JutsuDefinition(String name, NinjaRank rank, @Nullable ChakraNature nature,
                           @Nullable Clan clan, @Nullable Mode mode, float chakraCost, int cooldown,
                           Jutsu.Use aiUse, Jutsu.Pose pose, boolean learnOnly, Jutsu.Tier tier,
                           @Nullable JsonObject effect) {
        // Passes null as look, so a record built here never writes a look key from toJson.
        this(name, rank, nature, clan, mode, chakraCost, cooldown, aiUse, pose, learnOnly, tier, effect, null);
    }

    /** Full codec: identity plus the authored {@code effect} and {@code look}. */
    public static final Codec<JutsuDefinition> CODEC = ExtraCodecs.f_252400_.comapFlatMap(
            j -> read(j, true), d -> d.toJson(true));

    /** Network codec: identity only. The {@code effect} and {@code look} are left out. */
    public static final Codec<JutsuDefinition> NETWORK_CODEC = ExtraCodecs.f_252400_.comapFlatMap(
            j -> read(j, false), d -> d.toJson(false));

    /**
     * Any RuntimeException from the steps below becomes a DataResult error instead of escaping the
     * codec. This covers a JSON value that isn't an object, a missing field, an unknown enum text
     * or a negative number.
     */
    static DataResult<JutsuDefinition> read(JsonElement json, boolean withEffect) {
        try {
            return DataResult.success(parse(json.getAsJsonObject(), withEffect));
        } catch (RuntimeException e) {
            return DataResult.error(() -> "bad jutsu definition: " + e.getMessage());
        }
    }

    /**
     * The nature, clan and mode fields are optional and stay null when their key is absent. The
     * effect and look keys are ignored whenever withEffect is false, even if they are present.
     */
    public static JutsuDefinition parse(JsonObject o, boolean withEffect) {
        return new JutsuDefinition(
                GsonHelper.m_13906_(o, "name"),
                enumOf(NinjaRank.class, GsonHelper.m_13906_(o, "rank"), "rank"),
                o.has("nature")
                        ? enumOf(ChakraNature.class, GsonHelper.m_13906_(o, "nature"), "nature") : null,
                o.has("clan")
                        ? enumOf(Clan.class, GsonHelper.m_13906_(o, "clan"), "clan") : null,
                o.has("mode")
                        ? enumOf(Mode.class, GsonHelper.m_13906_(o, "mode"), "mode") : null,
                nonNegative(GsonHelper.m_13915_(o, "chakra_cost"), "chakra_cost"),
                (int) nonNegative(GsonHelper.m_13927_(o, "cooldown"), "cooldown"),
                enumOf(Jutsu.Use.class, GsonHelper.m_13851_(o, "ai_use", "none"), "ai_use"),
                enumOf(Jutsu.Pose.class, GsonHelper.m_13851_(o, "pose", "seal"), "pose"),
                GsonHelper.m_13855_(o, "learn_only", false),
                enumOf(Jutsu.Tier.class, GsonHelper.m_13851_(o, "tier", "variant"), "tier"),
                withEffect && o.has("effect") ? GsonHelper.m_13930_(o, "effect") : null,
                withEffect && o.has("look") ? GsonHelper.m_13930_(o, "look") : null);
    }

    /**
     * Only negatives are rejected, so zero passes. A chakra_cost of -5 throws "chakra_cost can't
     * be negative (-5.0)".
     */
    private static float nonNegative(float value, String field) {
        if (value < 0) throw new IllegalArgumentException(field + " can't be negative (" + value + ")");
        return value;
    }

    /**
     * Enums are written in lower case so that enumOf can read them back. Null nature, clan and
     * mode are left out so that parse reads them back as null.
     */
    JsonObject toJson(boolean withEffect) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("rank", lower(rank));
        if (nature != null) o.addProperty("nature", lower(nature));
        if (clan != null) o.addProperty("clan", lower(clan));
        if (mode != null) o.addProperty("mode", lower(mode));
        o.addProperty("chakra_cost", chakraCost);
        o.addProperty("cooldown", cooldown);
        o.addProperty("ai_use", lower(aiUse));
        o.addProperty("pose", lower(pose));
        o.addProperty("learn_only", learnOnly);
        o.addProperty("tier", lower(tier));
        if (withEffect && effect != null) o.add("effect", effect);
        if (withEffect && look != null) o.add("look", look);
        return o;
    }

    /**
     * Uses Locale.ROOT so that the case change doesn't depend on the default locale.
     */
    private static String lower(Enum<?> e) {
        return e.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Matching ignores case because the text is upper-cased first, so "seal" looks up SEAL. On a
     * miss, the library's message is replaced by one naming the field, e.g. pose: unknown value
     * "kick".
     */
    private static <E extends Enum<E>> E enumOf(Class<E> type, String value, String field) {
        try {
            return Enum.valueOf(type, value.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(field + ": unknown value \"" + value + "\"");
        }
    }

    /** Builds a definition mirroring a built-in {@link Jutsu} constant, with no effect or look. */
    public static JutsuDefinition of(Jutsu j) {
        // Effect and look are null, so a record from here matches a parsed one under sameStats but
        // not necessarily under equals.
        return new JutsuDefinition(j.displayName, j.minRank, j.nature, j.clan, j.mode,
                j.chakraCost, j.cooldownTicks, j.use, j.pose, j.learnOnly, j.tier, null, null);
    }

    /** True when the gating/cost/AI fields match; effect and look are not compared. */
    public boolean sameStats(JutsuDefinition o) {
        // Enum fields compare by identity, and chakraCost compares with float ==. A null argument
        // throws at o.name.
        return name.equals(o.name) && rank == o.rank && nature == o.nature && clan == o.clan && mode == o.mode
                && chakraCost == o.chakraCost && cooldown == o.cooldown && aiUse == o.aiUse
                && pose == o.pose && learnOnly == o.learnOnly && tier == o.tier;
    }
}
