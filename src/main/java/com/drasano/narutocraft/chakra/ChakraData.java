/*
 * Holds one player's ninja state and tracks which parts changed so callers know what to sync.
 * Mutators raise one of three change markers: dirty for rarely changing state, dirtyLight for
 * fast-moving values such as chakra, charge, guard and dash, and a per-jutsu bitset for cooldowns;
 * callers read and reset them through isDirty, isDirtyLight, takeDirtyCooldowns and clearDirty.
 * Max chakra, effective rank and usable modes are computed on demand from XP, clan, beast, story
 * chapters and the NinjaProgress object rather than stored. save writes DataVersion 6, and load
 * migrates lower versions by remapping XP, waiving exams, unlocking gates and backfilling jutsu.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.npc.Mission;
import com.drasano.narutocraft.story.Storyline;
import com.drasano.narutocraft.world.Invasion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.IntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/** All Narutocraft player state: chakra, NinjaXp/rank, affinity, clan, jutsu, story and missions. */
public class ChakraData {

    /**
     * Charge tick count at which setJutsuCharge always raises the light flag, in addition to every
     * multiple of 5.
     */
    public static final int MAX_CHARGE_TICKS = 40;
    /**
     * Upper bound for setGates and setModeStage, and the gate count unlocked for Lee clan saves
     * below DataVersion 6.
     */
    public static final int MAX_GATES = 8;

    /**
     * Only the setters and regen clamp this to getMaxChakra; load assigns the saved value
     * directly.
     */
    private float chakra = 100;
    private int ninjaXp = 0;
    private ChakraNature nature = null;
    private Clan clan = null;
    private boolean rinnegan = false;
    private TailedBeast beast = null;

    /**
     * Also the fallback load uses when the saved selection is missing or names no known jutsu.
     */
    private Jutsu selected = Jutsu.BODY_FLICKER;
    private Mode preferredMode = null;
    private final EnumSet<Jutsu> learned = EnumSet.noneOf(Jutsu.class);

    private boolean persona;

    private final EnumSet<Mode> personaModes = EnumSet.noneOf(Mode.class);
    private Mission mission = null;
    private BlockPos thunderGodMark = null;
    private ResourceLocation thunderGodDimension = null;

    /**
     * Indexed by Jutsu ordinal and holding the game time until which each jutsu is on cooldown;
     * save writes only positive entries.
     */
    private final long[] cooldownUntil = new long[Jutsu.values().length];
    private Mode activeMode = null;
    /**
     * Shared stage counter: the gate count in Eight Gates, the beast form stage in Beast Cloak,
     * and the raw value of getModeStage; setActiveMode resets it to 0.
     */
    private int gates = 0;
    private int modeTicks = 0;

    private boolean chargingChakra = false;
    /**
     * Starts at -1; setJutsuCharge treats any change to or from a negative value as a visible
     * change.
     */
    private int jutsuCharge = -1;
    /**
     * A negative value means not guarding, as isGuarding shows.
     */
    private long guardStartedAt = -1;
    private long dashReadyAt = 0;
    private boolean doubleJumpUsed = false;

    /**
     * Combo and timing fields are public, and neither save nor copyFrom touches them.
     */
    public int comboCount = 0;
    public long lastComboAt = 0;
    private float bonusMaxChakra = 0;

    /**
     * Both flags start true so a newly created instance is synced once.
     */
    private boolean dirty = true;
    private boolean dirtyLight = true;
    /**
     * One bit per Jutsu ordinal, set by setCooldownUntil.
     */
    private final BitSet dirtyCooldowns = new BitSet();

    public long lastMovementPacketAt = 0;
    public long lastGuardStopAt = -100;
    public long lastTaijutsuTrainAt = -100;
    public int lastVisualSignature = -1;
    public static final int STORY_VERSION = 2;

    public float getChakra() {
        return chakra;
    }

    /**
     * Rank base times clan multiplier, plus bonus, plus 2 per stamina level, then times 1.5 with a
     * beast; for example a base of 200, multiplier 1.2, bonus 10 and stamina level 5 give 240 + 10
     * + 10 = 260, or 390 with a beast.
     */
    public float getMaxChakra() {
        float max = getRank().maxChakra * (clan == null ? 1f : clan.chakraMultiplier)
            + bonusMaxChakra + progress.level(NinjaStat.STAMINA) * 2;
        return beast != null ? max * 1.5f : max;
    }

