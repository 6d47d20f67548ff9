/*
 * Server-side handling of the ninja action packets: handle rejects everything but a skip request
 * while a cutscene is playing, then sends each action to a helper that checks it again before
 * touching state. The helpers read and change the player's ChakraData (selection, loadout slots,
 * jutsu charge, guard timing, dash cooldown, double-jump flag, chakra) and answer with poses,
 * sounds, particles and advancements. Casting goes through JutsuHandler.playerCast, both from the
 * charge-and-release pair and from the one-shot slot and seal casts. Those one-shot casts briefly
 * swap the selected jutsu and put the earlier one back afterwards.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.NinjaTraining;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.cutscene.CutscenePlayer;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.PlayAnimationPacket;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Handles action packets from the client. Unlocks, cooldowns and chakra are checked
 * again here on the server.
 */
public final class NinjaActions {

    private NinjaActions() {}

    /**
     * The dash cooldown in game ticks; dash adds it to the current game time to set when the next
     * dash is allowed.
     */
    public static final int DASH_COOLDOWN = 16; // ticks (0.8 s)
    public static final float DASH_COST = 8f;
    public static final float DOUBLE_JUMP_COST = 6f;

    /**
     * Only the x and z floats of the packet carry arguments: a movement direction for DASH, a
     * truncated slot index and jutsu id for CAST_SLOT and SET_SLOT, a jutsu id for SELECT, and for
     * STRIKE a flag that is true when x is at least 1.
     */
    public static void handle(ServerPlayer player, ChakraData data, JutsuActionPacket pkt) {
        // A cutscene owns the player: ignore everything except the skip request.
        if (CutscenePlayer.isWatching(player)) {
            if (pkt.action() == JutsuActionPacket.Action.SKIP_CUTSCENE) CutscenePlayer.stop(player, true);
            return;
        }
        switch (pkt.action()) {
            case CAST_START -> startCast(player, data);
            case CAST_RELEASE -> releaseCast(player, data);
            case CYCLE_NEXT -> cycle(data, +1);
            case CYCLE_PREV -> cycle(data, -1);
            case CHARGE_START -> {
                Advancements.award(player, "academy/charge_chakra");
                data.setCharging(true);
                playPose(player, "charge");
            }
            case CHARGE_STOP -> {
                data.setCharging(false);
                // An empty pose name is sent when charging or guarding stops.
                playPose(player, "");
            }
            case MODE_TOGGLE -> ModeHandler.toggle(player, data);
            case MODE_CYCLE -> ModeHandler.cyclePreferred(player, data);
            case GUARD_START -> {
                long now = player.m_9236_().m_46467_();
                // A new guard is refused while one is active or within GUARD_REARM_TICKS of the
                // last stop. For example, a stop at tick 100 blocks guarding until tick 110.
                if (data.isGuarding() || now - data.lastGuardStopAt < GUARD_REARM_TICKS) return;
                Advancements.award(player, "academy/guard");
                data.setGuardStartedAt(now);
                playPose(player, "guard");
            }
            case GUARD_STOP -> {
                if (!data.isGuarding()) return;
                // -1 clears the start time recorded on GUARD_START.
                data.setGuardStartedAt(-1L);
                data.lastGuardStopAt = player.m_9236_().m_46467_();
                playPose(player, "");
            }
            case DASH -> dash(player, data, pkt.x(), pkt.z());
            case DOUBLE_JUMP -> doubleJump(player, data);
            case CAST_SLOT -> castSlot(player, data, (int) pkt.x());
            case SET_SLOT -> setSlot(player, data, (int) pkt.x(), (int) pkt.z());
            case STRIKE -> BattleStrikes.strike(player, data, pkt.x() >= 1f);
            case STRIKE_CHARGE -> BattleStrikes.charge(player);
            case SELECT -> {
                Jutsu j = Jutsu.byIdOrNull((int) pkt.x());
                if (j != null && j.unlockedFor(data)) data.setSelected(j);
            }
            case WALL_CLIMB -> {
                // Movement packets are accepted at most once per 8 ticks (~0.4s); each accepted
                // one costs a chakra point, so extras are dropped before they touch chakra.
                long now = player.m_9236_().m_46467_();
                if (now - data.lastMovementPacketAt < 8) return;
                data.lastMovementPacketAt = now;
                if (!touchingWallOrWater(player)) return;
                // Creative players skip the chakra cost; anyone else is dropped here if one point
                // can't be paid.
                if (!player.m_7500_() && !data.consumeChakra(1f)) return;
                player.m_183634_();
                NinjaTraining.train(player, NinjaStat.CHAKRA_CONTROL, 1);
                // Counts as water when the player is in water or the block below their position
                // holds water; this only picks the advancement and the step sound.
                boolean onWater = player.m_20069_() || player.m_9236_()
                        .m_6425_(player.m_20183_().m_7495_()).m_205070_(FluidTags.f_13131_);
                Advancements.award(player, onWater ? "academy/water_walk" : "academy/wall_run");
                player.m_9236_().m_5594_(null, player.m_20183_(),
                        onWater ? ModSounds.MOVE_WATER_STEP.get() : ModSounds.MOVE_WALL_STEP.get(),
                        SoundSource.PLAYERS, 0.5f, 1f);
            }
        }
    }

