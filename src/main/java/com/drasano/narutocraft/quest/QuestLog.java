package com.drasano.narutocraft.quest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

/**
 * What a player has on the go: the quests they are doing, the counters for them, the finished
 * ones waiting to be claimed, and the claimed ones.
 */
public final class QuestLog {

    /** Active quest id -> its objective counters. */
    private final Map<String, int[]> active = new LinkedHashMap<>();
    /**
     * Sorted sets make the saved lists come out in a stable order.
     */
    private final Set<String> finished = new TreeSet<>();
    private final Set<String> claimed = new TreeSet<>();

    public boolean isActive(String questId) {
        return active.containsKey(questId);
    }

    public boolean isFinished(String questId) {
        return finished.contains(questId);
    }

    public boolean isClaimed(String questId) {
        return claimed.contains(questId);
    }

    public Set<String> activeIds() {
        return Collections.unmodifiableSet(active.keySet());
    }

    public int counter(String questId, int objective) {
        int[] counters = active.get(questId);
        // Out of range or inactive reads give 0 instead of throwing.
        return counters == null || objective >= counters.length ? 0 : counters[objective];
    }

    /** Starts a quest unless it is already finished or claimed. */
    public void start(String questId, int objectiveCount) {
        if (!claimed.contains(questId) && !finished.contains(questId)) {
            // putIfAbsent keeps existing counters, so starting an active quest again does not
            // reset progress.
            active.putIfAbsent(questId, new int[objectiveCount]);
        }
    }

    /** Drops an active quest together with its counters. */
    public void abandon(String questId) {
        active.remove(questId);
    }

    /** Adds {@code amount} to one objective, capped at {@code cap}. */
    public int add(String questId, int objective, int amount, int cap) {
        int[] counters = active.get(questId);
        if (counters == null || objective >= counters.length) {
            return 0;
        }
        // A negative amount would lower the counter; nothing here stops it.
        counters[objective] = Math.min(cap, counters[objective] + amount);
        return counters[objective];
    }

    /** Moves a quest from active to finished, waiting to be {@link #claim}ed. */
    public void finish(String questId) {
        active.remove(questId);
        // Finishing a quest that was never active still marks it finished.
        finished.add(questId);
    }

    /** Moves a finished quest to claimed. */
    public void claim(String questId) {
        // Claims even if the quest was never finished.
        finished.remove(questId);
        claimed.add(questId);
    }

    /** Marks a quest claimed directly, whatever state it was in. */
    public void grant(String questId) {
        active.remove(questId);
        finished.remove(questId);
        claimed.add(questId);
    }

    public int unclaimedCount() {
        return finished.size();
    }

    // ---------------------------------------------------------------- NBT

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        CompoundTag activeTag = new CompoundTag();
        // Stores a clone so later changes to the live counters do not alter the saved tag.
        active.forEach((id, counters) -> activeTag.m_128385_(id, counters.clone()));
        tag.m_128365_("Active", activeTag);

        ListTag finishedTag = new ListTag();
        finished.forEach(id -> finishedTag.add(StringTag.m_129297_(id)));
        tag.m_128365_("Finished", finishedTag);

        ListTag claimedTag = new ListTag();
        claimed.forEach(id -> claimedTag.add(StringTag.m_129297_(id)));
        tag.m_128365_("Claimed", claimedTag);
        return tag;
    }

    public void load(CompoundTag tag) {
        active.clear();
        finished.clear();
        claimed.clear();

        CompoundTag activeTag = tag.m_128469_("Active");
        for (String id : activeTag.m_128431_()) {
            // Entries of any other tag type are skipped silently.
            if (activeTag.m_128423_(id) instanceof IntArrayTag arr) {
                // If the quest now has more objectives than saved counters, counter and add treat
                // the extra ones as 0 and ignore them.
                active.put(id, arr.m_128648_());
            }
        }

        // 8 = string tag type
        for (Tag entry : tag.m_128437_("Finished", 8)) {
            finished.add(entry.m_7916_());
        }
        for (Tag entry : tag.m_128437_("Claimed", 8)) {
            claimed.add(entry.m_7916_());
        }
    }
}