    public float getBonusMaxChakra() {
        return bonusMaxChakra;
    }

    public void setBonusMaxChakra(float bonus) {
        if (bonus != bonusMaxChakra) {
            bonusMaxChakra = bonus;
            // Lowering the bonus trims current chakra to the new cap, while raising it leaves
            // current chakra as it is.
            chakra = Math.min(chakra, getMaxChakra());
            dirtyLight = true;
        }
    }

    public void setChakra(float value) {
        // Clamps to the range 0 through max, and flags a sync only when the stored value actually
        // changes.
        float clamped = Math.max(0, Math.min(value, getMaxChakra()));
        if (clamped != chakra) {
            chakra = clamped;
            dirtyLight = true;
        }
    }

    public void addChakra(float amount) {
        setChakra(chakra + amount);
    }

    public boolean consumeChakra(float amount) {
        // Fails without changing anything when chakra is short; an amount equal to current chakra
        // succeeds and leaves 0.
        if (chakra < amount) return false;
        setChakra(chakra - amount);
        return true;
    }

    public void regen(float amount) {
        // Regen is capacity-aware for positive amounts so full chakra does not
        // generate a broadcast/sync every tick.
        float max = getMaxChakra();
        if (amount > 0 && chakra >= max) return;
        float next = Math.max(0, Math.min(max, chakra + amount));
        // Flags a sync only when the whole-number part changes or a bound is reached; for example
        // 50.2 + 0.3 gives 50.5 with no flag, while 50.8 + 0.3 gives 51.1 and flags.
        if ((int) next != (int) chakra || next >= max || next <= 0) {
            dirtyLight = true;
        }
        chakra = next;
    }

    public int getNinjaXp() {
        return ninjaXp;
    }

    public void setNinjaXp(int xp) {
        // Negative input is stored as 0.
        ninjaXp = Math.max(0, xp);
        dirty = true;
    }

    /**
     * Public and copied by copyFrom; load derives a value when the saved story has no Version
     * entry.
     */
    public int storyVersion = STORY_VERSION;
    private boolean examWaived;

    public NinjaRank getRank() {
        NinjaRank rank = NinjaRank.fromXp(ninjaXp);
        // XP alone can reach CHUNIN or higher, but until the exam is passed the effective rank is
        // capped at GENIN, which also caps max chakra, sharingan stage and sage access.
        return rank.atLeast(NinjaRank.CHUNIN) && !passedChuninExam() ? NinjaRank.GENIN : rank;
    }

    public boolean passedChuninExam() {
        // Passed when waived, or when the count of finished "exams" chapters reaches
        // Storyline.examChapters().
        return examWaived || getStoryChapter("exams") >= Storyline.examChapters();
    }

    public void waiveChuninExam(boolean waived) {
        examWaived = waived;
        markDirty();
    }

    public ChakraNature getNature() {
        return nature;
    }

    public boolean hasNature() {
        return nature != null;
    }

    public void setNature(ChakraNature nature) {
        this.nature = nature;
        dirty = true;
    }

    public Clan getClan() {
        return clan;
    }

    public void setClan(Clan clan) {
        this.clan = clan;
        // Switching clan drops an active or preferred mode the new clan no longer permits, so
        // neither can hold a mode canUseMode rejects.
        if (activeMode != null && !canUseMode(activeMode)) {
            activeMode = null;
        }
        if (preferredMode != null && !canUseMode(preferredMode)) {
            preferredMode = null;
        }
        dirty = true;
    }

    public boolean hasRinnegan() {
        return rinnegan;
    }

    public void setRinnegan(boolean rinnegan) {
        this.rinnegan = rinnegan;
        dirty = true;
    }

    public TailedBeast getBeast() {
        return beast;
    }

    public void setBeast(TailedBeast beast) {
        this.beast = beast;
        dirty = true;
    }

