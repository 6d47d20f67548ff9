package com.drasano.narutocraft.story;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.cutscene.CutscenePlayer;
import com.drasano.narutocraft.cutscene.Cutscenes;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;
import com.drasano.narutocraft.world.NinjaDimensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs and advances the story. It reacts to game events (kills, talking,
 * casting jutsu, entering modes) plus a once-per-second check for polled
 * objectives. Story enemies, allies and guests are tagged in their persistent
 * data so we always know which player they belong to.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class StoryEvents {
    private StoryEvents() {}

    /** Persisted player key holding the party stashed when the player died in a ninja dimension. */
    public static final String STRANDED = "narutocraft_stranded";

    // ------------------------------------------------------------------
    // Objective triggers (called from other subsystems)
    // ------------------------------------------------------------------

    public static void onKill(ServerPlayer player, LivingEntity victim) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        Storyline.Chapter chapter = data == null ? null : StoryManager.activeChapter(data);
        if (chapter == null) return;
        Storyline.Objective o = chapter.objective;
        if (o.type != Storyline.Type.DEFEAT && o.type != Storyline.Type.SPAR) return;
        // The victim's entity type id, written as namespace:path, must match one of the
        // objective's targets.
        if (!o.matches(BuiltInRegistries.f_256780_.m_7981_(victim.m_6095_()).toString())) return;

        advance(player, data, 1);
    }

    /**
     * Returns true if talking to this NPC advanced a TALK objective; the NPC
     * then turns to face the player.
     */
    public static boolean onTalk(ServerPlayer player, ShinobiEntity npc) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        Storyline.Chapter chapter = data == null ? null : StoryManager.activeChapter(data);
        if (chapter == null || chapter.objective.type != Storyline.Type.TALK) return false;

        if (!chapter.objective.matches(BuiltInRegistries.f_256780_.m_7981_(npc.m_6095_()).toString())) {
            // Not the NPC this chapter asks for
            return false;
        }

        npc.m_21391_(player, 180, 180);
        advance(player, data, 1);
        return true;
    }

    public static void onCast(ServerPlayer player, Jutsu jutsu) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        Storyline.Chapter chapter = data == null ? null : StoryManager.activeChapter(data);
        if (chapter == null || chapter.objective.type != Storyline.Type.CAST) return;

        if (chapter.objective.targets.contains(jutsu.name())) advance(player, data, 1);
    }

    public static void onMode(ServerPlayer player, Mode mode) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        Storyline.Chapter chapter = data == null ? null : StoryManager.activeChapter(data);
        if (chapter == null || chapter.objective.type != Storyline.Type.MODE) return;

        if (chapter.objective.targets.contains(mode.name())) advance(player, data, 1);
    }

    // ------------------------------------------------------------------
    // Polled objectives (SURVIVE / GATHER / RANK / MODE)
    // ------------------------------------------------------------------

    static void check(ServerPlayer player, ChakraData data) {
        Storyline.Chapter chapter = StoryManager.activeChapter(data);
        if (chapter == null) return;

        // Story foes in range keep hunting the player (outside creative and
        // spectator).
        if (!player.m_7500_() && !player.m_5833_()) {
            // Story foes that lost their target or whose target died are pointed back at the
            // player, every check while they are within 128 blocks.
            for (Mob foe : foes(player, 128)) {
                // A foe that became the player's squad follower is kicked out first, so a chapter
                // enemy can never fight alongside its owner.
                if (foe instanceof ShinobiEntity s && player.m_20148_().equals(s.getLeaderId())) {
                    // A story foe can't stay in the player's squad.
                    s.setLeader(null);
                    data.removeSquadMember(s.m_20148_());
                    StoryManager.say(player, Lang.tr(
                            "message.narutocraft.story.foe_leaves_squad",
                            "%s leaves your squad - you're still enemies in this chapter!",
                            s.m_5446_()).m_130940_(net.minecraft.ChatFormatting.RED));
                }
                if (foe.m_5448_() == null || !foe.m_5448_().m_6084_()) {
                    foe.m_6710_(player);
                }
            }
        }

        Storyline.Objective o = chapter.objective;
        switch (o.type) {
            case SURVIVE -> {
                for (Mob e : pursuers(player)) {
                    if (e.m_5448_() == null) e.m_6710_(player);
                }
                // SURVIVE adds one per polled check, and check runs once every 20 ticks, so the
                // objective count works out to seconds survived.
                advance(player, data, 1);
            }
            case GATHER -> {
                Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(o.targets.get(0)));
                int have = 0;
                for (ItemStack s : player.m_150109_().f_35974_) {
                    if (s.m_150930_(item)) have += s.m_41613_();
                }
                for (ItemStack s : player.m_150109_().f_35976_) {
                    if (s.m_150930_(item)) have += s.m_41613_();
                }
                // GATHER progress shows the items held, capped at the objective count, so dropping
                // items can lower it again.
                if (have != data.getStoryProgress()) data.setStoryProgress(Math.min(have, o.count));
                // Items are only taken once the full count is held; a partial stack is reduced
                // just by what is still needed, e.g. count 10 with stacks of 6 and 8 takes 6 and
                // then 4, leaving 4.
                if (have >= o.count) {
                    // Take exactly the required amount and report in!
                    int left = o.count;
                    // The main inventory and offhand stacks are collected in one list so the
                    // removal loop walks them in the same order as the count above.
                    List<ItemStack> all = new ArrayList<>(player.m_150109_().f_35974_);
                    all.addAll(player.m_150109_().f_35976_);
                    for (ItemStack s : all) {
                        if (left <= 0) break;
                        if (s.m_150930_(item)) {
                            int take = Math.min(left, s.m_41613_());
                            s.m_41774_(take);
                            left -= take;
                        }
                    }
                    // Goes straight to complete rather than advance, because progress here mirrors
                    // the items held and is not a running tally.
                    complete(player, data);
                }
            }
            case RANK -> {
                if (data.getRank().atLeast(NinjaRank.valueOf(o.targets.get(0)))) advance(player, data, 1);
            }
            case MODE -> {
                if (data.getActiveMode() != null && o.targets.contains(data.getActiveMode().name())) {
                    advance(player, data, 1);
                }
            }
            default -> {}
        }
    }

    /** Living story foes of this player within range. */
    static List<Mob> foes(ServerPlayer player, double range) {
        return player.m_284548_().m_6443_(Mob.class,
                player.m_20191_().m_82400_(range),
                m -> m.m_6084_() && m.getPersistentData().m_128403_("narutocraft_story_foe")
                        && m.getPersistentData().m_128342_("narutocraft_story_foe").equals(player.m_20148_()));
    }

    /** A story foe that died without a credited killer still counts for its
     *  owner, if the owner is in the same level within 96 blocks. */
    @SubscribeEvent
    public static void onFoeDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        CompoundTag tag = victim.getPersistentData();
        if (!tag.m_128403_("narutocraft_story_foe") || !(victim.m_9236_() instanceof ServerLevel level)) return;
        // Deaths with a credited killer are left to that path, so a kill is never counted twice.
        if (ChakraEvents.creditFor(victim, event.getSource()) != null) return;
        ServerPlayer player = level.m_7654_().m_6846_().m_11259_(tag.m_128342_("narutocraft_story_foe"));
        // The owner has to be in the same level and within 96 blocks to get credit for a foe that
        // died with no killer.
        if (player != null && player.m_9236_() == level && player.m_20270_(victim) <= 96.0F) {
            onKill(player, victim);
        }
    }

    // ------------------------------------------------------------------
    // The fight isn't over just because they walked away
    // ------------------------------------------------------------------

    /**
     * After a respawn (not after leaving the End), the stranded party is
     * brought back and the chapter's party regroups around the player,
     * 60 ticks later.
     */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.isEndConquered()) return;
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null) return;
        // Checked before the delayed task, which clears the stash as it returns it.
        boolean stranded = player.getPersistentData().m_128469_("PlayerPersisted")
                .m_128441_(STRANDED);
        // Nothing is scheduled unless there is a stash to return or an active chapter.
        if (!stranded && StoryManager.activeChapter(data) == null) return;

        // Re-apply an active persona right away, before the delayed regroup.
        CharacterStories.Story story = StoryManager.activeChapter(data) == null
                ? null : CharacterStories.forArc(data.getStoryArc());
        if (story != null && Persona.active(player)) {
            Persona.apply(player, data, story, data.getStoryChapter(data.getStoryArc()));
        }

        // The delay gives the respawned player time to be placed before the party is moved; a
        // player who left or died again by then is skipped.
        Scheduler.later(player.m_284548_(), 60, w -> {
            if (player.m_213877_() || !player.m_6084_()) return;
            // The stash is returned first so returned members are counted as alive by regroup and
            // are not spawned twice.
            if (stranded) returnStranded(player);
            if (StoryManager.activeChapter(data) != null) regroup(player, data, true);
        });
    }

    /**
     * Bring the party together where the player is. Story foes and allies
     * that are in another level or at least 48 blocks away are moved close;
     * nothing happens while the player is in a ninja dimension.
     *
     * @param rallyAllies also respawn chapter allies that are no longer alive
     */
    public static void regroup(ServerPlayer player, ChakraData data, boolean rallyAllies) {
        Storyline.Chapter chapter = StoryManager.activeChapter(data);
        if (chapter == null) return;
        ServerLevel here = player.m_284548_();
        if (NinjaDimensions.isNinjaDimension(here)) return;
        List<Mob> foes = new ArrayList<>();
        List<Mob> team = new ArrayList<>();
        Map<String, Integer> alliesAlive = new HashMap<>();
        // Every loaded level is scanned, because party members left in another dimension must be
        // pulled over as well.
        for (ServerLevel level : player.f_8924_.m_129785_()) {
            for (Entity e : level.m_8583_()) {
                if (!(e instanceof Mob m) || !m.m_6084_()) continue;
                CompoundTag tag = m.getPersistentData();
                boolean foe = tag.m_128403_("narutocraft_story_foe")
                        && tag.m_128342_("narutocraft_story_foe").equals(player.m_20148_());
                boolean ally = tag.m_128403_("narutocraft_story_ally")
                        && tag.m_128342_("narutocraft_story_ally").equals(player.m_20148_());
                // Allies that are alive are counted per profile id wherever they are, near or
                // away, so they are not revived again.
                if (ally && m instanceof ShinobiEntity s) alliesAlive.merge(s.profile().id, 1, Integer::sum);
                // A mob in another level counts as away whatever the distance, and one 48 blocks
                // or more away also counts.
                boolean away = level != here || m.m_20270_(player) >= 48f;
                if (foe && away) foes.add(m);
                else if (ally && away) team.add(m);
            }
        }
        // Allies that are away come to you.
        NinjaDimensions.bringTeam(team, player);
        for (Mob foe : foes) {
            comeBack(NinjaDimensions.moveEntity(foe, here, returnSpot(player, here)), player);
        }
        if (!foes.isEmpty()) {
            StoryManager.say(player, Lang.tr("message.narutocraft.story.foes_return",
                    "Your enemies aren't finished with you - they're coming!")
                    .m_130940_(net.minecraft.ChatFormatting.RED));
        }

        if (!rallyAllies) return;
        int revived = 0;
        for (String id : chapter.allies) {
            // Ally ids may carry a prefix before a colon; only the part after the first colon is
            // matched against profile ids.
            String profile = id.contains(":") ? id.substring(id.indexOf(':') + 1) : id;
            int alive = alliesAlive.getOrDefault(profile, 0);
            // Each living ally covers one listed entry, so a profile listed twice needs two living
            // copies before nothing is revived.
            if (alive > 0) {
                alliesAlive.put(profile, alive - 1);
                continue;
            }
            // Fan them out so they don't all try to stand in the same block.
            if (StoryManager.spawnAlly(player, id, StoryManager.stamp(data),
                    player.m_146908_() * Math.PI / 180.0 + Math.PI + (revived++) * 0.6) == null) revived--;
        }
        if (revived > 0) {
            StoryManager.say(player, Lang.tr(
                    "message.narutocraft.story.allies_return", "Your allies are back at your side.")
                    .m_130940_(net.minecraft.ChatFormatting.GREEN));
        }
    }

    /** Set a moved story foe back on {@code player}: drop its boss home,
     *  reset its fall distance, target the player and play a poof. */
    private static void comeBack(Entity moved, ServerPlayer player) {
        if (!(moved instanceof Mob m)) return;
        // The boss home tag is dropped so the moved foe does not turn around and walk back to
        // where it was.
        m.getPersistentData().m_128473_("narutocraft_boss_home");
        // Fall distance is reset so being placed on high ground does not hurt the foe when it
        // lands.
        m.m_183634_();
        m.m_6710_(player);
        Effects.burst((ServerLevel) m.m_9236_(), ModParticles.POOF.get(),
                m.m_20182_().m_82520_(0, 1, 0), 14, 0.6, 0.02);
    }

    /** Does this mob travel with the player - one of the player's story foes
     *  (only while a chapter is active) or a teammate? */
    private static boolean belongsWith(Mob mob, ServerPlayer player, boolean chapter) {
        CompoundTag tag = mob.getPersistentData();
        return (chapter && tag.m_128403_("narutocraft_story_foe")
                && tag.m_128342_("narutocraft_story_foe").equals(player.m_20148_()))
                || NinjaDimensions.isTeammate(mob, player);
    }

    /** Save the party members within 160 blocks, remove them from the level,
     *  and keep the saved copies in the player's persisted data. */
    public static void stashStranded(ServerPlayer player, ServerLevel level) {
        boolean chapter = ChakraCapability.get(player)
                .map(d -> StoryManager.activeChapter(d) != null).orElse(false);
        ListTag stash = new ListTag();
        for (Mob m : level.m_6443_(Mob.class,
                player.m_20191_().m_82400_(160),
                m -> m.m_6084_() && belongsWith(m, player, chapter))) {
            CompoundTag saved = new CompoundTag();
            // A mob that refuses to save is left in the level rather than removed with nothing
            // kept.
            if (!m.m_20223_(saved)) continue;
            stash.add(saved);
            m.m_146870_();
        }
        if (stash.isEmpty()) return;
        CompoundTag root = player.getPersistentData();
        // Data stored under this key is carried over death, so the stash outlasts the respawn.
        if (!root.m_128441_("PlayerPersisted")) root.m_128365_("PlayerPersisted", new CompoundTag());
        root.m_128469_("PlayerPersisted").m_128365_(STRANDED, stash);
    }

    /** Recreate the stashed party around the player. Foes come back at a
     *  spot near the player (only while a chapter is active); the rest join
     *  the player's team. */
    public static void returnStranded(ServerPlayer player) {
        CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
        // Type 10 asks for compound entries; with no stash the list is empty and nothing happens.
        ListTag stash = persisted.m_128437_(STRANDED, 10);
        // The stash is cleared before the entities are recreated, so a failure partway through
        // cannot return them twice.
        persisted.m_128473_(STRANDED);
        ServerLevel here = player.m_284548_();
        boolean chapter = ChakraCapability.get(player)
                .map(d -> StoryManager.activeChapter(d) != null).orElse(false);
        List<Mob> team = new ArrayList<>();
        boolean foes = false;
        for (int i = 0; i < stash.size(); i++) {
            CompoundTag saved = stash.m_128728_(i);
            // Persistent entity data is saved under ForgeData, so the foe tag is read from there.
            CompoundTag forge = saved.m_128469_("ForgeData");
            boolean foe = forge.m_128403_("narutocraft_story_foe");
            // Foes only return while a chapter is active.
            if (foe && !chapter) continue;
            Vec3 at = foe ? returnSpot(player, here) : player.m_20182_();
            Entity e = EntityType.m_20645_(saved, here, loaded -> {
                loaded.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_,
                        loaded.m_146908_(), loaded.m_146909_());
                return loaded;
            });
            // An entity whose UUID is already in the level is not added, which avoids a duplicate
            // of a party member that is still around.
            if (e instanceof Mob m && here.m_8791_(m.m_20148_()) == null
                    && here.m_7967_(m)) {
                if (foe) { comeBack(m, player); foes = true; } else team.add(m);
            }
        }
        NinjaDimensions.bringTeam(team, player);
        if (foes) StoryManager.say(player, Lang.tr(
                "message.narutocraft.story.foes_return",
                "Your enemies aren't finished with you - they're coming!")
                .m_130940_(net.minecraft.ChatFormatting.RED));
    }

    /** Dying in a ninja dimension stashes the party so it can come back on
     *  respawn. Runs last and skips deaths another handler cancelled. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeathInDimension(LivingDeathEvent event) {
        // Lowest priority lets the other handlers run first, so a death they cancelled does not
        // stash the party.
        if (event.isCanceled() || !(event.getEntity() instanceof ServerPlayer player)) return;
        if (!NinjaDimensions.isNinjaDimension(player.m_9236_())) return;
        stashStranded(player, player.m_284548_());
    }

    /** Leaving a ninja dimension for a regular one takes the party along:
     *  story foes are moved near the player, everyone else joins the team. */
    @SubscribeEvent
    public static void onLeaveDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel from = player.f_8924_.m_129880_(event.getFrom());
        // Only a move out of a ninja dimension into a regular one counts; a move between two ninja
        // dimensions does nothing here.
        if (from == null || !NinjaDimensions.isNinjaDimension(from)
                || NinjaDimensions.isNinjaDimension(player.m_9236_())) return;
        boolean chapter = ChakraCapability.get(player)
                .map(d -> StoryManager.activeChapter(d) != null).orElse(false);
        List<Mob> team = new ArrayList<>();
        for (Entity e : from.m_8583_()) {
            if (e instanceof Mob m && m.m_6084_() && belongsWith(m, player, chapter)) team.add(m);
        }
        ServerLevel here = player.m_284548_();
        List<Mob> mates = new ArrayList<>();
        for (Mob m : team) {
            CompoundTag tag = m.getPersistentData();
            if (tag.m_128403_("narutocraft_story_foe")) {
                comeBack(NinjaDimensions.moveEntity(m, here, returnSpot(player, here)), player);
            } else {
                mates.add(m);
            }
        }
        NinjaDimensions.bringTeam(mates, player);
    }

    /**
     * A spot 20-30 blocks from the player on the surface, trying eight
     * directions around a random start angle; the surface must be above the
     * world bottom and within 40 blocks of the player's height.
     */
    private static Vec3 returnSpot(ServerPlayer player, ServerLevel level) {
        double base = player.m_217043_().m_188500_() * Math.PI * 2;
        // The radius is picked once, 20 to 30 blocks, and all eight directions use it, 45 degrees
        // apart.
        double r = 20 + player.m_217043_().m_188500_() * 10;
        for (int k = 0; k < 8; k++) {
            double a = base + k * Math.PI / 4;
            int x = (int) Math.floor(player.m_20185_() + Math.cos(a) * r);
            int z = (int) Math.floor(player.m_20189_() + Math.sin(a) * r);
            // Unloaded positions are skipped so the heightmap query never loads chunks.
            if (!level.m_46805_(new BlockPos(x, (int) player.m_20186_(), z))) continue;
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // A top of plus one over the minimum build height means an empty column, such as over
            // the void, and is rejected.
            if (y > level.m_141937_() + 1 && Math.abs(y - player.m_20186_()) <= 40) {
                return new Vec3(x + 0.5, y, z + 0.5);
            }
        }
        // No usable ground found - fall back to six blocks from the player.
        return player.m_20182_().m_82520_(Math.cos(base) * 6, 0, Math.sin(base) * 6);
    }

    // Story pursuers hunting this player within 96 blocks.
    static List<Mob> pursuers(ServerPlayer player) {
        return player.m_284548_().m_6443_(Mob.class,
                player.m_20191_().m_82400_(96),
                m -> m.getPersistentData().m_128471_("narutocraft_story_pursuer")
                        && m.getPersistentData().m_128403_("narutocraft_story_foe")
                        && m.getPersistentData().m_128342_("narutocraft_story_foe").equals(player.m_20148_()));
    }

    static void advance(ServerPlayer player, ChakraData data, int amount) {
        Storyline.Chapter chapter = StoryManager.activeChapter(data);
        if (chapter == null) return;
        // Progress may overshoot the count; any value at or above it completes the chapter.
        data.setStoryProgress(data.getStoryProgress() + amount);
        if (data.getStoryProgress() >= chapter.objective.count) {
            complete(player, data);
        } else if (chapter.objective.type != Storyline.Type.SURVIVE || data.getStoryProgress() % 10 == 0) {
            if (player.f_8906_ != null) {
                player.m_5661_(Lang.tr("gui.narutocraft.hud.story", "Story: %s",
                        StoryManager.statusComponent(data)).m_130940_(ChatFormatting.GOLD), true);
            }
        }
    }

    static void complete(ServerPlayer player, ChakraData data) {
        Storyline.Arc arc = Storyline.byId(data.getStoryArc());
        Storyline.Chapter chapter = StoryManager.activeChapter(data);
        if (arc == null || chapter == null) return;
        // The number of the next chapter is read before finishStoryChapter changes the stored
        // chapter, and it is used later as an index into arc.chapters.
        int number = data.getStoryChapter(arc.id) + 1;
        // The rank is captured before finishing, so a rank change caused by finishing the chapter
        // can be detected and announced.
        NinjaRank rankBefore = data.getRank();
        // While a persona is active, XP and Ryō are banked instead of granted.
        boolean persona = Persona.active(player);

        data.finishStoryChapter(arc.id);
        // No rank change callback fires while a persona is active.
        if (!persona && data.getRank() != rankBefore) {
            ChakraEvents.onRankChanged(player, data, rankBefore, data.getRank());
        }
        if (chapter.objective.type == Storyline.Type.SURVIVE) {
            for (Mob m : pursuers(player)) StoryManager.vanish(m);
        }

        if (persona) {
            // Ryō is always five times the chapter XP, e.g. 40 XP gives 200 Ryō; the reward
            // message below uses the same ratio.
            Persona.bank(player, chapter.xp, chapter.xp * 5L);
        } else {
            ChakraEvents.addNinjaXp(player, chapter.xp);
            data.addRyo(chapter.xp * 5L);
        }

        if (chapter.emeralds > 0) StoryManager.give(player, new ItemStack(Items.f_42616_, chapter.emeralds));

        // Jutsu scrolls teach their jutsu if it's new to the player; every
        // other reward goes into the inventory.
        MutableComponent got = Component.m_237119_();
        for (Supplier<ItemStack> reward : chapter.rewards) {
            ItemStack stack = reward.get();
            // Every reward goes into the summary text, including scrolls that teach a jutsu
            // instead of being handed out.
            got.m_130946_(", ").m_7220_(stack.m_41786_());
            if (stack.m_41613_() > 1) got.m_130946_(" x" + stack.m_41613_());
            Jutsu taught = stack.m_41720_() instanceof JutsuScrollItem
                    ? JutsuScrollItem.jutsuOf(stack) : null;
            // A scroll whose jutsu is already known is given as an item rather than thrown away.
            if (taught != null && !data.hasLearned(taught)) {
                data.learn(taught);
                StoryManager.say(player, Lang.tr("message.narutocraft.learned", "You learned %s!",
                        taught.displayComponent().m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD)));
            } else {
                StoryManager.give(player, stack);
            }
        }
        // Sync once after every change to data, so the client sees rank, XP, Ryō and learned jutsu
        // together.
        ChakraEvents.sync(player, data);

        StoryManager.say(player, Lang.tr("story.narutocraft.chapter_complete", "✔ Chapter complete: %s",
                        chapter.titleComponent())
                .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD));
        player.m_9236_().m_5594_(null, player.m_20183_(),
                ModSounds.UI_MISSION_COMPLETE.get(), SoundSource.PLAYERS, 0.8f, 1f);

        // playLines returns the ticks its lines take; the tally waits ten ticks past that.
        int delay = StoryManager.playLines(player, chapter.outro, 25);
        // Whether the arc is complete is decided now, before the delayed task runs, so a later
        // change to the data cannot alter it.
        boolean arcDone = StoryManager.isComplete(data, arc);

        // All the tallying runs after the outro has finished speaking, so it
        // reads as the aftermath rather than crumbs during the conversation.
        Scheduler.later(player.m_284548_(), delay + 10, w -> {
            // The player may have logged out during the outro; nothing is shown or cleaned up
            // then.
            if (player.m_213877_()) return;

            MutableComponent rewards = Lang.tr("story.narutocraft.rewards",
                    "Rewards: +%s ninja XP, %s Ryō", chapter.xp, chapter.xp * 5);
            if (chapter.emeralds > 0) {
                rewards.m_7220_(Lang.tr("story.narutocraft.rewards_emeralds", ", %s emeralds", chapter.emeralds));
            }
            StoryManager.say(player, rewards.m_7220_(got).m_130940_(ChatFormatting.GOLD));

            // Clean up whatever story NPCs we spawned for this chapter.
            StoryManager.clearSpawns(player, false);
            // And this player's guests nearby.
            for (Entity e : player.m_284548_().m_6249_(null, player.m_20191_().m_82400_(160),
                    e -> e.getPersistentData().m_128403_("narutocraft_story_guest")
                            && e.getPersistentData().m_128342_("narutocraft_story_guest").equals(player.m_20148_()))) {
                // Guests linger for ten seconds before vanishing.
                Scheduler.later(player.m_284548_(), 200, w2 -> {
                    if (e.m_6084_()) StoryManager.vanish(e);
                });
            }

            // A persona is restored after the outro cutscene, if there is one;
            // finishing the arc hands over the story's reward.
            if (persona) {
                CharacterStories.Story story = CharacterStories.forArc(arc.id);
                // The arc's story reward is passed only when the arc is done; otherwise the
                // persona is restored with none.
                Runnable back = () ->
                        Persona.restore(player, arcDone && story != null ? story.reward() : null);
                // A cutscene named by the chapter but not registered is skipped, and the persona
                // is restored at once.
                if (chapter.outroCutscene != null
                        && Cutscenes.get(chapter.outroCutscene) != null) {
                    CutscenePlayer.play(player, chapter.outroCutscene, back);
                } else {
                    back.run();
                }
            }

            if (arcDone) {
                // Character arcs never grant a story advancement.
                if (!Storyline.isCharacterArc(arc.id)) Advancements.award(player, "missions/story_" + arc.id);
                StoryManager.say(player, Lang.tr("story.narutocraft.arc_complete",
                                "★ Story arc complete: %s! You are now known as \"%s\".",
                                arc.titleComponent(), arc.honorComponent())
                        .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
                player.m_6330_(ModSounds.MUSIC_SAD.get(), SoundSource.MUSIC, 0.7f, 1f);
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_,
                        SoundSource.PLAYERS, 1f, 0.7f);
                Effects.spiral(player.m_284548_(), ModParticles.CHAKRA_SWIRL.get(), player.m_20182_(), 1.2, 3.0, 40, 0);
            } else {
                // number is the index of the next chapter, which exists because the arc is not
                // complete.
                Storyline.Chapter next = arc.chapters.get(number);
                MutableComponent link = Lang.tr("story.narutocraft.continue", "[Continue: %s]",
                                next.titleComponent())
                        .m_130948_(Style.f_131099_.m_131140_(ChatFormatting.AQUA)
                                .m_131162_(true)
                                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND,
                                        "/naruto story continue"))
                                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                                        next.summaryComponent())));
                StoryManager.say(player, Lang.tr("message.narutocraft.story.next_chapter_ready",
                                "Next chapter ready. ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(link));
            }
        });
    }

    // ------------------------------------------------------------------
    // Entity self-checks & extra pressure
    // ------------------------------------------------------------------

    /** Story mobs remove themselves if their player has been offline for five
     *  minutes, or has moved on from the chapter they belong to. */
    @SubscribeEvent
    public static void storyMobSelfCheck(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        // Runs every 100 ticks, about five seconds, and only on the server.
        if (mob.m_9236_().f_46443_ || mob.f_19797_ % 100 != 0) return;

        CompoundTag tag = mob.getPersistentData();
        // A mob carries at most one owner tag that counts; foe is read first, then ally, then
        // guest.
        UUID owner = null;
        if (tag.m_128403_("narutocraft_story_foe")) owner = tag.m_128342_("narutocraft_story_foe");
        else if (tag.m_128403_("narutocraft_story_ally")) owner = tag.m_128342_("narutocraft_story_ally");
        else if (tag.m_128403_("narutocraft_story_guest")) owner = tag.m_128342_("narutocraft_story_guest");
        if (owner == null || mob.m_20194_() == null) return;

        ServerPlayer player = mob.m_20194_().m_6846_().m_11259_(owner);
        long now = mob.m_9236_().m_46467_();
        if (player == null) {
            // The first tick that finds the owner offline stamps the time; 6000 ticks is five
            // minutes of game time.
            if (!tag.m_128441_("narutocraft_owner_missing_since")) {
                tag.m_128356_("narutocraft_owner_missing_since", now);
            }
            if (now - tag.m_128454_("narutocraft_owner_missing_since") > 6000L) {
                StoryManager.vanish(mob);
            }
            return;
        }
        // The stamp is cleared once the owner is back, so a short logout resets the count.
        tag.m_128473_("narutocraft_owner_missing_since");
        // Mobs stamped with a chapter (except guests) vanish once the player
        // is no longer playing that arc and chapter.
        if (tag.m_128441_("narutocraft_story_chapter")
                && !tag.m_128403_("narutocraft_story_guest")) {
            String playing = ChakraCapability.get(player)
                    .map(d -> d.getStoryArc() == null ? "" : d.getStoryArc() + ":" + d.getStoryChapter(d.getStoryArc()))
                    .orElse("");
            if (!playing.equals(tag.m_128461_("narutocraft_story_chapter"))) StoryManager.vanish(mob);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        // The story check runs once a second, and SURVIVE counts on that pace.
        if (player.f_19797_ % 20 != 0) return;
        ChakraCapability.get(player).ifPresent(data -> {
            if (data.getStoryArc() != null && player.m_6084_()) check(player, data);
        });
    }

    /** Pursuers deal reduced damage to players, helpers deal reduced damage
     *  to story foes and bosses, and sparring foes yield instead of dying. */
    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        LivingEntity victim = event.getEntity();
        if (!(victim.m_9236_() instanceof ServerLevel level)) return;

        if (event.getSource().m_7639_() instanceof Mob mob
                && mob.getPersistentData().m_128471_("narutocraft_story_pursuer")
                && victim instanceof ServerPlayer) {
            // Pursuers deal 35 percent damage to any player, not only their owner.
            event.setAmount(event.getAmount() * 0.35f);
        }

        CompoundTag tag = victim.getPersistentData();
        // Helpers hit story foes, tailed beasts and hostile named characters
        // for less, and can't take them below 15% health - the player has to
        // finish the fight.
        if (isHelper(event.getSource().m_7639_())
                && (tag.m_128403_("narutocraft_story_foe") || victim instanceof TailedBeastEntity
                || (victim instanceof ShinobiEntity s && s.profile().hostile && s.profile().isNamedCharacter()))) {
            event.setAmount(event.getAmount() * 0.4f);
            // Worked through: at max health 40 the floor is 6; at 10 health a helper's hit of 20
            // drops to 8, which is then capped at 4, so health ends at 6.
            float keep = victim.m_21233_() * 0.15f;
            if (victim.m_21223_() - event.getAmount() < keep) {
                event.setAmount(Math.max(0, victim.m_21223_() - keep));
            }
            // A helper's hit never reaches the spar yield below, so only the player or others can
            // make a sparring foe yield.
            return;
        }

        // Sparring foes yield at 20% health instead of dying.
        if (!tag.m_128471_("narutocraft_story_spar") || !tag.m_128403_("narutocraft_story_foe")) return;
        float floor = victim.m_21233_() * 0.20f;
        // Only the blow that would take the foe to 20 percent or lower triggers the yield; the
        // damage is cut so health ends at exactly the floor.
        if (victim.m_21223_() - event.getAmount() > floor) return;

        event.setAmount(Math.max(0, victim.m_21223_() - floor));
        UUID owner = tag.m_128342_("narutocraft_story_foe");
        // The sparring partner becomes the owner's guest.
        tag.m_128473_("narutocraft_story_foe");
        tag.m_128473_("narutocraft_story_spar");
        tag.m_128362_("narutocraft_story_guest", owner);
        if (victim instanceof Mob mob) mob.m_6710_(null);
        Effects.burst(level, ModParticles.LEAF.get(),
                victim.m_20182_().m_82520_(0, 1, 0), 20, 0.6, 0.05);

        ServerPlayer hitter = ChakraEvents.creditedPlayer(event.getSource().m_7639_());
        // The credited hitter is used if it is the owner; otherwise the owner is looked up and
        // credited, even if someone else landed the blow.
        ServerPlayer player = hitter != null && hitter.m_20148_().equals(owner) ? hitter
                : level.m_7654_().m_6846_().m_11259_(owner);
        if (player != null) {
            StoryManager.say(player, Lang.tr("story.narutocraft.yields",
                    "%s yields! The match is yours.", victim.m_7755_())
                    .m_130940_(net.minecraft.ChatFormatting.AQUA));
            // Quick spar means yielding within 600 ticks, about 30 seconds, of the chapter start
            // stamp.
            if (level.m_46467_() - player.getPersistentData().m_128454_("narutocraft_chapter_start") < 600) {
                Advancements.award(player, "collection/quick_spar");
            }
            ChakraCapability.get(player).ifPresent(d -> {
                Storyline.Chapter c = StoryManager.activeChapter(d);
                if (c != null && c.objective.type == Storyline.Type.SPAR) advance(player, d, 1);
            });
        }
    }

    /** Story allies, mobs with a leader and summoned mobs count as helpers;
     *  shadow clones never do. */
    private static boolean isHelper(Entity attacker) {
        if (!(attacker instanceof Mob mob) || attacker instanceof ShadowCloneEntity) return false;
        CompoundTag tag = mob.getPersistentData();
        return tag.m_128403_("narutocraft_story_ally")
                || tag.m_128403_("narutocraft_leader")
                || tag.m_128403_("narutocraft_summoner");
    }

    /** On a SURVIVE chapter, dying resets the survival timer. */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ChakraCapability.get(player).ifPresent(data -> {
            Storyline.Chapter chapter = StoryManager.activeChapter(data);
            // Progress already at zero is not reset again, so the message only shows when time was
            // actually lost.
            if (chapter != null && chapter.objective.type == Storyline.Type.SURVIVE && data.getStoryProgress() > 0) {
                data.setStoryProgress(0);
                StoryManager.say(player, Lang.tr("message.narutocraft.story.you_fell_the_survival_timer_starts",
                                "You fell... the survival timer starts over. They're still hunting you.")
                        .m_130940_(net.minecraft.ChatFormatting.RED));
            }
        });
    }

    // ------------------------------------------------------------------
    // Ally behavior: they never hurt their own player
    // ------------------------------------------------------------------

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        // Story allies treat their own player as a friend, not a target.
        if (event.getEntity() instanceof ServerPlayer player
                && event.getSource().m_7639_() instanceof Mob mob
                && mob.getPersistentData().m_128403_("narutocraft_story_ally")
                && mob.getPersistentData().m_128342_("narutocraft_story_ally").equals(player.m_20148_())) {
            event.setCanceled(true);
        }
    }

    // ------------------------------------------------------------------
    // Survive chapters: when a pursuer is about to land the killing blow,
    // they catch you instead.
    // ------------------------------------------------------------------

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onPursuerCatch(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getSource().m_7639_() instanceof Mob mob)) return;
        CompoundTag tag = mob.getPersistentData();
        if (!tag.m_128471_("narutocraft_story_pursuer")
                || !tag.m_128403_("narutocraft_story_foe")
                || !tag.m_128342_("narutocraft_story_foe").equals(player.m_20148_())) return;
        // Only intervene when this blow would actually finish you.
        if (event.getAmount() < player.m_21223_()) return;

        ChakraCapability.get(player).ifPresent(data -> {
            Storyline.Chapter chapter = StoryManager.activeChapter(data);
            if (chapter == null || chapter.objective.type != Storyline.Type.SURVIVE) return;
            // Cancelled only on a SURVIVE chapter; outside one a pursuer's killing blow lands.
            event.setCanceled(true);
            caught(player, data);
        });
    }

    static void caught(ServerPlayer player, ChakraData data) {
        // Health is raised to at least a third of max and never lowered.
        player.m_21153_(Math.max(player.m_21223_(), player.m_21233_() / 3));
        player.f_19802_ = 40; // brief invulnerability
        if (player.f_8906_ != null) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 1, false, false));
        }
        // Escaping costs five seconds of progress.
        data.setStoryProgress(Math.max(0, data.getStoryProgress() - 5));
        // Pursuers are slowed, weakened and stunned for a moment.
        for (Mob m : pursuers(player)) {
            m.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 3, false, false));
            m.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 4, false, false));
            if (m instanceof ShinobiEntity s) s.stunJutsu(80);
        }
        if (player.f_8906_ != null) {
            player.m_5661_(Lang.tr("message.narutocraft.story.caught",
                    "Caught! You slip free - run! (-5 seconds)")
                    .m_130940_(ChatFormatting.RED), true);
        }
    }
}
