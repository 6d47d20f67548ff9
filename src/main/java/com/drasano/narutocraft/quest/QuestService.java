/*
 * Decides each quest's status from the player's QuestLog and the Quest's own predicates, and moves
 * quests through their lifecycle. start records a quest in the log and immediately calls check.
 * check finishes it once every objective reaches its count, and claim takes delivered items, pays
 * rewards and marks it claimed. Every state change writes to the log and then calls markDirty on
 * the ChakraData. openBook reuses visible and status to build one packet entry per shown quest and
 * sends the whole list to the player in one packet.
 */
package com.drasano.narutocraft.quest;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.QuestBookPacket;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The quest book's rules: works out each quest's status, starts, abandons, completes and
 * claims quests, and sends the visible quests to the player's journal.
 */
public final class QuestService {
    /** Where a quest stands for a given player right now. */
    public enum Status {
        LOCKED,
        AVAILABLE,
        ACTIVE,
        FINISHED,
        CLAIMED
    }

    private QuestService() {
    }

    /**
     * The log is checked from most to least advanced (claimed, finished, active), so a quest
     * recorded in more than one state reports the furthest one. Only quests the log does not track
     * fall through to alreadyDone, and then to available versus locked.
     */
    public static Status status(ChakraData data, Quest quest) {
        QuestLog log = data.progress().quests();
        if (log.isClaimed(quest.id)) {
            return Status.CLAIMED;
        }
        if (log.isFinished(quest.id)) {
            return Status.FINISHED;
        }
        if (log.isActive(quest.id)) {
            return Status.ACTIVE;
        }
        if (quest.alreadyDone.test(data)) {
            return Status.CLAIMED; // legacy chain already walked past this stop
        }
        return quest.available(data) ? Status.AVAILABLE : Status.LOCKED;
    }

    /** A quest is shown once its requirement is met or once it has been started. */
    public static boolean visible(ChakraData data, Quest quest) {
        QuestLog log = data.progress().quests();
        // A started, finished or claimed quest stays visible even if its requirement later stops
        // holding.
        return quest.requirement.test(data)
                || log.isActive(quest.id) || log.isFinished(quest.id) || log.isClaimed(quest.id);
    }

    // ----------------------------------------------------------------- lifecycle