    public int sharinganStage() {
        // Uses the capped effective rank, so a player without the chunin exam stays at stage 2
        // whatever their XP.
        return switch (getRank()) {
            case ACADEMY -> 1;
            case GENIN -> 2;
            case CHUNIN -> 3;
            case JONIN -> 4;
            case KAGE -> 5;
        };
    }

    public boolean canUseMode(Mode mode) {
        // Persona modes bypass every clan, rank and beast requirement below.
        if (persona && personaModes.contains(mode)) return true;
        return switch (mode) {
            case SHARINGAN -> clan == Clan.UCHIHA;
            case BYAKUGAN -> clan == Clan.HYUGA;
            case RINNEGAN -> rinnegan;
            // Requires both the effective rank JONIN or higher and the sage training flag.
            case SAGE -> getRank().atLeast(NinjaRank.JONIN) && progress.sageTrained;
            case EIGHT_GATES -> clan == Clan.LEE && progress.gatesUnlocked() >= 1;
            case BEAST_CLOAK -> beast != null;
        };
    }

    /**
     * The list follows Mode declaration order; getPreferredMode applies its own priority on top of
     * it.
     */
    public List<Mode> availableModes() {
        List<Mode> list = new ArrayList<>();
        for (Mode mode : Mode.values()) {
            if (canUseMode(mode)) list.add(mode);
        }
        return list;
    }

    public Mode getActiveMode() {
        return activeMode;
    }

    public boolean isModeActive(Mode mode) {
        return activeMode == mode;
    }

    public void setActiveMode(Mode mode) {
        activeMode = mode;
        // Passing null turns the mode off; ticks and gates restart at 0 on every call, and only
        // the light flag is raised.
        modeTicks = 0;
        gates = 0;
        dirtyLight = true;
    }

    public Mode getPreferredMode() {
        // An explicit preference is honoured only while still usable; otherwise the first usable
        // mode in the fixed priority list is chosen, or null if none is usable.
        if (preferredMode != null && canUseMode(preferredMode)) return preferredMode;
        List<Mode> modes = availableModes();
        for (Mode m : new Mode[]{Mode.BEAST_CLOAK, Mode.RINNEGAN, Mode.SHARINGAN, Mode.BYAKUGAN, Mode.EIGHT_GATES, Mode.SAGE}) {
            if (modes.contains(m)) return m;
        }
        return null;
    }

    public void setPreferredMode(Mode mode) {
        preferredMode = mode;
        dirty = true;
    }

    public int getGates() {
        // Reports 0 unless Eight Gates is active, whereas getModeStage returns the raw counter.
        return activeMode == Mode.EIGHT_GATES ? gates : 0;
    }

    public void setGates(int gates) {
        // Clamped to 0 through MAX_GATES, so setGates(10) stores 8 and setGates(-1) stores 0.
        this.gates = Math.max(0, Math.min(MAX_GATES, gates));
        dirtyLight = true;
    }

    public int getModeStage() {
        return gates;
    }

    public void setModeStage(int stage) {
        gates = Math.max(0, Math.min(MAX_GATES, stage));
        dirtyLight = true;
    }

    public JinchurikiForm.Stage getBeastForm() {
        // The stage counter feeds the beast form only while Beast Cloak is active; otherwise stage
        // 0 is passed.
        return JinchurikiForm.stage(beast,
            activeMode == Mode.BEAST_CLOAK ? gates : 0);
    }

    public int getModeTicks() {
        return modeTicks;
    }

    public void tickMode() {
        // Raises no flag, so counting mode ticks never triggers a sync on its own.
        modeTicks++;
    }

    private long ryo = 0;

    public long getRyo() {
        return ryo;
    }

    public void addRyo(long amount) {
        // A negative amount larger than the balance leaves 0 rather than going negative.
        ryo = Math.max(0, ryo + amount);
        dirty = true;
    }

    public boolean spendRyo(long amount) {
        // Refuses and leaves the balance unchanged when it is below the amount.
        if (ryo < amount) return false;
        ryo -= amount;
        dirty = true;
        return true;
    }

    /**
     * Count of finished chapters per arc name; arcs with no entry read as 0.
     */
    private final Map<String, Integer> storyChapters = new HashMap<>();
    private String storyArc = null;
    private int storyProgress = 0;
    private String lastStoryArc = null;

