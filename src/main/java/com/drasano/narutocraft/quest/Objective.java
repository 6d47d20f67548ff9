package com.drasano.narutocraft.quest;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

/**
 * One objective of a quest: what counts as progress (a {@link Type}), an optional extra
 * requirement (eight gates open), and how much has to accumulate.
 *
 * @param target the entity filter, jutsu, mode, stat, rank, structure, item or profile it refers to
 */
public record Objective(Type type, String target, int count, int gate, String text) {

    public enum Type {
        /** target = "profile:&lt;id&gt;" / "shinobi" / "boss" / "named" / "beast" / "any" / "faction:&lt;f&gt;" / "strong:&lt;amplifier&gt;" / "legend" */
        KILL,
        /** target = "". */
        MELEE,
        /** target = jutsu name or "ANY" */
        CAST,
        /** Whole blocks sprinted. */
        SPRINT,
        /** target = mode name. */
        MODE_TIME,
        /** target = stat name; count = level to reach. */
        STAT,
        /** target = rank name; count = 1. */
        RANK,
        /** target = structure id. */
        VISIT,
        /** target = structure id or "any". */
        MEDITATE,
        /** target = registry item id. */
        DELIVER,
        /** target = profile id. */
        TALK
    }

    public static Objective kill(String target, int count, String text) { return new Objective(Type.KILL, target, count, 0, text); }
    public static Objective melee(int count, String text) { return new Objective(Type.MELEE, "", count, 0, text); }
    /**
     * The text keeps a literal %s so describe fills in count.
     */
    public static Objective cast(Jutsu jutsu, int count) { return new Objective(Type.CAST, jutsu.name(), count, 0, "Use " + jutsu.displayName + " %s times"); }
    public static Objective castAny(int count, String text) { return new Objective(Type.CAST, "ANY", count, 0, text); }
    public static Objective sprint(int blocks, String text) { return new Objective(Type.SPRINT, "", blocks, 0, text); }
    public static Objective modeTime(Mode mode, int seconds, String text) { return new Objective(Type.MODE_TIME, mode.name(), seconds, 0, text); }
    public static Objective stat(NinjaStat stat, int level) {
        return new Objective(Type.STAT, stat.name(), level, 0, "Reach " + stat.displayName + " level %s");
    }
    public static Objective rank(NinjaRank rank) {
        return new Objective(Type.RANK, rank.name(), 1, 0, "Become " + rank.displayName);
    }

    public static Objective visit(String structure, String text) { return new Objective(Type.VISIT, structure, 1, 0, text); }
    public static Objective meditate(String structure, int seconds, String text) { return new Objective(Type.MEDITATE, structure, seconds, 0, text); }
    public static Objective deliver(String itemId, int count, String text) { return new Objective(Type.DELIVER, itemId, count, 0, text); }
    public static Objective talk(String profileId, String text) { return new Objective(Type.TALK, profileId, 1, 0, text); }

    /** Attaches an eight-gates requirement: progress only counts while this many gates are open. */
    public Objective whileGates(int requiredGates) {
        // Returns a new record; the objective it was called on keeps its own gate.
        return new Objective(type, target, count, requiredGates, text);
    }

    /**
     * The current progress towards this objective, capped at {@link #count}.
     *
     * <p>Stat, rank and deliver objectives are read straight off the player; all others use the
     * stored counter.
     */
    public int progress(ServerPlayer player, ChakraData data, int counter) {
        // Only STAT, RANK and DELIVER ignore the counter argument, so their progress can also fall
        // again, for example after items leave the inventory.
        return switch (type) {
            case STAT -> Math.min(count, data.progress().level(NinjaStat.valueOf(target)));
            // A rank objective is binary: reaching the named rank or any higher one counts as 1,
            // and count is always 1 from rank().
            case RANK -> data.getRank().atLeast(NinjaRank.valueOf(target)) ? 1 : 0;
            case DELIVER -> Math.min(count, QuestService.countItem(player, target));
            default -> Math.min(count, counter);
        };
    }

    /**
     * The objective line as a translatable component.
     *
     * <p>The key is {@code quest.narutocraft.objective.<slug of text>}; the English text is the
     * fallback when the key is missing.
     */
    public MutableComponent describe(int progress) {
        // Slug example: "Use %s twice!" becomes "use_s_twice"; runs of other characters turn into
        // one underscore and edge underscores are dropped, so two texts differing only in
        // punctuation share a key.
        String key = "quest.narutocraft.objective." + text.toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
        // Only texts holding %s get count as an argument; passing it to a text without one would
        // be ignored.
        MutableComponent line = text.contains("%s")
                ? Lang.tr(key, text, count)
                : Lang.tr(key, text);
        if (gate > 0) {
            line = line.m_7220_(Component.m_237113_(" "))
                    .m_7220_(Lang.tr("quest.narutocraft.while_gates", "(with %s gates open)", gate));
        }
        // Stat objectives show their progress even at level 1, while single-step objectives show
        // no fraction.
        if (count > 1 || type == Type.STAT) {
            line = line.m_7220_(Component.m_237113_(" (" + progress + "/" + count + ")"));
        }
        return line;
    }
}