    /** Casts the jutsu in a slot immediately, then restores the previous selection. */
    private static void castSlot(ServerPlayer player, ChakraData data, int slot) {
        var jutsu = data.progress().slot(slot);
        if (jutsu == null || !jutsu.unlockedFor(data)) return;
        var previous = data.getSelected();
        data.setSelected(jutsu);
        JutsuHandler.playerCast(player, data, 1f, m -> player.m_5661_(m, true));
        if (previous != null && previous != jutsu && previous.unlockedFor(data)) data.setSelected(previous);
    }

    /** Equips a jutsu into a slot, refusing anything the player can't afford. */
    private static void setSlot(ServerPlayer player, ChakraData data, int slot, int jutsuId) {
        if (slot < 0 || slot >= NinjaProgress.SLOTS) return;
        var jutsu = jutsuId < 0 ? null : Jutsu.byIdOrNull(jutsuId);
        if (jutsu != null && !jutsu.unlockedFor(data)) return;

        var old = data.progress().slot(slot);
        data.setSlot(slot, jutsu);
        int budget = NinjaProgress.budget(data.getRank(), data.progress().level(NinjaStat.CHAKRA_CONTROL));
        if (jutsu != null && data.progress().loadoutCost() <= budget) Advancements.award(player, "academy/loadout");
        if (data.progress().loadoutCost() > budget) {
            data.setSlot(slot, old);
            player.m_5661_(Lang.tr("message.narutocraft.over_budget", "That loadout costs %s - your budget is %s",
                    data.progress().loadoutCost() - (old == null ? 0 : NinjaProgress.cost(old))
                            + NinjaProgress.cost(jutsu), budget)
                    .m_130940_(ChatFormatting.RED), true);
        }
    }

    /** Fills empty loadout slots with unlocked jutsu that still fit the budget. */
    public static void fillLoadout(ChakraData data) {
        int budget = NinjaProgress.budget(data.getRank(), data.progress().level(NinjaStat.CHAKRA_CONTROL));
        List<Jutsu> have = Arrays.asList(data.progress().loadout());
        for (Jutsu j : Jutsu.unlocked(data)) {
            int free = -1;
            for (int i = 0; i < NinjaProgress.SLOTS; i++)
                if (data.progress().slot(i) == null) { free = i; break; }
            if (free < 0) return;
            if (!have.contains(j) && data.progress().loadoutCost() + NinjaProgress.cost(j) <= budget) {
                data.setSlot(free, j);
                // The equipped list is rebuilt after each placement so the next contains check
                // sees the jutsu just added.
                have = Arrays.asList(data.progress().loadout());
            }
        }
    }

    /** Casts the unlocked jutsu matching the seal sequence, or tells the player the seals fizzled. */
    public static void sealCast(ServerPlayer player, ChakraData data, List<HandSeals.Seal> seals) {
        Jutsu jutsu = HandSeals.match(seals, Jutsu.unlocked(data));
        if (jutsu == null) {
            player.m_5661_(Lang.tr("message.narutocraft.seals_fizzle", "The seals fizzle - no jutsu you know uses that sequence")
                    .m_130940_(ChatFormatting.GRAY), true);
            return;
        }
        var previous = data.getSelected();
        data.setSelected(jutsu);
        // Unlike castSlot, this cast passes an extra true flag to playerCast. The hand-seal
        // advancement is awarded even if the cast itself fails.
        JutsuHandler.playerCast(player, data, 1f, true, m -> player.m_5661_(m, true));
        if (previous != null && previous != jutsu && previous.unlockedFor(data)) data.setSelected(previous);
        Advancements.award(player, "academy/hand_seals");
    }

    /**
     * Casting doesn't start if JutsuHandler.castProblem reports a problem; the player sees it in
     * gray on the action bar. Otherwise the charge counter is set to 0, which marks a cast as in
     * progress for releaseCast.
     */
    private static void startCast(ServerPlayer player, ChakraData data) {
        var jutsu = validSelected(data);
        if (jutsu == null) return;
        var problem = JutsuHandler.castProblem(player, data, jutsu, 1f);
        if (problem != null) {
            player.m_5661_(problem.m_6881_().m_130940_(ChatFormatting.GRAY), true);
            return;
        }
        data.setJutsuCharge(0);
        playPose(player, "charge_jutsu");
    }