    public int getStoryChapter(String arc) {
        return storyChapters.getOrDefault(arc, 0);
    }

    public Map<String, Integer> storyChapters() {
        // Returns the live map, so edits through it raise no dirty flag.
        return storyChapters;
    }

    public String getStoryArc() {
        return storyArc;
    }

    public int getStoryProgress() {
        return storyProgress;
    }

    public String getLastStoryArc() {
        return lastStoryArc;
    }

    public void setLastStoryArc(String arc) {
        // Raises no dirty flag, unlike the other story setters.
        lastStoryArc = arc;
    }

    public void setStoryActive(String arc, int progress) {
        storyArc = arc;
        storyProgress = progress;
        dirty = true;
    }

    public void setStoryProgress(int progress) {
        storyProgress = progress;
        dirty = true;
    }

    public void finishStoryChapter(String arc) {
        // Increments the arc count, starting at 1 for a new arc, and ends the active arc.
        storyChapters.merge(arc, 1, Integer::sum);
        lastStoryArc = arc;
        storyArc = null;
        storyProgress = 0;
        dirty = true;
    }

    public void setStoryChapter(String arc, int chapters) {
        // A count of zero or less removes the entry, so it reads back as 0 and is left out of
        // save.
        if (chapters <= 0) storyChapters.remove(arc);
        else storyChapters.put(arc, chapters);
        dirty = true;
    }

    public Mission getMission() {
        return mission;
    }

    public void setMission(Mission mission) {
        this.mission = mission;
        dirty = true;
    }

    public boolean hasLearned(Jutsu jutsu) {
        return learned.contains(jutsu);
    }

    public void learn(Jutsu jutsu) {
        learned.add(jutsu);
        dirty = true;
    }

    public Set<Jutsu> getLearned() {
        // Read-only view; learn and clearLearned are the only paths that change the set and mark
        // it dirty.
        return Collections.unmodifiableSet(learned);
    }

    public void clearLearned() {
        learned.clear();
        dirty = true;
    }

    public boolean isPersona() {
        return persona;
    }

    public void setPersona(boolean persona) {
        this.persona = persona;

        // Turning persona off also drops its granted modes, so canUseMode stops honouring them.
        if (!persona) personaModes.clear();
        dirty = true;
    }

    public void setPersonaModes(Collection<Mode> modes) {
        personaModes.clear();
        personaModes.addAll(modes);
        dirty = true;
    }

    public Jutsu getSelected() {
        return selected;
    }

    public void setSelected(Jutsu jutsu) {
        selected = jutsu;
        dirty = true;
    }

    public long getCooldownUntil(Jutsu jutsu) {
        return cooldownUntil[jutsu.ordinal()];
    }

    public void setCooldownUntil(Jutsu jutsu, long gameTime) {
        cooldownUntil[jutsu.ordinal()] = gameTime;
        // Cooldown changes set only their own bit, not dirty or dirtyLight.
        dirtyCooldowns.set(jutsu.ordinal());
    }

    public long[] cooldowns() {
        // Returns the live array, so writes to it bypass dirtyCooldowns.
        return cooldownUntil;
    }

    public boolean isCharging() {
        return chargingChakra;
    }

    public void setCharging(boolean charging) {
        if (chargingChakra != charging) {
            chargingChakra = charging;
            dirtyLight = true;
        }
    }

    public int getJutsuCharge() {
        return jutsuCharge;
    }

    public void setJutsuCharge(int ticks) {
        if (ticks != jutsuCharge) {
            // Flags only visible steps: starting or stopping, every fifth tick and the maximum;
            // for example going from -1 to 0 flags, 3 to 4 does not, 4 to 5 does, and 39 to 40
            // does.
            boolean visibleChange = ticks < 0 || jutsuCharge < 0 || ticks % 5 == 0 || ticks == MAX_CHARGE_TICKS;
            jutsuCharge = ticks;
            if (visibleChange) dirtyLight = true;
        }
    }

    public boolean isGuarding() {
        return guardStartedAt >= 0;
    }

    public long getGuardStartedAt() {
        return guardStartedAt;
    }

    public void setGuardStartedAt(long time) {
        guardStartedAt = time;
        dirtyLight = true;
    }

