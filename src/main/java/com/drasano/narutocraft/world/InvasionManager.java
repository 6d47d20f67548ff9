/*
 * Runs the live invasions of one server level and keeps them as saved data. Every 20 ticks the
 * level-tick handler may launch an automatic invasion, then advances each active run: it gathers
 * nearby players, ends abandoned or overlong runs, prunes vanished invaders, retargets idle ones,
 * spawns the next wave once the field is clear and refreshes a boss bar. A run ends either in
 * defeat, which despawns its invaders, or in victory after the boss wave, which pays the
 * participants still close by.
 */
package com.drasano.narutocraft.world;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.config.NarutoRules;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "narutocraft")
public final class InvasionManager extends SavedData {

    private static final String NAME = "narutocraft_invasions";
    /**
     * This persistent-data flag is set to true on every mob that spawnWave creates.
     */
    public static final String INVADER_KEY = "narutocraft_invader";
    /**
     * Both limits are compared against now in tick. A run ends once no player has been seen for
     * more than 1200 ticks (one minute at 20 per second), or once it has lasted more than 24000
     * ticks.
     */
    private static final int ABANDON_TICKS = 1200;
    private static final int TIME_LIMIT = 24000;

    /**
     * Loops iterate over copies of this list because end removes entries from it.
     */
    private final List<Active> active = new ArrayList<>();
    /**
     * Holds the dayTime at which the automatic interval last restarted; zero means no baseline has
     * been set yet.
     */
    private long lastAuto;

    /**
     * One running invasion. wave is -1 before the first spawn, 0 to waves.size()-1 during the
     * regular waves, and waves.size() for the boss wave.
     */
    static final class Active {
        Invasion type;
        BlockPos center;
        int wave;
        final Set<UUID> mobs = new HashSet<>();
        final Set<UUID> participants = new HashSet<>();
        long started;
        long lastPlayerSeen;
        /**
         * Zero means no pause is scheduled; tick sets it when the field first goes empty.
         */
        long nextWaveAt;
        int scale = 1;
        transient ServerBossEvent bar;
    }

    /**
     * load builds the instance from stored NBT, and the no-argument constructor supplies an empty
     * one.
     */
    public static InvasionManager get(ServerLevel level) {
        return level.m_8895_().m_164861_(InvasionManager::load, InvasionManager::new, NAME);
    }

    /**
     * The squared distance is compared with 160 * 160, so any active center within 160 blocks
     * counts without taking a square root.
     */
    public boolean isActiveNear(BlockPos pos) {
        return active.stream().anyMatch(a -> a.center.m_123331_(pos) < 160 * 160);
    }