    private static void releaseCast(ServerPlayer player, ChakraData data) {
        int charge = data.getJutsuCharge();
        // A negative charge means no cast was started, or it was already released; -1 is written
        // back so a second release does nothing.
        if (charge < 0) return;
        data.setJutsuCharge(-1);
        // Charge held for up to 40 ticks scales the jutsu's power up to double.
        float chargeRatio = Math.min(1f, charge / (float) ChakraData.MAX_CHARGE_TICKS);
        // Power is 1 plus the charge fraction. For example, half of MAX_CHARGE_TICKS gives a ratio
        // of 0.5 and power 1.5, and anything at or past the maximum gives 2.
        JutsuHandler.playerCast(player, data, 1f + chargeRatio, m -> player.m_5661_(m, true));
    }

    /**
     * If the stored selection is no longer unlocked, it is replaced with the first unlocked jutsu.
     * Null is returned only when nothing is unlocked.
     */
    private static Jutsu validSelected(ChakraData data) {
        Jutsu jutsu = data.getSelected();
        if (jutsu.unlockedFor(data)) return jutsu;
        var list = Jutsu.unlocked(data);
        if (list.isEmpty()) return null;
        data.setSelected(list.get(0));
        return list.get(0);
    }

    private static void cycle(ChakraData data, int step) {
        var list = Jutsu.unlocked(data);
        if (list.isEmpty()) return;
        int index = list.indexOf(data.getSelected());
        // floorMod wraps both ways. With 3 jutsu, index 0 and step -1, it gives 2, the last one. A
        // selection missing from the list resets to index 0.
        index = index < 0 ? 0 : Math.floorMod(index + step, list.size());
        data.setSelected(list.get(index));
    }

    /** Whether the player is against a wall (wall running) or on water (water walking), as the server config allows. */
    static boolean touchingWallOrWater(ServerPlayer p) {
        // The box is widened by 0.35 on each horizontal side, lifted 0.1 and shrunk 0.1 at the
        // top, so the ground under the feet doesn't count. wall is true when that box isn't free
        // of collisions.
        AABB sides = p.m_20191_().m_82377_(0.35, 0, 0.35).m_82386_(0, 0.1, 0).m_82310_(0, 0.1, 0);
        NarutoConfig.Server cfg = NarutoConfig.SERVER;
        boolean wall = cfg.wallRunning.get() && !p.m_9236_().m_45756_(p, sides);
        // Checks the block 0.2 below the feet, so standing on a water surface counts as well as
        // being in water.
        BlockPos below = BlockPos.m_274561_(p.m_20185_(), p.m_20186_() - 0.2, p.m_20189_());
        boolean water = cfg.waterWalking.get() && (p.m_20069_()
                || p.m_9236_().m_6425_(below).m_205070_(FluidTags.f_13131_));
        return wall || water;
    }