    public long getDashReadyAt() {
        return dashReadyAt;
    }

    public void setDashReadyAt(long time) {
        dashReadyAt = time;
        dirtyLight = true;
    }

    public boolean isDoubleJumpUsed() {
        return doubleJumpUsed;
    }

    public void setDoubleJumpUsed(boolean used) {
        // Flags only when the value actually flips.
        if (doubleJumpUsed != used) dirtyLight = true;
        doubleJumpUsed = used;
    }

    public BlockPos getThunderGodMark() {
        return thunderGodMark;
    }

    public ResourceLocation getThunderGodDimension() {
        return thunderGodDimension;
    }

    public void setThunderGodMark(BlockPos pos, ResourceLocation dimension) {
        // Raises no flag; save writes the mark only when both position and dimension are set.
        thunderGodMark = pos;
        thunderGodDimension = dimension;
    }

    private final NinjaProgress progress = new NinjaProgress();
    public boolean baryonConfirmed;

    public NinjaProgress progress() {
        return progress;
    }

    public void setSlot(int slot, @Nullable Jutsu jutsu) {
        // Slot numbers outside 0 through SLOTS - 1 are ignored silently.
        if (slot < 0 || slot >= NinjaProgress.SLOTS) return;
        progress.loadout[slot] = jutsu;
        dirty = true;
    }

    public boolean addStatXp(NinjaStat stat, int amount) {
        // Non-positive amounts are ignored; the result is true, and dirty is set, only when the
        // added XP raises the stat's level.
        if (amount <= 0) return false;
        int before = progress.level(stat);
        progress.statXp.merge(stat, amount, Integer::sum);
        boolean up = progress.level(stat) > before;
        if (up) dirty = true;
        return up;
    }

    public void setVillage(@Nullable Village village) {
        progress.village = village;
        dirty = true;
    }

    public void addReputation(Village village, int amount) {
        if (village == null || village == Village.MISSING || amount == 0) return;
        // Null, MISSING and zero amounts are ignored; the result is clamped to -100 through 100,
        // so 95 + 20 stores 100.
        progress.reputation.put(village, Math.max(-100, Math.min(100, progress.reputation(village) + amount)));
        dirty = true;
    }

    public boolean hasNature(ChakraNature n) {
        // Matches either the primary nature or any extra nature.
        return n == nature || progress.extraNatures.contains(n);
    }

    public void addExtraNature(ChakraNature n) {
        // The primary nature is never added as an extra, though dirty is set in every case.
        if (n != nature) progress.extraNatures.add(n);
        dirty = true;
    }

    public void setSageTrained(boolean trained) {
        progress.sageTrained = trained;
        dirty = true;
    }

    public void setSetupDone(boolean done) {
        progress.setupDone = done;
        dirty = true;
    }

    public void useFreeReroll() {
        progress.freeRerollUsed = true;
        dirty = true;
    }

    public void countMission() {
        progress.missionsDone++;
        dirty = true;
    }

    public void giveAkatsukiCloak() {
        progress.akatsukiCloak = true;
        dirty = true;
    }

    public void markInvasionBeaten(String invasion) {
        // Marks dirty only when the name was not already recorded.
        if (progress.invasionsBeaten.add(invasion)) dirty = true;
    }

    public Set<Invasion> beatenInvasions() {
        Set<Invasion> out = EnumSet.noneOf(Invasion.class);
        for (String s : progress.invasionsBeaten) {
            try {
                // Stored names that match no Invasion constant are skipped.
                out.add(Invasion.valueOf(s));
            } catch (IllegalArgumentException ignored) {}
        }
        return out;
    }

    public void setSquadName(String name) {
        // Null becomes an empty name, and longer names are cut to their first 24 characters.
        progress.squadName = name == null ? "" :
            (name.length() > 24 ? name.substring(0, 24) : name);
        dirty = true;
    }

    public void addSquadMember(NinjaProgress.SquadMember member) {
        // Any existing entry with the same entity id is removed first, so each id appears once and
        // the new member goes to the end.
        progress.squad.removeIf(m -> m.entityId().equals(member.entityId()));
        progress.squad.add(member);
        dirty = true;
    }