    /** @return {@code true} if the quest became active (quests with a giver only start from the giver). */
    public static boolean start(ServerPlayer player, ChakraData data, Quest quest, boolean fromGiver) {
        // Only AVAILABLE quests can start, so an active, finished, claimed or locked quest returns
        // false without touching the log.
        if (status(data, quest) != Status.AVAILABLE) {
            return false;
        }
        // The refusal goes to the action bar and names the giver through giverName.
        if (quest.giver != null && !fromGiver) {
            notice(player, Lang.tr("message.narutocraft.quest.find_giver",
                    "Talk to %s to begin this.", giverName(quest))
                    .m_130940_(ChatFormatting.GRAY), true);
            return false;
        }
        // Passes the number of objectives, matching the indices later read back through
        // counter(quest.id, i) in check and openBook.
        data.progress().quests().start(quest.id, quest.objectives.size());
        data.markDirty();
        tell(player, Lang.tr("message.narutocraft.quest.started", "Quest started: %s", quest.titleComponent())
                .m_130940_(ChatFormatting.GOLD));
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.UI_SCROLL_LEARN.get(),
                SoundSource.PLAYERS, 0.7F, 1.1F);
        check(player, data, quest); // objectives that are already met complete the quest right away
        return true;
    }

    public static void abandon(ServerPlayer player, ChakraData data, Quest quest) {
        // Only active quests can be abandoned; anything else returns silently without a message.
        if (!data.progress().quests().isActive(quest.id)) {
            return;
        }
        data.progress().quests().abandon(quest.id);
        data.markDirty();
        notice(player, Lang.tr("message.narutocraft.quest.abandoned", "Quest abandoned: %s", quest.titleComponent())
                .m_130940_(ChatFormatting.GRAY), true);
    }

    /** Evaluates the active quest once; when every objective is met it is finished and the player is told. */
    public static void check(ServerPlayer player, ChakraData data, Quest quest) {
        QuestLog log = data.progress().quests();
        if (!log.isActive(quest.id)) {
            return;
        }
        // Stops at the first unmet objective. With objectives needing 3 and 5 and progress 3 and
        // 4, the second fails (4 < 5) and the quest stays active. A quest with no objectives
        // finishes on its first check.
        for (int i = 0; i < quest.objectives.size(); i++) {
            Objective o = quest.objectives.get(i);
            if (o.progress(player, data, log.counter(quest.id, i)) < o.count()) {
                return;
            }
        }
        log.finish(quest.id);
        data.markDirty();
        tell(player, Lang.tr("message.narutocraft.quest.finished",
                        "Quest complete: %s - open your Quest Book to claim the rewards!", quest.titleComponent())
                .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12496_,
                SoundSource.PLAYERS, 0.8F, 1.0F);
    }

    /** @return {@code true} if the rewards were handed over. */
    public static boolean claim(ServerPlayer player, ChakraData data, Quest quest) {
        QuestLog log = data.progress().quests();
        // Only quests the log reports as finished can be claimed; anything else returns false
        // before any check or reward.
        if (!log.isFinished(quest.id)) {
            return false;
        }

        // A quest asking to deliver things must consume them — refuse before touching anything.
        for (Objective o : quest.objectives) {
            // Each DELIVER objective is compared on its own against the total carried of its
            // target item.
            if (o.type() == Objective.Type.DELIVER && countItem(player, o.target()) < o.count()) {
                notice(player, Lang.tr("message.narutocraft.quest.missing_items",
                        "You need to carry the items to hand them over.").m_130940_(ChatFormatting.RED), true);
                return false;
            }
        }
        // Removal runs only after every delivery check has passed, so a refusal leaves the
        // inventory untouched.
        for (Objective o : quest.objectives) {
            if (o.type() == Objective.Type.DELIVER) {
                takeItem(player, o.target(), o.count());
            }
        }

        log.claim(quest.id);
        // Zero or negative ryo and XP rewards are skipped.
        if (quest.reward.ryo() > 0) {
            data.addRyo(quest.reward.ryo());
        }
        if (quest.reward.xp() > 0) {
            ChakraEvents.addNinjaXp(player, quest.reward.xp());
        }
        // Each supplier builds a new stack. When the inventory does not accept it, the stack is
        // dropped from the player instead.
        for (Supplier<ItemStack> item : quest.reward.items()) {
            ItemStack stack = item.get();
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
        }
        // The unlock callback runs after the quest is marked claimed and all rewards are given.
        if (quest.unlock != null) {
            quest.unlock.accept(player, data);
        }
        data.markDirty();
        tell(player, Lang.tr("message.narutocraft.quest.claimed", "Rewards claimed: %s", quest.titleComponent())
                .m_130940_(ChatFormatting.GOLD));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_,
                SoundSource.PLAYERS, 0.8F, 1.2F);
        return true;
    }

    // ------------------------------------------------------------------- helpers

    private static void tell(ServerPlayer player, Component message) {
        // Nothing is sent while f_8906_ is null; notice applies the same guard.
        if (player.f_8906_ != null) {
            player.m_213846_(message);
        }
    }

    /**
     * Like tell, but the flag decides whether the message goes to the action bar; every caller in
     * this class passes true.
     */
    private static void notice(ServerPlayer player, Component message, boolean actionBar) {
        if (player.f_8906_ != null) {
            player.m_5661_(message, actionBar);
        }
    }

    /**
     * Resolves the id through the item registry and sums the sizes of matching stacks in f_35974_;
     * for example, stacks of 64 and 10 give 74.
     */
    public static int countItem(ServerPlayer player, String itemId) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(itemId));
        int n = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(item)) {
                n += stack.m_41613_();
            }
        }
        return n;
    }

    private static void takeItem(ServerPlayer player, String itemId, int count) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(itemId));
        // Takes from matching stacks in order until count reaches zero. Asking for 70 with stacks
        // of 64 and 10 empties the first and leaves 4 in the second.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (count <= 0) {
                return;
            }
            if (stack.m_150930_(item)) {
                int take = Math.min(count, stack.m_41613_());
                stack.m_41774_(take);
                count -= take;
            }
        }
    }

    /** Display name of the quest's giver, or blank if the quest is self-started. */
    public static MutableComponent giverName(Quest quest) {
        if (quest.giver == null) {
            return Component.m_237119_();
        }
        // Falls back to the raw giver id as display text when no ShinobiProfile matches it.
        ShinobiProfile profile = ShinobiProfile.byId(quest.giver);
        return Lang.tr("entity.narutocraft." + quest.giver, profile == null ? quest.giver : profile.displayName);
    }

    // --------------------------------------------------------------- book sync

    /** Builds and sends the server's view of every visible quest to {@code player}'s journal. */
    public static void openBook(ServerPlayer player, ChakraData data) {
        List<QuestBookPacket.Entry> entries = new ArrayList<>();
        QuestLog log = data.progress().quests();
        // The order of Quests.all() decides the order of entries in the packet.
        for (Quest quest : Quests.all()) {
            if (!visible(data, quest)) {
                continue;
            }
            Status status = status(data, quest);
            List<QuestBookPacket.Line> objectives = new ArrayList<>();
            for (int i = 0; i < quest.objectives.size(); i++) {
                Objective o = quest.objectives.get(i);
                int p = (status == Status.FINISHED || status == Status.CLAIMED)
                        ? o.count() // completed quest: every objective shows as done
                        : o.progress(player, data, log.counter(quest.id, i));
                objectives.add(new QuestBookPacket.Line(o.describe(p), p >= o.count()));
            }
            MutableComponent locked = Component.m_237119_();
            // The lock reason is the first case that applies: rank too low, then a named
            // prerequisite that Quests.get can find, then the quest's own requirement text.
            // Otherwise it stays blank.
            if (status == Status.LOCKED) {
                if (!data.getRank().atLeast(quest.minRank)) {
                    locked = Lang.tr("gui.narutocraft.quest.needs_rank",
                            "Needs %s rank", quest.minRank.displayComponent());
                } else if (quest.after != null && Quests.get(quest.after) != null) {
                    locked = Lang.tr("gui.narutocraft.quest.needs_quest",
                            "Finish \"%s\" first", Quests.get(quest.after).titleComponent());
                } else if (quest.requirementText != null) {
                    locked = Lang.tr("quest.narutocraft." + quest.id + ".requirement", quest.requirementText);
                }
            }
            List<ItemStack> items = new ArrayList<>();
            // Reward stacks are built fresh only for display; nothing here reaches the inventory.
            for (Supplier<ItemStack> s : quest.reward.items()) {
                items.add(s.get());
            }
            // Category and status are sent as ordinals. The last flag is true for self-started
            // quests that have no giver.
            entries.add(new QuestBookPacket.Entry(quest.id, quest.category.ordinal(),
                    quest.titleComponent(), quest.descriptionComponent(), giverName(quest),
                    status.ordinal(), locked, objectives,
                    quest.reward.ryo(), quest.reward.xp(), items,
                    quest.unlockText == null ? Component.m_237119_()
                            : Lang.tr("quest.narutocraft." + quest.id + ".unlock", quest.unlockText),
                    quest.giver == null));
        }
        ModNetwork.sendToPlayer(player, new QuestBookPacket(entries));
    }
}