    /** Begin an invasion anchored on the given position. */
    public boolean start(ServerLevel level, Invasion type, BlockPos center, ServerPlayer starter) {
        // Only one invasion may run per 160-block area; an overlapping request returns false and
        // changes nothing.
        if (isActiveNear(center)) {
            return false;
        }
        Active run = new Active();
        run.type = type;
        run.center = center;
        // started drives the time limit and lastPlayerSeen drives abandonment, so both windows
        // begin now.
        run.started = run.lastPlayerSeen = level.m_46467_();
        run.nextWaveAt = level.m_46467_() + 100;
        // wave stays -1 until tick's first spawn raises it to 0, and updateBar shows the incoming
        // title until then.
        run.wave = -1;
        // Players in a box reaching 64 blocks from the center join at once. The starter is added
        // even from outside that box, and the set drops duplicates.
        List<ServerPlayer> near = level.m_45976_(
                ServerPlayer.class, new AABB(center).m_82400_(64));
        near.forEach(p -> run.participants.add(p.m_20148_()));
        if (starter != null) {
            run.participants.add(starter.m_20148_());
        }
        // scale is fixed here from the starting participant count, with a minimum of 1; three
        // players give 3. Players who join later do not change it.
        run.scale = Math.max(1, run.participants.size());
        active.add(run);
        m_77762_();
        broadcast(level, run, Lang.tr("message.narutocraft.invasion_start",
                "\u2694 Invasion! %s - defend the area!", type.displayComponent()).m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
        level.m_5594_(null, center, ModSounds.GATE_OPEN.get(), SoundSource.HOSTILE, 3.0f, 0.6f);
        return true;
    }

    public int invaderCount() {
        return active.stream().mapToInt(a -> a.mobs.size()).sum();
    }

    public void stopAll(ServerLevel level) {
        // Ending a run as a defeat despawns its invaders and pays nothing.
        for (Active a : List.copyOf(active)) {
            end(level, a, false);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }
        // Run logic happens only on every 20th tick, so now in tick is always a multiple of 20 and
        // now + 100 is reached exactly five checks later.
        if (level.m_46467_() % 20 != 0) {
            return;
        }
        InvasionManager data = get(level);
        // Automatic invasions are considered only in the level whose key equals Level.f_46428_,
        // while active runs are ticked in every server level.
        if (level.m_46472_() == Level.f_46428_) {
            data.autoInvasion(level);
        }
        for (Active a : List.copyOf(data.active)) {
            data.tick(level, a);
        }
    }

    private void tick(ServerLevel level, Active a) {
        long now = level.m_46467_();
        // lastPlayerSeen is not saved, so a reloaded run reads 0 here. Resetting it gives the run
        // a full abandonment window; started is saved, so the time limit keeps running.
        if (a.lastPlayerSeen == 0) {
            a.lastPlayerSeen = now;
        }
        // Players in a 96-block box that pass LivingEntity::m_6084_ count as nearby. Anyone seen
        // here even once becomes a participant.
        List<ServerPlayer> near = level.m_6443_(
                ServerPlayer.class, new AABB(a.center).m_82400_(96), LivingEntity::m_6084_);
        near.forEach(p -> a.participants.add(p.m_20148_()));
        if (!near.isEmpty()) {
            a.lastPlayerSeen = now;
        }
        // Abandoned or timed out → the attackers melt away.
        if (now - a.lastPlayerSeen > ABANDON_TICKS || now - a.started > TIME_LIMIT) {
            // For example, a run last seen at tick 1000 ends at the check at tick 2220.
            end(level, a, false);
            return;
        }
        // Any id that NinjaDimensions.find does not resolve to a ShinobiEntity passing m_6084_ is
        // dropped. An empty set is what lets the next wave come.
        a.mobs.removeIf(id -> {
            Entity mob = NinjaDimensions.find(level.m_7654_(), id);
            return !(mob instanceof ShinobiEntity s) || !s.m_6084_();
        });
        // A player anywhere on the server whom inArenaOf matches against the tracked mobs also
        // keeps the run alive, even from outside the 96-block box.
        if (level.m_7654_().m_6846_().m_11314_().stream().anyMatch(p -> NinjaDimensions.inArenaOf(p, a.mobs))) {
            a.lastPlayerSeen = now;
        }
        // Give idle invaders in this level a random nearby player as target.
        for (UUID id : a.mobs) {
            Entity mob = NinjaDimensions.find(level.m_7654_(), id);
            if (mob instanceof ShinobiEntity s && s.m_9236_() == level && s.m_5448_() == null && !near.isEmpty()) {
                s.m_6710_(near.get(level.f_46441_.m_188503_(near.size())));
            }
        }
        // Wave progression.
        if (a.mobs.isEmpty()) {
            if (a.nextWaveAt == 0L) {
                a.nextWaveAt = now + 100;
            } else if (now >= a.nextWaveAt) {
                a.nextWaveAt = 0L;
                // The check comes before the increment. With 3 regular waves, clearing wave 2
                // moves the run to wave 3, the boss wave, and clearing wave 3 ends it as a
                // victory.
                if (a.wave >= a.type.waves.size()) {
                    end(level, a, true);
                    return;
                }
                a.wave++;
                spawnWave(level, a);
                m_77762_();
            }
        }
        updateBar(level, a, near);
    }

    private void spawnWave(ServerLevel level, Active a) {
        boolean boss = a.wave >= a.type.waves.size();
        List<String> entries = new ArrayList<>();
        if (boss) {
            a.type.bosses.forEach(b -> entries.add(b + ":1"));
            broadcast(level, a, Lang.tr("message.narutocraft.invasion_boss",
                    "The leaders of the invasion appear!").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        } else {
            entries.addAll(a.type.waves.get(a.wave));
            broadcast(level, a, Lang.tr("message.narutocraft.invasion_wave",
                    "Wave %s of %s!", a.wave + 1, a.type.waves.size()).m_130940_(ChatFormatting.GOLD));
        }
        for (String entry : entries) {
            String[] parts = entry.split(":");
            ShinobiProfile profile = ShinobiProfile.byId(parts[0]);
            // Ids without a profile or a registered entity type are skipped, so a wave may spawn
            // fewer invaders or none; an empty wave just starts the next pause.
            if (profile == null || ModEntities.SHINOBI.get(profile) == null) {
                continue;
            }
            int count = Integer.parseInt(parts[1]);
            // Counts above 1 grow by half per extra player. rogue_ninja:4 at scale 3 gives 4 * 2 =
            // 8, and 5 at scale 2 gives 7.5, rounded to 8; single entries and bosses stay at 1.
            if (!boss && count > 1) {
                count = (int) Math.round(count * (1 + 0.5 * (a.scale - 1)));
            }
            for (int i = 0; i < count; i++) {
                ShinobiEntity mob = ModEntities.SHINOBI.get(profile).get().m_20615_(level);
                if (mob == null) {
                    continue;
                }
                // Each invader is placed at a random angle 22 blocks from the center and dropped
                // to the heightmap top of that column. It is then moved to the spot that safeSpot
                // picks, or left at the column top when safeSpot returns null.
                double ang = level.f_46441_.m_188500_() * Math.PI * 2;
                Vec3 edge = Vec3.m_82512_(a.center).m_82520_(Math.cos(ang) * 22, 0, Math.sin(ang) * 22);
                BlockPos ground = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274446_(edge));
                Vec3 pos = JutsuHandler.safeSpot(level, mob, Vec3.m_82539_(ground), 4, 4);
                if (pos == null) {
                    pos = Vec3.m_82539_(ground);
                }
                mob.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, level.f_46441_.m_188501_() * 360F, 0F);
                mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.EVENT, null, null);
                mob.m_21530_();
                mob.getPersistentData().m_128379_(INVADER_KEY, true);
                level.m_7967_(mob);
                // The UUID is tracked so that tick can find the mob in any level through
                // NinjaDimensions.find.
                a.mobs.add(mob.m_20148_());
                Effects.burst(level, ModParticles.POOF.get(), mob.m_20182_().m_82520_(0, 1, 0), 12, 0.5, 0.03);
            }
        }
    }

    private void updateBar(ServerLevel level, Active a, List<ServerPlayer> near) {
        // The bar is never saved, so it is built on first use, including after a load.
        if (a.bar == null) {
            a.bar = new ServerBossEvent(a.type.displayComponent(), BossEvent.BossBarColor.YELLOW,
                    BossEvent.BossBarOverlay.PROGRESS);
        }
        int total = a.type.waves.size();
        Component title = a.wave < 0
                ? Lang.tr("gui.narutocraft.invasion.incoming", "%s - enemies incoming...", a.type.displayComponent())
                : (a.wave >= total
                ? Lang.tr("gui.narutocraft.invasion.boss", "%s - defeat the leaders!", a.type.displayComponent())
                : Lang.tr("gui.narutocraft.invasion.wave", "%s - wave %s/%s, %s enemies left",
                a.type.displayComponent(), a.wave + 1, total, a.mobs.size()));
        a.bar.m_6456_(title);
        a.bar.m_6451_(a.wave >= total ? BossEvent.BossBarColor.RED : BossEvent.BossBarColor.YELLOW);
        // Progress is (wave + 1) / (total + 1). With 3 waves, -1 gives 0, wave 0 gives 0.25 and
        // the boss wave gives 1.
        a.bar.m_142711_(Math.max(0f, Math.min(1f, (a.wave + 1f) / (total + 1f))));
        // Viewers are reconciled with near: nearby players who are not shown are added, and shown
        // players who are no longer nearby are removed.
        var shown = new HashSet<>(a.bar.m_8324_());
        for (ServerPlayer p : near) {
            if (!shown.contains(p)) {
                a.bar.m_6543_(p);
            }
        }
        for (ServerPlayer p : shown) {
            if (!near.contains(p)) {
                a.bar.m_6539_(p);
            }
        }
    }

    private void end(ServerLevel level, Active a, boolean victory) {
        // The run is removed first, so it stops ticking and its area can host a new invasion.
        active.remove(a);
        m_77762_();
        if (a.bar != null) {
            a.bar.m_7706_();
        }
        // On defeat, each tracked invader that still resolves is removed from whatever level it is
        // in.
        if (!victory) {
            for (UUID id : a.mobs) {
                Entity mob = NinjaDimensions.find(level.m_7654_(), id);
                if (mob != null && mob.m_9236_() instanceof ServerLevel at) {
                    Effects.burst(at, ModParticles.POOF.get(), mob.m_20182_().m_82520_(0, 1, 0), 10, 0.4, 0.02);
                    mob.m_146870_();
                }
            }
            broadcast(level, a, Lang.tr("message.narutocraft.invasion_failed",
                    "The invaders withdraw... the invasion was not stopped.").m_130940_(ChatFormatting.GRAY));
            return;
        }
        broadcast(level, a, Lang.tr("message.narutocraft.invasion_won",
                "\u2605 %s repelled!", a.type.displayComponent()).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
        for (UUID id : a.participants) {
            ServerPlayer player = level.m_7654_().m_6846_().m_11259_(id);
            // Only participants who are online, in this level and within 128 blocks (squared
            // 16384) of the center are paid.
            if (player == null || player.m_9236_() != level || player.m_20238_(Vec3.m_82512_(a.center)) > 128 * 128) {
                continue;
            }
            ChakraCapability.get(player).ifPresent(cap -> {
                ChakraEvents.addNinjaXp(player, a.type.rewardXp);
                cap.addRyo(a.type.rewardRyo);
                cap.markInvasionBeaten(a.type.name());
                if (cap.progress().village() != null) {
                    cap.addReputation(cap.progress().village(), 10);
                }
                Jutsu scroll = JutsuScrollItem.randomFor(cap, player.m_217043_());
                if (scroll != null) {
                    give(player, JutsuScrollItem.of(scroll));
                }
                give(player, new ItemStack(ModItems.TROPHIES.get(a.type).get()));
            });
            // The sound and the advancement sit outside ifPresent, so a player without the
            // capability still gets them.
            player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.UI_MISSION_COMPLETE.get(),
                    SoundSource.PLAYERS, 1.0f, 1.0f);
            Advancements.award(player, "missions/invasion_" + a.type.id());
        }
    }

    private static void give(ServerPlayer player, ItemStack stack) {
        // A stack the inventory does not accept is dropped at the player instead.
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    private void broadcast(ServerLevel level, Active a, Component message) {
        // Messages reach only players in this level inside a box reaching 128 blocks from the
        // center.
        for (ServerPlayer p : level.m_45976_(
                ServerPlayer.class, new AABB(a.center).m_82400_(128))) {
            p.m_213846_(message);
        }
    }

    private void autoInvasion(ServerLevel level) {
        if (!NarutoRules.invasions(level)) {
            return;
        }
        // The interval is 24000 dayTime units per configured day, so 3 days gives 72000.
        long interval = 24_000L * NarutoConfig.SERVER.invasionIntervalDays.get();
        long dayTime = level.m_46468_();
        // The first check only sets the baseline, so no invasion fires on a fresh world right
        // away; a day time set back below the baseline starts a new one.
        if (lastAuto == 0 || dayTime < lastAuto) {
            lastAuto = dayTime;
            m_77762_();
            return;
        }
        if (dayTime - lastAuto < interval) {
            return;
        }
        List<ServerPlayer> candidates = new ArrayList<>();
        for (ServerPlayer p : level.m_6907_()) {
            // Players without the capability count as ACADEMY rank. Candidates must pass atLeast
            // for GENIN and return false from m_7500_ and m_5833_.
            NinjaRank rank = ChakraCapability.get(p).map(c -> c.getRank()).orElse(NinjaRank.ACADEMY);
            if (rank.atLeast(NinjaRank.GENIN) && !p.m_7500_() && !p.m_5833_()) {
                candidates.add(p);
            }
        }
        // lastAuto stays put, so every later check retries until a candidate appears.
        if (candidates.isEmpty()) {
            return;
        }
        // The interval restarts here whether or not bestFor finds a type and start succeeds.
        lastAuto = dayTime;
        m_77762_();
        ServerPlayer target = candidates.get(level.f_46441_.m_188503_(candidates.size()));
        ChakraCapability.get(target).ifPresent(cap -> {
            Invasion type = Invasion.bestFor(cap.getRank(), cap.beatenInvasions());
            if (type != null) {
                start(level, type, target.m_20183_(), target);
            }
        });
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Each run writes only its type name, center, wave, started, scale, mobs and participants.
        // tick and updateBar rebuild lastPlayerSeen, nextWaveAt and the bar after a load.
        ListTag list = new ListTag();
        for (Active a : active) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("Type", a.type.name());
            t.m_128365_("Center", NbtUtils.m_129224_(a.center));
            t.m_128405_("Wave", a.wave);
            t.m_128356_("Started", a.started);
            t.m_128405_("Scale", a.scale);
            ListTag mobs = new ListTag();
            a.mobs.forEach(id -> mobs.add(NbtUtils.m_129226_(id)));
            t.m_128365_("Mobs", mobs);
            ListTag players = new ListTag();
            a.participants.forEach(id -> players.add(NbtUtils.m_129226_(id)));
            t.m_128365_("Participants", players);
            list.add(t);
        }
        tag.m_128365_("Active", list);
        tag.m_128356_("LastAuto", lastAuto);
        return tag;
    }

    private static InvasionManager load(CompoundTag tag) {
        InvasionManager data = new InvasionManager();
        data.lastAuto = tag.m_128454_("LastAuto");
        ListTag list = tag.m_128437_("Active", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            Active a = new Active();
            try {
                // A stored name that matches no constant makes valueOf throw, and that run is
                // skipped.
                a.type = Invasion.valueOf(t.m_128461_("Type"));
            } catch (IllegalArgumentException e) {
                continue;
            }
            a.center = NbtUtils.m_129239_(t.m_128469_("Center"));
            a.wave = t.m_128451_("Wave");
            a.started = t.m_128454_("Started");
            // Scale is clamped to at least 1, so a stored 0 still spawns the base counts.
            a.scale = Math.max(1, t.m_128451_("Scale"));
            for (Tag idTag : t.m_128437_("Mobs", 11)) {
                a.mobs.add(NbtUtils.m_129233_(idTag));
            }
            for (Tag idTag : t.m_128437_("Participants", 11)) {
                a.participants.add(NbtUtils.m_129233_(idTag));
            }
            data.active.add(a);
        }
        return data;
    }
}