    public void removeSquadMember(UUID entity) {
        if (progress.squad.removeIf(m -> m.entityId().equals(entity))) dirty = true;
    }

    public void replaceSquadMember(UUID old, NinjaProgress.SquadMember now) {
        // Replaces the first match in place, keeping its position; nothing changes when the old id
        // is absent.
        for (int i = 0; i < progress.squad.size(); i++) {
            if (progress.squad.get(i).entityId().equals(old)) {
                progress.squad.set(i, now);
                dirty = true;
                return;
            }
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markDirty() {
        dirty = true;
    }

    public void clearDirty() {
        // Resets all three markers at once, including any pending cooldown bits.
        dirtyLight = false;
        dirty = false;
        dirtyCooldowns.clear();
    }

    public boolean isDirtyLight() {
        return dirtyLight;
    }

    public void clearDirtyLight() {
        dirtyLight = false;
    }

    public void markDirtyLight() {
        dirtyLight = true;
    }

    public BitSet takeDirtyCooldowns() {
        // Returns a snapshot and resets the bits, so each cooldown change is reported once.
        BitSet copy = (BitSet) dirtyCooldowns.clone();
        dirtyCooldowns.clear();
        return copy;
    }

    public void copyFrom(ChakraData other) {
        // Copies the stored progress and identity fields, but not bonus max chakra, active mode,
        // gates, mode ticks, charging, guard, dash, double jump, combo, or the public timing
        // fields.
        progress.copyFrom(other.progress);
        chakra = other.chakra;
        ninjaXp = other.ninjaXp;
        examWaived = other.examWaived;
        nature = other.nature;
        clan = other.clan;
        rinnegan = other.rinnegan;
        beast = other.beast;
        selected = other.selected;
        learned.clear();
        learned.addAll(other.learned);
        persona = other.persona;
        personaModes.clear();
        personaModes.addAll(other.personaModes);
        mission = other.mission;
        ryo = other.ryo;
        System.arraycopy(other.cooldownUntil, 0, cooldownUntil, 0, cooldownUntil.length);
        storyChapters.clear();
        storyChapters.putAll(other.storyChapters);
        storyVersion = other.storyVersion;
        storyArc = other.storyArc;
        storyProgress = other.storyProgress;
        lastStoryArc = other.lastStoryArc;
        preferredMode = other.preferredMode;
        thunderGodMark = other.thunderGodMark;
        thunderGodDimension = other.thunderGodDimension;
        // Only dirty is set here; copied cooldowns raise no cooldown bits.
        dirty = true;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("Chakra", chakra);
        tag.m_128405_("NinjaXp", ninjaXp);
        // load compares against this number to decide which migrations apply.
        tag.m_128405_("DataVersion", 6);
        tag.m_128379_("ExamWaived", examWaived);
        tag.m_128365_("Progress", progress.save());
        // Null enums are written as an empty string, which readEnum reads back as null.
        tag.m_128359_("Nature", nature == null ? "" : nature.name());
        tag.m_128359_("Clan", clan == null ? "" : clan.name());
        tag.m_128379_("Rinnegan", rinnegan);
        tag.m_128359_("Beast", beast == null ? "" : beast.name());
        tag.m_128359_("Selected", selected.name());

        ListTag learnedTag = new ListTag();
        for (Jutsu j : learned) {
            learnedTag.add(StringTag.m_129297_(j.name()));
        }
        tag.m_128365_("Learned", learnedTag);

        // Persona data is written only while persona is on; load treats its absence as off with no
        // modes.
        if (persona) {
            tag.m_128379_("Persona", true);

            ListTag modesTag = new ListTag();
            for (Mode m : personaModes) modesTag.add(StringTag.m_129297_(m.name()));
            tag.m_128365_("PersonaModes", modesTag);
        }
        if (mission != null) tag.m_128365_("Mission", mission.save());
        tag.m_128356_("Ryo", ryo);
        CompoundTag story = new CompoundTag();
        CompoundTag chapters = new CompoundTag();
        storyChapters.forEach(chapters::m_128405_);
        story.m_128365_("Chapters", chapters);
        // Active and Progress are written only while an arc is running.
        if (storyArc != null) {
            story.m_128359_("Active", storyArc);
            story.m_128405_("Progress", storyProgress);
        }
        if (lastStoryArc != null) story.m_128359_("Last", lastStoryArc);
        story.m_128405_("Version", storyVersion);
        tag.m_128365_("Story", story);
        tag.m_128359_("PreferredMode", preferredMode == null ? "" : preferredMode.name());
        CompoundTag cds = new CompoundTag();
        for (Jutsu j : Jutsu.values()) {
            // Zero entries are omitted; load resets the array, so they come back as 0.
            if (cooldownUntil[j.ordinal()] > 0) cds.m_128356_(j.name(), cooldownUntil[j.ordinal()]);
        }
        tag.m_128365_("Cooldowns", cds);
        if (thunderGodMark != null && thunderGodDimension != null) {
            // The mark is saved only when both position and dimension are present.
            tag.m_128356_("ThunderGodMark", thunderGodMark.m_121878_());
            tag.m_128359_("ThunderGodDim", thunderGodDimension.toString());
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        chakra = tag.m_128457_("Chakra");
        ninjaXp = tag.m_128451_("NinjaXp");
        // Saves below version 4 have their XP remapped onto the current rank thresholds by
        // legacyXp.
        if (tag.m_128451_("DataVersion") < 4) ninjaXp = legacyXp(ninjaXp);

        // Because && binds tighter than ||, the exam counts as waived when the flag is saved, or
        // when a save below version 5 already has XP at CHUNIN rank or above.
        examWaived = tag.m_128471_("ExamWaived") || tag.m_128451_("DataVersion") < 5
            && com.drasano.narutocraft.chakra.NinjaRank.fromXp(ninjaXp).atLeast(
                com.drasano.narutocraft.chakra.NinjaRank.CHUNIN);

        progress.load(tag.m_128469_("Progress"));
        // Saves below version 3 that carry a Clan key are treated as having finished setup, with
        // sage training granted when their XP rank is JONIN or above.
        if (tag.m_128451_("DataVersion") < 3 && tag.m_128441_("Clan")) {
            progress.setupDone = true;
            progress.sageTrained = com.drasano.narutocraft.chakra.NinjaRank.fromXp(
                ninjaXp).atLeast(com.drasano.narutocraft.chakra.NinjaRank.JONIN);
        }
        nature = readEnum(tag, "Nature", ChakraNature.class, ChakraNature::byId);
        clan = readEnum(tag, "Clan", Clan.class, Clan::byId);
        rinnegan = tag.m_128471_("Rinnegan");
        beast = readEnum(tag, "Beast", TailedBeast.class, TailedBeast::byId);
        // Cleared first so jutsu missing from the saved cooldowns read as 0; unknown jutsu names
        // are skipped.
        Arrays.fill(cooldownUntil, 0);
        CompoundTag cds = tag.m_128469_("Cooldowns");
        for (String k : cds.m_128431_()) {
            try {
                cooldownUntil[Jutsu.valueOf(k).ordinal()] = cds.m_128454_(k);
            } catch (IllegalArgumentException ignored) {}
        }
        try {
            // Missing or unknown selection falls back to BODY_FLICKER.
            selected = Jutsu.valueOf(tag.m_128461_("Selected"));
        } catch (IllegalArgumentException e) {
            selected = Jutsu.BODY_FLICKER;
        }
        persona = tag.m_128471_("Persona");
        personaModes.clear();
        for (Tag t : tag.m_128437_("PersonaModes", 8)) {
            try {
                personaModes.add(Mode.valueOf(t.m_7916_()));
            } catch (IllegalArgumentException ignored) {}
        }
        learned.clear();
        for (Tag t : tag.m_128437_("Learned", 8)) {
            try {
                learned.add(Jutsu.valueOf(t.m_7916_()));
            } catch (IllegalArgumentException ignored) {}
        }
        // A save without a Mission entry leaves no mission.
        mission = tag.m_128441_("Mission") ? Mission.load(tag.m_128469_("Mission")) : null;
        ryo = tag.m_128454_("Ryo");
        CompoundTag story = tag.m_128469_("Story");
        storyChapters.clear();
        CompoundTag chapters = story.m_128469_("Chapters");
        for (String arc : chapters.m_128431_()) storyChapters.put(arc, chapters.m_128451_(arc));
        storyArc = story.m_128441_("Active") ? story.m_128461_("Active") : null;
        storyProgress = story.m_128451_("Progress");
        lastStoryArc = story.m_128441_("Last") ? story.m_128461_("Last") : null;
        // When Version is absent, the value falls back to 2 or 1 depending on the saved Chapters
        // compound.
        storyVersion = story.m_128441_("Version") ? story.m_128451_("Version")
            : story.m_128469_("Chapters").m_128456_() ? 2 : 1;
        preferredMode = readEnum(tag, "PreferredMode", Mode.class, Mode::byId);
        if (tag.m_128441_("ThunderGodMark")) {
            thunderGodMark = BlockPos.m_122022_(tag.m_128454_("ThunderGodMark"));
            thunderGodDimension = ResourceLocation.m_135820_(tag.m_128461_("ThunderGodDim"));
        }
        dirty = true;
        // Lee clan saves below version 6 get every gate unlocked.
        if (tag.m_128451_("DataVersion") < 6 && clan == Clan.LEE) progress.unlockGates(MAX_GATES);
        // Older saves: grant every jutsu the saved state already qualifies for,
        // and pick a summoning contract by clan if none is set.
        if (tag.m_128451_("DataVersion") < 6 && progress.isSetupDone()) {
            for (Jutsu j : Jutsu.values()) {
                if (!learned.contains(j) && j.v41UnlockedFor(this)) learned.add(j);
            }
            if (learned.contains(Jutsu.SUMMONING) && progress.contract() == null) {
                // Senju gets SLUG, Uchiha and Kaguya get SNAKE, Sarutobi gets MONKEY, and every
                // other clan or no clan gets TOAD.
                progress.setContract(clan == Clan.SENJU ? Contract.SLUG
                    : (clan == Clan.UCHIHA || clan == Clan.KAGUYA) ? Contract.SNAKE
                    : clan == Clan.SARUTOBI ? Contract.MONKEY : Contract.TOAD);
            }
        }
        // Runs after the version 6 pass, so saves below version 5 can gain jutsu from both sets of
        // rules.
        if (tag.m_128451_("DataVersion") < 5 && progress.isSetupDone()) {
            // Older saves: backfill jutsu unlocked under the legacy rules.
            for (Jutsu j : Jutsu.values()) {
                if (!learned.contains(j) && j.legacyUnlockedFor(this)) learned.add(j);
            }
        }
    }

    /** Maps XP from the old rank thresholds onto the new ones, interpolating linearly within each rank and doubling XP beyond the last threshold. */
    static int legacyXp(int xp) {
        // For example 300 XP falls in the 100 to 600 band: f = 200 / 500 = 0.4, giving 100 +
        // round(0.4 * 800) = 420; 7000 XP is past the last edge and gives 12000 + 1000 * 2 =
        // 14000; negative XP matches no edge and is returned unchanged.
        int[] oldEdges = {0, 100, 600, 2000, 6000};
        int[] newEdges = {0, 100, 900, 3500, 12000};
        for (int i = oldEdges.length - 1; i >= 0; i--) {
            if (xp >= oldEdges[i]) {
                if (i == oldEdges.length - 1) return newEdges[i] + (xp - oldEdges[i]) * 2;
                double f = (double) (xp - oldEdges[i]) / (oldEdges[i + 1] - oldEdges[i]);
                return newEdges[i] + (int) Math.round(f * (newEdges[i + 1] - newEdges[i]));
            }
        }
        return xp;
    }

    static <E extends Enum<E>> E readEnum(CompoundTag tag, String key,
                                          Class<E> type, IntFunction<E> legacyById) {
        // The name form returns null for empty or unknown names; the numeric form passes
        // non-negative ids to legacyById and returns null for negative ones; an absent key gives
        // null.
        if (tag.m_128425_(key, 8)) {
            String s = tag.m_128461_(key);
            if (s.isEmpty()) return null;
            try {
                return Enum.valueOf(type, s);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (tag.m_128425_(key, 3)) {
            int id = tag.m_128451_(key);
            return id < 0 ? null : legacyById.apply(id);
        }
        return null;
    }
}