    private static void dash(ServerPlayer player, ChakraData data, float forward, float strafe) {
        if (!Float.isFinite(forward) || !Float.isFinite(strafe)) return;  // NaN/Inf from a tampered client
        forward = Mth.m_14036_(forward, -1, 1);
        strafe = Mth.m_14036_(strafe, -1, 1);
        long now = player.m_9236_().m_46467_();
        // The cooldown and chakra checks come after the inputs are clamped to [-1, 1]. The ready
        // time is set only once chakra has been paid.
        if (now < data.getDashReadyAt()) return;
        if (!player.m_7500_() && !data.consumeChakra(DASH_COST)) {
            player.m_5661_(Lang.tr("message.narutocraft.ninja_actions.not_enough_chakra_to_dash", "Not enough chakra to dash")
                    .m_130940_(ChatFormatting.GRAY), true);
            return;
        }
        data.setDashReadyAt(now + DASH_COOLDOWN);
        NinjaTraining.train(player, NinjaStat.STAMINA, 1);

        // With no input the dash becomes a backstep straight backwards, and it is weaker.
        boolean backstep = forward == 0 && strafe == 0;
        if (backstep) forward = -1;

        float yaw = player.m_146908_() * ((float) Math.PI / 180f);
        // Rotates the input by the player's yaw. At yaw 0, forward 1 and strafe 0 give (0, 0, 1),
        // along +Z; strafe 1 alone gives (1, 0, 0).
        Vec3 dir = new Vec3(
                strafe * Math.cos(yaw) - forward * Math.sin(yaw),
                0,
                forward * Math.cos(yaw) + strafe * Math.sin(yaw));
        // A near-zero direction has no usable heading to dash along.
        if (dir.m_82556_() < 1.0e-4) return;
        // Normalized so diagonal input isn't faster, then scaled to 1.5 blocks/tick, or 1.1 for a
        // backstep. The vertical push is 0.25 on the ground and 0.1 in the air.
        dir = dir.m_82541_().m_82490_(backstep ? 1.1 : 1.5);
        player.m_20334_(dir.f_82479_, player.m_20096_() ? 0.25 : 0.1, dir.f_82481_);
        // Marks the player so the new velocity is sent to their client. Invulnerability is raised
        // to at least 8 ticks, and fall distance is reset.
        player.f_19864_ = true;
        player.f_19802_ = Math.max(player.f_19802_, 8);
        player.m_183634_();

        Effects.burst(player.m_284548_(), ModParticles.POOF.get(),
                player.m_20182_().m_82520_(0, 0.3, 0), 8, 0.3, 0.02);
        Effects.burst(player.m_284548_(), ModParticles.LEAF.get(),
                player.m_20182_().m_82520_(0, 1, 0), 6, 0.4, 0.05);
        player.m_9236_().m_5594_(null, player.m_20183_(),
                SoundEvents.f_12317_, SoundSource.PLAYERS, 0.5f, 1.8f);
        playPose(player, backstep ? "backstep" : "dash");
        Advancements.award(player, backstep ? "academy/backstep" : "academy/dash");
        player.m_9236_().m_5594_(null, player.m_20183_(),
                backstep ? ModSounds.MOVE_BACKSTEP.get() : ModSounds.MOVE_DASH.get(),
                SoundSource.PLAYERS, 0.8f, 1f);
        ScreenFxPacket.fovPunch(player, backstep ? -0.06f : 0.12f);    }

    /**
     * Refused on the ground, when already used, while flying or while in water; creative players
     * skip the chakra cost. Vertical speed is set to 0.65, not added. The flattened look direction
     * adds 0.3 horizontally on top of the current motion.
     */
    private static void doubleJump(ServerPlayer player, ChakraData data) {
        if (player.m_20096_() || data.isDoubleJumpUsed() || player.m_150110_().f_35935_
                || player.m_20069_()) return;
        if (!player.m_7500_() && !data.consumeChakra(DOUBLE_JUMP_COST)) return;
        data.setDoubleJumpUsed(true);
        Advancements.award(player, "academy/double_jump");
        NinjaTraining.train(player, NinjaStat.STAMINA, 1);

        Vec3 look = player.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(0.3);
        Vec3 motion = player.m_20184_();
        player.m_20334_(motion.f_82479_ + look.f_82479_, 0.65, motion.f_82481_ + look.f_82481_);
        player.f_19864_ = true;
        player.m_183634_();

        Effects.burst(player.m_284548_(), ModParticles.SHOCKWAVE.get(),
                player.m_20182_(), 1, 0, 0);
        Effects.burst(player.m_284548_(), ModParticles.CHAKRA_SWIRL.get(),
                player.m_20182_(), 6, 0.3, 0.02);
        playPose(player, "corkscrew_jump");
        player.m_9236_().m_5594_(null, player.m_20183_(),
                ModSounds.MOVE_DOUBLE_JUMP.get(), SoundSource.PLAYERS, 0.8f, 1f);    }

    /** Plays a full-body animation on this player for everyone tracking them, themself included. */
    public static void playPose(Player player, String pose) {
        ModNetwork.sendToTrackingAndSelf(player, new PlayAnimationPacket(player.m_19879_(), pose));
    }

    /** Plays the cast animation for a jutsu, at a speed set by the rank. */
    public static void playCast(Player player, Jutsu jutsu, NinjaRank rank) {
        // Each step up the rank order plays the animation a quarter faster.
        float speed = 1f + rank.ordinal() * 0.25f;
        ModNetwork.sendToTrackingAndSelf(player, new PlayAnimationPacket(
                player.m_19879_(), "jutsu_" + jutsu.name().toLowerCase(Locale.ROOT), speed));
    }

    public static void playPose(Player player, Jutsu.Pose pose) {
        playPose(player, pose.name().toLowerCase(Locale.ROOT));
    }

    /** Convenience for abilities deciding whether their mode is currently on. */
    public static boolean isActiveMode(ChakraData data, Mode mode) {
        return data.getActiveMode() == mode;
    }

    public static final int PERFECT_GUARD_TICKS = 6;
    public static final int GUARD_REARM_TICKS = 10;
}
