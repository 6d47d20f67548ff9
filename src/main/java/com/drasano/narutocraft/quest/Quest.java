package com.drasano.narutocraft.quest;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * One quest.
 *
 * <p>A quest is pure data. Objectives say what has to be done, the reward says what it is worth
 * in Ryo / XP / items, and {@link #unlock} optionally grants something more on completion.
 */
public final class Quest {

    /** The headings quests are grouped under. */
    public enum Category {
        /**
         * Lowercased names form translation keys, for example GATES gives
         * quest.narutocraft.category.gates, so renaming a constant needs a matching key.
         */
        GATES("Eight Gates"),
        JUTSU("Jutsu Training"),
        MODES("Modes"),
        CONTRACTS("Summoning"),
        SIDE("Side Quests");

        public final String displayName;

        Category(String displayName) { this.displayName = displayName; }

        public MutableComponent displayComponent() {
            return Lang.tr("quest.narutocraft.category." + name().toLowerCase(Locale.ROOT), displayName);
        }
    }

    /** What completing the quest is actually worth. */
    public record Reward(long ryo, int xp, List<Supplier<ItemStack>> items) { }

    public final String id;
    public final Category category;
    public final String title;
    public final String description;
    /** Profile id of the shinobi who hands this out, or null. */
    @Nullable
    public final String giver;
    public final NinjaRank minRank;
    public final Predicate<ChakraData> requirement;
    /** Describes {@link #requirement} to the player. */
    @Nullable
    public final String requirementText;
    public final List<Objective> objectives;
    public final Reward reward;
    @Nullable
    public final BiConsumer<ServerPlayer, ChakraData> unlock;
    /** Describes what {@link #unlock} grants. */
    @Nullable
    public final String unlockText;
    /** Id of a quest that must be claimed first (step chains). */
    @Nullable
    public final String after;
    public final Predicate<ChakraData> alreadyDone;

    private Quest(Builder b) {
        this.id = b.id;
        this.category = b.category;
        this.title = b.title;
        this.description = b.description;
        this.giver = b.giver;
        this.minRank = b.minRank;
        this.requirement = b.requirement;
        this.requirementText = b.requirementText;
        // Copies freeze the lists, so later builder calls cannot change a built quest.
        this.objectives = List.copyOf(b.objectives);
        this.reward = new Reward(b.ryo, b.xp, List.copyOf(b.items));
        this.unlock = b.unlock;
        this.unlockText = b.unlockText;
        this.after = b.after;
        this.alreadyDone = b.alreadyDone;
    }

    // ---------------------------------------------------------------- text

    // Translatable; the English strings of the quest definition are the fallback for a missing key.

    /** The translatable quest title. */
    public MutableComponent titleComponent() {
        // The id goes into the key unchanged, so ids should already be in key form.
        return com.drasano.narutocraft.Lang.tr("quest.narutocraft." + id + ".title", title);
    }

    /** The translatable quest description. */
    public MutableComponent descriptionComponent() {
        return com.drasano.narutocraft.Lang.tr("quest.narutocraft." + id + ".description", description);
    }

    // ---------------------------------------------------------------- logic

    /** Whether the player may see and start this quest right now. */
    public boolean available(ChakraData data) {
        // Rank and requirement are checked first; the chain check via after only runs once both
        // pass.
        if (!data.getRank().atLeast(minRank) || !requirement.test(data)) {
            return false;
        }
        // A predecessor that is only finished but not claimed still blocks this quest.
        return after == null || data.progress().quests().isClaimed(after);
    }

    public static Builder builder(String id, Category category) {
        return new Builder(id, category);
    }

    /** Fluent builder. */
    public static final class Builder {
        private final String id;
        private final Category category;
        private String title = "";
        private String description = "";
        private String giver;
        private NinjaRank minRank = NinjaRank.ACADEMY;
        /**
         * Starts as always-true so requires can chain with and().
         */
        private Predicate<ChakraData> requirement = d -> true;
        private String requirementText;
        private final List<Objective> objectives = new ArrayList<>();
        private long ryo;
        private int xp;
        private final List<Supplier<ItemStack>> items = new ArrayList<>();
        private BiConsumer<ServerPlayer, ChakraData> unlock;
        private String unlockText;
        private String after;
        /**
         * Defaults to false, so a quest never counts as already done unless set.
         */
        private Predicate<ChakraData> alreadyDone = d -> false;

        private Builder(String id, Category category) {
            this.id = id;
            this.category = category;
        }

        public Builder title(String title) { this.title = title; return this; }
        public Builder description(String description) { this.description = description; return this; }
        public Builder giver(String profileId) { this.giver = profileId; return this; }
        public Builder rank(NinjaRank rank) { this.minRank = rank; return this; }

        /** Adds a further requirement to start, with the text describing it to the player. */
        public Builder requires(Predicate<ChakraData> requirement, String text) {
            // Requirements accumulate with and(), but the text is replaced, so only the last
            // call's text describes all of them.
            this.requirement = this.requirement.and(requirement);
            this.requirementText = text;
            return this;
        }

        public Builder after(String questId) { this.after = questId; return this; }
        public Builder objective(Objective o) { this.objectives.add(o); return this; }

        public Builder ryo(long ryo) { this.ryo = ryo; return this; }
        public Builder xp(int xp) { this.xp = xp; return this; }
        public Builder item(Supplier<ItemStack> item) { this.items.add(item); return this; }

        /** Grants something on completion and states what it unlocked. */
        public Builder unlock(String text, BiConsumer<ServerPlayer, ChakraData> unlock) {
            // Text and action are set together so the shown unlock text cannot lack an action.
            this.unlockText = text;
            this.unlock = unlock;
            return this;
        }

        /** Tells whether the player already has what this quest would give. */
        public Builder alreadyDone(Predicate<ChakraData> done) {
            this.alreadyDone = done;
            return this;
        }

        public Quest build() {
            return new Quest(this);
        }
    }
}
