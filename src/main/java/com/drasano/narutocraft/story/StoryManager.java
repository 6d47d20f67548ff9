package com.drasano.narutocraft.story;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.cutscene.CutscenePlayer;
import com.drasano.narutocraft.cutscene.Cutscenes;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.network.CharacterStoryPacket;
import com.drasano.narutocraft.network.DialoguePacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.StoryScreenPacket;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Chapter lifecycle for the Shinobi Chronicles. Starting a chapter plays its
 * cutscene if it has one, shows the header and summary, then a
 * {@link DialoguePacket conversation}, after which the chapter's gifts are handed
 * out, its NPCs appear around the player and the objective goes live.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class StoryManager {

    private StoryManager() {}

    /** Persistent-data keys marking entities a chapter spawned and the player
     *  they belong to. */
    public static final String FOE = "narutocraft_story_foe";
    public static final String ALLY = "narutocraft_story_ally";
    public static final String GUEST = "narutocraft_story_guest";
    static final String SPAR = "narutocraft_story_spar";
    /** Marks foes spawned for a survive objective. */
    public static final String PURSUER = "narutocraft_story_pursuer";
    /** The chapter an entity belongs to ("arc:index") - ties it to one attempt. */
    static final String CHAPTER = "narutocraft_story_chapter";

    static final String OWNER_MISSING = "narutocraft_owner_missing_since";

    /** The chapter the player is on, or {@code null} if none is active. */
    public static Storyline.Chapter activeChapter(ChakraData data) {
        Storyline.Arc arc = Storyline.byId(data.getStoryArc());
        if (arc == null) return null;
        int index = data.getStoryChapter(arc.id);
        // The index equals the chapter count once the arc is finished, so a completed arc that is
        // still recorded as current reports no chapter.
        return index < arc.chapters.size() ? arc.chapters.get(index) : null;
    }

    public static boolean isComplete(ChakraData data, Storyline.Arc arc) {
        return data.getStoryChapter(arc.id) >= arc.chapters.size();
    }

    /**
     * Why an arc can't be started yet, as a ready-to-send {@link Component}, or
     * {@code null} if it can. Used by both the chronicles screen and
     * {@link #begin(ServerPlayer, String)}.
     */
    public static Component lockReason(ChakraData data, Storyline.Arc arc) {
        if (!data.getRank().atLeast(arc.rank)) {
            return Lang.tr("story.narutocraft.requires_rank", "Requires %s rank", arc.rank.displayComponent());
        }
        // Arcs without a prerequisite, or naming an unknown one, pass this check.
        Storyline.Arc before = Storyline.byId(arc.prerequisite);
        if (before != null && !isComplete(data, before)) {
            return Lang.tr("story.narutocraft.finish_first", "Finish \"%s\" first", before.titleComponent());
        }
        return null;
    }

    /** Plain-text objective line, for places that need a flat string. */
    public static String statusLine(ChakraData data) {
        Component c = statusComponent(data);
        return c == null ? null : c.getString();
    }

    /** Objective line for the active chapter, or {@code null} when idle. */
    public static Component statusComponent(ChakraData data) {
        Storyline.Chapter chapter = activeChapter(data);
        if (chapter == null) return null;
        Storyline.Objective o = chapter.objective;
        // Progress is clamped so a count past the target still shows as n/n, and the seconds left
        // never go negative.
        int shown = Math.min(data.getStoryProgress(), o.count);
        // Survive counts seconds left, not foes slain - a different quantity
        // wearing the same "3/3".
        return switch (o.type) {
            case SURVIVE -> Lang.tr("story.narutocraft.status_survive", "%s (%ss left)",
                    o.textComponent(), o.count - shown);
            case TALK, MODE, RANK -> o.textComponent();
            default -> Lang.tr("story.narutocraft.status_count", "%s (%s/%s)",
                    o.textComponent(), shown, o.count);
        };
    }

    /** Sends the full chronicle state to the player. */
    public static void openChronicles(ServerPlayer player) {
        Advancements.award(player, "academy/chronicles");
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null) return;
        List<StoryScreenPacket.ArcState> states = new ArrayList<>();
        for (Storyline.Arc arc : Storyline.chronicleArcs()) {
            int status;
            Component note = Component.m_237119_();
            // Status codes sent to the screen are 0 locked, 1 available, 2 active and 3 complete.
            // The active arc is checked first, so it never shows as complete or locked.
            if (arc.id.equals(data.getStoryArc())) status = 2;
            else if (isComplete(data, arc)) status = 3;
            else {
                Component lock = lockReason(data, arc);
                status = lock == null ? 1 : 0;
                if (lock != null) note = lock;
            }
            states.add(new StoryScreenPacket.ArcState(arc.id, status, data.getStoryChapter(arc.id), note));
        }
        ModNetwork.sendToPlayer(player, new StoryScreenPacket(states, data.getStoryProgress()));
    }

    /** A button on the Chronicles or character-stories screen. */
    public enum Action { BEGIN, ABANDON, RESTART, CHARACTERS }

    /** The Chronicles screen's buttons, applied server-side. */
    public static void handle(ServerPlayer player, Action action, String arcId) {
        // Character arcs and the CHARACTERS action refresh the character panel instead of the
        // Chronicles panel.
        boolean onCharacters = Storyline.isCharacterArc(arcId) || action == Action.CHARACTERS;
        switch (action) {
            case BEGIN -> begin(player, arcId);
            case ABANDON -> abandon(player);
            case RESTART -> restartCharacter(player, arcId);
            default -> {}
        }
        // Refresh the panel the action came from; a started character story
        // sends no refresh.
        if (!onCharacters) openChronicles(player);
        else if (action != Action.BEGIN) openCharacters(player);
    }

    /** Sends the character-stories panel state. */
    public static void openCharacters(ServerPlayer player) {
        CharacterStoryPacket packet = charactersPacket(player);
        if (packet != null) ModNetwork.sendToPlayer(player, packet);
    }

    /** The character-stories panel's state, or {@code null} when the player has
     *  no chakra data. */
    @Nullable
    public static CharacterStoryPacket charactersPacket(ServerPlayer player) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null) return null;
        List<CharacterStoryPacket.Entry> entries = new ArrayList<>();
        for (CharacterStories.Story s : CharacterStories.all()) {
            List<CharacterStoryPacket.ChapterInfo> chapters = new ArrayList<>();
            for (Storyline.Chapter c : s.arc().chapters) {
                chapters.add(new CharacterStoryPacket.ChapterInfo(c.titleComponent(),
                        c.summaryComponent(), c.age));
            }
            entries.add(new CharacterStoryPacket.Entry(s.character(), s.era(),
                    s.arc().blurbComponent(), s.arc().honorComponent(), chapters,
                    data.getStoryChapter(s.arc().id)));
        }
        return new CharacterStoryPacket(entries, data.getStoryArc());
    }

    /** Resets a character story to chapter 1. Refused while that story is the
     *  active one. */
    private static void restartCharacter(ServerPlayer player, String arcId) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        Storyline.Arc arc = Storyline.byId(arcId);
        if (data == null || arc == null || !Storyline.isCharacterArc(arcId)
                || arcId.equals(data.getStoryArc())) return;
        // Removing the entry resets the stored chapter, so getStoryChapter reports the start
        // again. This is refused while the story is active, so a running attempt keeps its index.
        data.storyChapters().remove(arcId);
        ChakraEvents.sync(player, data);
    }

    /**
     * Opens a chapter: plays its cutscene, shows the summary, then plays the
     * conversation, then hands out gifts and spawns the chapter's NPCs around the player.
     */
    public static boolean begin(ServerPlayer player, String arcId) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        Storyline.Arc arc = Storyline.byId(arcId);
        if (data == null || arc == null) return false;
        if (data.getStoryArc() != null) {
            say(player, Lang.tr("message.narutocraft.story.finish_or_abandon_your_current_chapter", "Finish (or abandon) your current chapter first.").m_130940_(ChatFormatting.RED));
            return false;
        }
        Component lock = lockReason(data, arc);
        // A completed arc is refused silently. Without this check, arc.chapters.get(index) below
        // would throw, because the index equals the chapter count.
        if (lock != null || isComplete(data, arc)) {
            if (lock != null) say(player, lock.m_6881_().m_130940_(ChatFormatting.RED));
            return false;
        }

        int index = data.getStoryChapter(arc.id);
        Storyline.Chapter chapter = arc.chapters.get(index);

        CharacterStories.Story character = CharacterStories.forArc(arc.id);
        // Persona is applied before the chapter is marked active, using the chapter index the
        // player is about to play.
        if (character != null) Persona.apply(player, data, character, index);

        // The chapter is marked active and synced before the cutscene plays. A second begin is
        // refused by the getStoryArc() check while the cutscene runs.
        data.setStoryActive(arc.id, 0);
        player.getPersistentData().m_128356_("narutocraft_chapter_start", player.m_9236_().m_46467_());
        ChakraEvents.sync(player, data);

        // Everything that follows is held until the cutscene's watched out.
        Runnable start = () -> {
            // This runs later, after the cutscene. It bails out if the player has left or the arc
            // changed meanwhile (abandoned or skipped), so no gifts or spawns land on a stale
            // attempt.
            if (player.m_213877_() || !arc.id.equals(data.getStoryArc())) return;

            say(player, Lang.tr("story.narutocraft.chapter_header", "◆ %s - Chapter %s: %s", arc.titleComponent(), index + 1, chapter.titleComponent()).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
            say(player, chapter.summaryComponent().m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 1.0F, 0.8F);

            // The 30-tick gap per line plus reading time sets when gifts and spawns arrive. The
            // extra 10 ticks let the last line finish first.
            int delay = playLines(player, chapter.intro, 30);
            Scheduler.later(player.m_284548_(), delay + 10, level -> {
                // This is the same guard again, because the conversation delay gives the player
                // another window to abandon.
                if (player.m_213877_() || !arc.id.equals(data.getStoryArc())) return;
                for (Supplier<ItemStack> gift : chapter.gifts) give(player, gift.get());
                spawnChapter(player, chapter);
                say(player, Lang.tr("story.narutocraft.objective", "Objective: %s", statusComponent(data)).m_130940_(ChatFormatting.YELLOW));
                StoryEvents.check(player, data);
            });
        };
        // A chapter naming a cutscene that isn't registered starts straight away instead of
        // waiting on a callback that would never come.
        if (chapter.cutscene != null && Cutscenes.get(chapter.cutscene) != null) {
            CutscenePlayer.play(player, chapter.cutscene, start);
        } else {
            start.run();
        }
        return true;
    }

    /** Drops the active chapter and clears its extras, so it can be retried fresh. */
    public static void abandon(ServerPlayer player) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null || data.getStoryArc() == null) return;
        data.setStoryActive(null, 0);
        clearSpawns(player, true);
        if (Persona.active(player)) Persona.restore(player, null);
        ChakraEvents.sync(player, data);
        say(player, Lang.tr("message.narutocraft.story.chapter_abandoned_you_can_start_it", "Chapter abandoned. You can start it again from your Shinobi Chronicles.").m_130940_(ChatFormatting.GRAY));
    }

    /** "Continue story": resume the last arc run, else fall back to the first one open. */
    public static void continueStory(ServerPlayer player) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null) return;
        Storyline.Arc last = Storyline.byId(data.getLastStoryArc());
        // begin still rejects the last arc when it is locked. In that case the loop below tries
        // the others in order.
        if (last != null && !isComplete(data, last) && begin(player, last.id)) return;
        for (Storyline.Arc arc : Storyline.chronicleArcs()) {
            if (!isComplete(data, arc) && lockReason(data, arc) == null && begin(player, arc.id)) return;
        }
        say(player, Lang.tr("message.narutocraft.story.no_story_chapter_is_available_right", "No story chapter is available right now - rank up to unlock more.").m_130940_(ChatFormatting.GRAY));
    }

    /** Base foe level per player rank, indexed by rank ordinal. */
    private static final int[] FOE_LEVEL = {2, 4, 7, 11, 17};

    /**
     * Power scale for a chapter foe, from the player's rank: one level up for a
     * spar, two for a lone defeat foe. Only ever scales down, never above 1.0.
     */
    public static float foeScale(ServerPlayer player, ShinobiEntity foe, Storyline.Objective o) {
        NinjaRank rank = ChakraCapability.get(player).map(ChakraData::getRank).orElse(NinjaRank.GENIN);
        // A defeat objective gets the +2 only when it spawns exactly one foe. A group of defeat
        // foes keeps the base level, so more foes means each one is weaker.
        int bonus = o.type == Storyline.Type.SPAR ? 1
                : (o.type == Storyline.Type.DEFEAT && o.spawns.size() == 1) ? 2 : 0;
        // Worked example: a Chunin spar gives 7 + 1 = 8, so a foe with strength amplifier 11 is
        // scaled to 9/12 = 0.75. A foe whose amplifier is at or below the level stays at 1.0.
        int level = FOE_LEVEL[rank.ordinal()] + bonus;
        return Math.min(1.0F, (level + 1.0F) / (foe.profile().strengthAmplifier + 1.0F));
    }

    /** Base distance, in blocks, at which defeat and spar foes spawn. */
    private static final int HUNT_RANGE = 20;

    /** Creates this chapter's objective NPCs and allies around the player. */
    static void spawnChapter(ServerPlayer player, Storyline.Chapter chapter) {
        ServerLevel level = player.m_284548_();
        Storyline.Objective o = chapter.objective;
        // This duplicates stamp(ChakraData). When the capability is absent the stamp is the empty
        // string rather than "null:...".
        String stamp = ChakraCapability.get(player)
                .map(d -> d.getStoryArc() + ":" + d.getStoryChapter(d.getStoryArc()))
                .orElse("");
        // The same angle picks where the foes are placed and what direction is reported to the
        // player, so the message always points toward the spawns.
        double angle = player.m_217043_().m_188500_() * Math.PI * 2;
        boolean hunt = o.type == Storyline.Type.DEFEAT || o.type == Storyline.Type.SPAR;
        double distance = o.type == Storyline.Type.TALK ? 5
                : o.type == Storyline.Type.SURVIVE ? 14
                : HUNT_RANGE + player.m_217043_().m_188503_(10);
        int i = 0;
        for (String id : o.spawns) {
            // This spreads the spawns 0.25 radians apart, centred on the random angle. With three
            // spawns the offsets are -0.25, 0 and +0.25, so the middle one lands on the angle
            // itself.
            double a = angle + ((i - (o.spawns.size() - 1) / 2.0) * 0.25);
            Entity entity = spawnAround(level, id, player.m_20185_() + Math.cos(a) * distance,
                    player.m_20189_() + Math.sin(a) * distance, player.m_20186_(), player.m_20182_());
            i++;
            // Script-spawned mission extras are chapter-scoped, not global.
            if (!(entity instanceof Mob mob)) continue;
            // Persistence keeps chapter NPCs from despawning while the player is away. They are
            // removed only through clearSpawns or vanish.
            mob.m_21530_();
            mob.getPersistentData().m_128359_(CHAPTER, stamp);
            if (o.type == Storyline.Type.TALK) {
                mob.getPersistentData().m_128362_(GUEST, player.m_20148_());
                mob.m_21391_(player, 180.0F, 180.0F);
                Effects.burst(level, ModParticles.LEAF.get(), mob.m_20182_().m_82520_(0, 1, 0), 16, 0.5, 0.05);
            } else {
                mob.getPersistentData().m_128362_(FOE, player.m_20148_());
                if (mob instanceof ShinobiEntity s) s.setPowerScale(foeScale(player, s, o));
                if (o.type == Storyline.Type.SPAR) {
                    mob.getPersistentData().m_128379_(SPAR, true);
                }
                if (o.type == Storyline.Type.SURVIVE) {
                    mob.getPersistentData().m_128379_(PURSUER, true);
                }
                mob.m_6710_(player);
                Effects.burst(level, ModParticles.POOF.get(), mob.m_20182_().m_82520_(0, 1, 0), 10, 0.6, 0.02);
            }
        }
        if (hunt && !o.spawns.isEmpty()) {
            say(player, Lang.tr("story.narutocraft.foes_coming", "They're about %s blocks to the %s - and coming for you!", (int) distance, NpcInteractions.direction(Math.toDegrees(angle))).m_130940_(ChatFormatting.YELLOW));
        }

        // The chapter's allies spawn on the side opposite the foes, spread out,
        // and are stamped like the foes.
        int k = 0;
        for (String id : chapter.allies) {
            // Adding Math.PI puts the allies on the far side from the foes. Their wider 0.6 radian
            // spacing keeps them from bunching up only 3 blocks from the player.
            spawnAlly(player, id, stamp, angle + Math.PI + ((k++ - (chapter.allies.size() - 1) / 2.0) * 0.6));
        }
        if (!chapter.allies.isEmpty()) {
            say(player, (chapter.allies.size() == 1
                    ? Lang.tr("story.narutocraft.ally_joins", "An ally joins you for this chapter.")
                    : Lang.tr("story.narutocraft.allies_join", "Allies join you for this chapter."))
                    .m_130940_(ChatFormatting.GREEN));
        }
    }

    /** Spawns one sworn ally beside the player. Returns it, or null. */
    @Nullable
    static ShinobiEntity spawnAlly(ServerPlayer player, String id, String stamp, double angle) {
        ServerLevel level = player.m_284548_();
        Entity entity = spawnAround(level, id, player.m_20185_() + Math.cos(angle) * 3,
                player.m_20189_() + Math.sin(angle) * 3, player.m_20186_(), player.m_20182_());
        if (!(entity instanceof ShinobiEntity ally)) return null;
        ally.m_21530_();
        ally.getPersistentData().m_128359_(CHAPTER, stamp);
        ally.getPersistentData().m_128362_(ALLY, player.m_20148_());
        ally.setLeader(player);
        Effects.burst(level, ModParticles.POOF.get(), ally.m_20182_().m_82520_(0, 1, 0), 14, 0.5, 0.02);
        return ally;
    }

    /** The per-attempt stamp mission extras carry - one chapter try. */
    static String stamp(ChakraData d) {
        return d.getStoryArc() + ":" + d.getStoryChapter(d.getStoryArc());
    }

    /**
     * Places one NPC of the given type on solid ground near {@code (x, z)}. Tries that
     * column first, then seven more at the same distance around {@code center}; if
     * none fits it falls back to a spot two blocks off the center. Returns the spawned
     * entity, or {@code null}.
     */
    static Entity spawnAround(ServerLevel level, String entityType, double x, double z,
                              double attemptY, Vec3 center) {
        EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(entityType));
        // The point to land around: the given center, or the target point itself.
        Vec3 at = center != null ? center : new Vec3(x, attemptY, z);
        double radius = Math.hypot(x - at.f_82479_, z - at.f_82481_);
        double baseAngle = Math.atan2(z - at.f_82481_, x - at.f_82479_);
        for (int attempt = 0; attempt < 8; attempt++) {
            // The eight attempts step 45 degrees around the center at the original radius, so
            // every candidate stays about as far from the player as asked.
            double a = baseAngle + attempt * (Math.PI / 4.0);
            BlockPos column = BlockPos.m_274561_(at.f_82479_ + Math.cos(a) * radius, attemptY, at.f_82481_ + Math.sin(a) * radius);
            if (!level.m_46805_(column)) continue;
            BlockPos ground = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, column);
            // Reject a column floating in the void or far above/below the requested height.
            if (ground.m_123342_() <= level.m_141937_() + 1 || Math.abs(ground.m_123342_() - attemptY) > 40) continue;
            Entity entity = type.m_262496_(level, ground, MobSpawnType.EVENT);
            if (entity != null) return entity;
        }
        // The fallback skips the ground checks and spawns at attemptY itself, two blocks off the
        // center on both axes.
        BlockPos fallback = BlockPos.m_274561_(at.f_82479_ + 2, attemptY, at.f_82481_ + 2);
        return level.m_46805_(fallback) ? type.m_262496_(level, fallback, MobSpawnType.EVENT) : null;
    }

    /**
     * Removes chapter spawns near the player: always its sworn {@link #ALLY allies},
     * and with {@code includeFoes} also its {@link #FOE foes} and {@link #GUEST guests}.
     */
    static void clearSpawns(ServerPlayer player, boolean includeFoes) {
        UUID me = player.m_20148_();
        // Only mobs within 160 blocks are searched. Tagged spawns farther away, or in unloaded
        // chunks, are left in place.
        for (Entity entity : player.m_284548_().m_6249_((Entity) null, player.m_20191_().m_82400_(160),
                e -> e instanceof Mob)) {
            CompoundTag tag = entity.getPersistentData();
            boolean sworn = tag.m_128403_(ALLY) && tag.m_128342_(ALLY).equals(me);
            // A guest is cleared together with foes. Sworn allies go whenever this runs, even with
            // includeFoes false.
            boolean foe = includeFoes && ((tag.m_128403_(FOE) && tag.m_128342_(FOE).equals(me))
                    || (tag.m_128403_(GUEST) && tag.m_128342_(GUEST).equals(me)));
            if (sworn || foe) vanish(entity);
        }
    }

    /** Removes an entity from the world with a poof of particles. */
    static void vanish(Entity entity) {
        if (entity.m_9236_() instanceof ServerLevel level) {
            Effects.burst(level, ModParticles.POOF.get(), entity.m_20182_().m_82520_(0, 1, 0), 14, 0.5, 0.02);
        }
        entity.m_146870_();
    }

    // ---- Cinematic message feed -----------------------------------------------

    /** Sends the lines as one dialogue and returns roughly how many ticks they take to read. */
    static int playLines(ServerPlayer player, List<Storyline.Line> lines, int gap) {
        int delay = 0;
        List<DialoguePacket.Entry> entries = new ArrayList<>();
        for (Storyline.Line line : lines) {
            // Narrator lines carry no speaker name and no portrait.
            boolean narrator = line.speaker().equals("Narrator");
            // Each entry carries the speaker's portrait key; "player" stands for
            // the player's own lines.
            entries.add(new DialoguePacket.Entry(
                    narrator ? Component.m_237119_() : line.speakerComponent(),
                    line.textComponent(),
                    narrator ? "" : (line.speaker().equals("You") ? "player" : ShinobiProfile.forSpeaker(line.speaker()))
                    ));
            // Each line waits the gap plus one tick per three characters, capped at 40. For
            // example, a 90-character line with gap 30 adds 30 + 30 = 60 ticks.
            delay += gap + Math.min(40, line.text().length() / 3);
        }
        if (!entries.isEmpty()) ModNetwork.sendToPlayer(player, new DialoguePacket(entries));
        return delay;
    }

    static void give(ServerPlayer player, ItemStack stack) {
        // This drops the stack on the ground only when the inventory couldn't take it and
        // something is left over. A fully added stack leaves nothing to drop.
        if (!player.m_150109_().m_36054_(stack) && !stack.m_41619_()) player.m_36176_(stack, false);
    }

    static void say(ServerPlayer player, Component text) {
        if (player.f_8906_ != null) player.m_213846_(text); // connection is null mid-disconnect/login
    }

    // ---- Mission-NPC identity helpers -------------------------------------

    /** Is this entity the mission foe assigned to {@code controller}? */
    public static boolean isStoryFoeOf(LivingEntity foe, LivingEntity controller) {
        CompoundTag tag = foe.getPersistentData();
        return tag.m_128403_(FOE) && tag.m_128342_(FOE).equals(controller.m_20148_());
    }

    /** Is this entity the talk-mission guest assigned to {@code controller}? */
    public static boolean isStoryGuestOf(LivingEntity guest, LivingEntity controller) {
        CompoundTag tag = guest.getPersistentData();
        return tag.m_128403_(GUEST) && tag.m_128342_(GUEST).equals(controller.m_20148_());
    }

    /**
     * Completes the player's active chapter without its objective: clears its
     * spawns and goes through {@link StoryEvents#complete}.
     */
    public static void skip(ServerPlayer player) {
        // Chapter spawns are cleared before completion, so the foes don't outlive the chapter they
        // were stamped for.
        ChakraCapability.get(player).ifPresent(data -> {
            if (activeChapter(data) != null) {
                clearSpawns(player, true);
                StoryEvents.complete(player, data);
            }
        });
    }

}
