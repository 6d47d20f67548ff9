/*
 * Holds one character's persistent ninja progress: a six-slot jutsu loadout, discovered jutsu,
 * per-stat experience, village and reputation, extra chakra natures, squad members, quests, gate
 * count, summoning contract and assorted flags. The fields are package-private so other classes in
 * this package can change them, while the public getters hand out values or copies. save writes
 * everything into a compound tag, load rebuilds every field from one and replaces what was there,
 * and copyFrom chains the two. Jutsu costs are checked against a budget that grows with rank and
 * chakra control level.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.quest.QuestLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

import org.jetbrains.annotations.Nullable;

public final class NinjaProgress {
    public static final int SLOTS = 6;

    /**
     * Slot positions matter. An empty slot is null, and save writes it as an empty name so that
     * later slots keep their index.
     */
    final Jutsu[] loadout = new Jutsu[SLOTS];
    final EnumSet<Jutsu> discovered = EnumSet.noneOf(Jutsu.class);
    final EnumMap<NinjaStat, Integer> statXp = new EnumMap<>(NinjaStat.class);
    @Nullable Village village;
    final EnumMap<Village, Integer> reputation = new EnumMap<>(Village.class);
    final EnumSet<ChakraNature> extraNatures = EnumSet.noneOf(ChakraNature.class);
    boolean sageTrained;
    boolean setupDone;
    boolean freeRerollUsed;
    String squadName = "";
    boolean akatsukiCloak;
    boolean rationSealed;
    int missionsDone;
    /**
     * A sorted set, so saved invasion ids come out in string order and repeats collapse.
     */
    final Set<String> invasionsBeaten = new TreeSet<>();
    final List<SquadMember> squad = new ArrayList<>();
    public record SquadMember(String profileId, UUID entityId, Stance stance) {}
    public enum Stance { FOLLOW, HOLD, WANDER, AGGRESSIVE, DEFENSIVE, PASSIVE }
    final QuestLog quests = new QuestLog();
    int gatesUnlocked;
    @Nullable Contract contract;

    public Jutsu slot(int i) {
        // Out-of-range indexes return null, the same as an empty slot.
        return i >= 0 && i < SLOTS ? loadout[i] : null;
    }

    public Jutsu[] loadout() {
        // Returns a copy, so writes to the returned array do not change the loadout.
        return loadout.clone();
    }

    /** Whether the jutsu was discovered (kept under "Discovered" in the save). */
    public boolean hasDiscovered(Jutsu jutsu) {
        return discovered.contains(jutsu);
    }

    /** Chakra points a jutsu costs against the loadout budget. */
    public static int cost(Jutsu jutsu) {
        // Scales the jutsu's chakra cost by 0.5 plus 0.3 per rank ordinal, rounds the result, and
        // applies a floor of 5. A cost of 20 at ordinal 2 gives 20 × 1.1 = 22, while a cost of 4
        // at ordinal 0 gives 2 and is raised to 5.
        return Math.max(5, Math.round(jutsu.chakraCost * (0.5f + 0.3f * jutsu.minRank.ordinal())));
    }

    public static int budget(NinjaRank rank, int chakraControlLevel) {
        int base = switch (rank) {
            case ACADEMY -> 60;
            case GENIN -> 120;
            case CHUNIN -> 220;
            case JONIN -> 400;
            case KAGE -> 700;
        };
        // Each chakra control level adds 10, so a Chunin at level 3 gets 220 + 30 = 250.
        return base + chakraControlLevel * 10;
    }

    public int loadoutCost() {
        int total = 0;
        for (Jutsu j : loadout) if (j != null) total += cost(j);
        return total;
    }

    public int statXp(NinjaStat stat) {
        return statXp.getOrDefault(stat, 0);
    }

    public int level(NinjaStat stat) {
        return NinjaStat.level(statXp(stat));
    }

    public @Nullable Village village() {
        return village;
    }

    public int reputation(Village v) {
        return reputation.getOrDefault(v, 0);
    }

    /** The worst standing across all villages, as a positive infamy number. */
    public int infamy() {
        int worst = 0;
        // Starting from 0 means positive standings never count. Reputations of 40, -15 and -30
        // give an infamy of 30, and an empty map gives 0.
        for (int r : reputation.values()) worst = Math.min(worst, r);
        return -worst;
    }

    public Set<ChakraNature> extraNatures() {
        // Returns a fresh set, so callers cannot alter the stored natures through it.
        return EnumSet.copyOf(extraNatures.isEmpty() ? EnumSet.noneOf(ChakraNature.class) : extraNatures);
    }

    public boolean isSageTrained() {
        return sageTrained;
    }

    public QuestLog quests() {
        return quests;
    }

    public int gatesUnlocked() {
        return gatesUnlocked;
    }

    public void setGatesUnlocked(int gates) {
        // Clamps to the range 0 through 8, so -2 stores 0 and 12 stores 8.
        this.gatesUnlocked = Math.max(0, Math.min(8, gates));
    }

    public @Nullable Contract contract() {
        return contract;
    }

    public void setContract(@Nullable Contract contract) {
        this.contract = contract;
    }

    public void unlockGates(int gates) {
        // Only ever raises the count, capped at 8. With 5 unlocked, a call with 3 keeps 5 and a
        // call with 10 sets 8.
        gatesUnlocked = Math.max(gatesUnlocked, Math.min(8, gates));
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public boolean freeRerollUsed() {
        return freeRerollUsed;
    }

    public int missionsDone() {
        return missionsDone;
    }

    public boolean hasAkatsukiCloak() {
        return akatsukiCloak;
    }

    public boolean rationSealed() {
        return rationSealed;
    }

    public void setRationSealed(boolean sealed) {
        this.rationSealed = sealed;
    }

    public String squadName() {
        return squadName;
    }

    public List<SquadMember> squad() {
        // Returns an unmodifiable snapshot, so later changes to the squad do not show in it.
        return List.copyOf(squad);
    }

    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        ListTag slots = new ListTag();
        for (Jutsu j : loadout) {
            CompoundTag s = new CompoundTag();
            // Every slot, empty or not, gets an entry, so the list always holds SLOTS entries in
            // slot order.
            s.m_128359_("Jutsu", j == null ? "" : j.name());
            slots.add(s);
        }
        tag.m_128365_("Loadout", slots);
        ListTag found = new ListTag();
        for (Jutsu j : discovered) found.add(StringTag.m_129297_(j.name()));
        tag.m_128365_("Discovered", found);
        CompoundTag stats = new CompoundTag();
        statXp.forEach((k, v) -> stats.m_128405_(k.name(), v));
        tag.m_128365_("Stats", stats);
        // The Village and Contract keys are written only when they are set, and load turns an
        // absent or empty name into null.
        if (village != null) tag.m_128359_("Village", village.name());
        CompoundTag rep = new CompoundTag();
        reputation.forEach((k, v) -> rep.m_128405_(k.name(), v));
        tag.m_128365_("Reputation", rep);
        ListTag natures = new ListTag();
        for (ChakraNature n : extraNatures) {
            CompoundTag c = new CompoundTag();
            c.m_128359_("Nature", n.name());
            natures.add(c);
        }
        tag.m_128365_("ExtraNatures", natures);
        tag.m_128379_("SageTrained", sageTrained);
        tag.m_128379_("SetupDone", setupDone);
        tag.m_128379_("FreeRerollUsed", freeRerollUsed);
        tag.m_128359_("SquadName", squadName);
        tag.m_128379_("AkatsukiCloak", akatsukiCloak);
        tag.m_128379_("RationSealed", rationSealed);
        tag.m_128405_("MissionsDone", missionsDone);
        ListTag members = new ListTag();
        for (SquadMember m : squad) {
            CompoundTag c = new CompoundTag();
            c.m_128359_("Profile", m.profileId());
            c.m_128362_("Entity", m.entityId());
            c.m_128359_("Stance", m.stance().name());
            members.add(c);
        }
        tag.m_128365_("Squad", members);
        ListTag beaten = new ListTag();
        for (String s : invasionsBeaten) beaten.add(StringTag.m_129297_(s));
        tag.m_128365_("Invasions", beaten);
        tag.m_128365_("Quests", quests.save());
        tag.m_128405_("GatesUnlocked", gatesUnlocked);
        if (contract != null) tag.m_128359_("Contract", contract.name());
        return tag;
    }

    void load(CompoundTag tag) {
        // Every collection is cleared and every field reassigned, so loading replaces the current
        // state rather than merging into it.
        Arrays.fill(loadout, null);
        // The second argument is the element tag type: 10 for lists of compounds and 8 for lists
        // of strings, matching how save built each list.
        ListTag slots = tag.m_128437_("Loadout", 10);
        // Entries past SLOTS are ignored, and an unknown jutsu name leaves its slot empty.
        for (int i = 0; i < Math.min(SLOTS, slots.size()); i++) {
            loadout[i] = parse(Jutsu.class, slots.m_128728_(i).m_128461_("Jutsu"));
        }
        discovered.clear();
        ListTag found = tag.m_128437_("Discovered", 8);
        for (int i = 0; i < found.size(); i++) {
            Jutsu j = parse(Jutsu.class, found.m_128778_(i));
            if (j != null) discovered.add(j);
        }
        statXp.clear();
        CompoundTag stats = tag.m_128469_("Stats");
        for (String k : stats.m_128431_()) {
            NinjaStat s = parse(NinjaStat.class, k);
            if (s != null) statXp.put(s, stats.m_128451_(k));
        }
        village = parse(Village.class, tag.m_128461_("Village"));
        reputation.clear();
        CompoundTag rep = tag.m_128469_("Reputation");
        for (String k : rep.m_128431_()) {
            Village v = parse(Village.class, k);
            if (v != null) reputation.put(v, rep.m_128451_(k));
        }
        extraNatures.clear();
        ListTag natures = tag.m_128437_("ExtraNatures", 10);
        for (int i = 0; i < natures.size(); i++) {
            ChakraNature n = parse(ChakraNature.class, natures.m_128728_(i).m_128461_("Nature"));
            if (n != null) extraNatures.add(n);
        }
        sageTrained = tag.m_128471_("SageTrained");
        setupDone = tag.m_128471_("SetupDone");
        freeRerollUsed = tag.m_128471_("FreeRerollUsed");
        squadName = tag.m_128461_("SquadName");
        akatsukiCloak = tag.m_128471_("AkatsukiCloak");
        rationSealed = tag.m_128471_("RationSealed");
        missionsDone = tag.m_128451_("MissionsDone");
        invasionsBeaten.clear();
        ListTag beaten = tag.m_128437_("Invasions", 8);
        for (int i = 0; i < beaten.size(); i++) invasionsBeaten.add(beaten.m_128778_(i));
        quests.load(tag.m_128469_("Quests"));
        gatesUnlocked = tag.m_128451_("GatesUnlocked");
        contract = Contract.byName(tag.m_128461_("Contract"));
        squad.clear();
        ListTag members = tag.m_128437_("Squad", 10);
        for (int i = 0; i < members.size(); i++) {
            CompoundTag c = members.m_128728_(i);
            // Entries without an entity id are dropped, and a missing or unknown stance falls back
            // to FOLLOW.
            if (c.m_128403_("Entity")) {
                Stance stance = parse(Stance.class, c.m_128461_("Stance"));
                squad.add(new SquadMember(c.m_128461_("Profile"), c.m_128342_("Entity"),
                        stance == null ? Stance.FOLLOW : stance));
            }
        }
    }

    void copyFrom(NinjaProgress other) {
        // Round-trips through a tag, so this object ends up with its own collections and shares no
        // state with other.
        load(other.save());
    }

    private static <E extends Enum<E>> @Nullable E parse(Class<E> type, String name) {
        // Returns null for null, empty or unknown names instead of throwing. Matching is by exact,
        // case-sensitive constant name.
        if (name == null || name.isEmpty()) return null;
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
