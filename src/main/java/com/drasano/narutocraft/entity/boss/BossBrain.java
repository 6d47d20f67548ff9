package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.world.NinjaDimensions;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Shared fight loop for a boss: health phases, attack cooldowns and common
 * attack helpers. Concrete brains supply the attacks.
 */
public abstract class BossBrain {

    protected final ShinobiEntity boss;
    /**
     * Phases run 1 to 3 and only ever increase.
     */
    protected int phase = 1;
    /**
     * About 3 seconds before the first attack at 20 ticks per second.
     */
    private int cooldown = 60;

    /**
     * Holds at most 8 target positions, one every 5 ticks, so the oldest is about 40 ticks old.
     */
    private final Deque<Vec3> targetTrail = new ArrayDeque<>();

    /** Persisted on the entity so a server restart can't skip a phase. */
    private static final String PHASE = "narutocraft_boss_phase";
    /** Where the boss is sent back to when a ninja-dimension encounter is abandoned. */
    public static final String HOME = "narutocraft_boss_home";
    /** Seconds in a row with no player near the boss in the ninja dimension. */
    private int alone;

    protected BossBrain(ShinobiEntity boss) {
        this.boss = boss;
        // Resume where we left off (a new boss starts at 0 → phase 1)
        this.phase = Math.max(1, boss.getPersistentData().m_128451_(PHASE));
    }

    /** Game time the current fight began (0 while unengaged). */
    protected long fightStart;

    public long fightStart() {
        return fightStart;
    }

    // ---------------------------------------------------------------- lifecycle

    public void tick(ServerLevel level) {
        // in a ninja dimension, give up and go home after ~30s without players nearby
        if (NinjaDimensions.isNinjaDimension(level) && boss.f_19797_ % 20 == 0) {
            // Runs once a second; any player within 64 blocks resets the count, so 30 means 30
            // straight seconds alone.
            alone = nearbyPlayers(level, 64).isEmpty() ? alone + 1 : 0;
            if (alone >= 30) { goHome(level); return; }
        }

        if (boss.m_5448_() == null) {
            fightStart = 0;                 // no target: fight over
        } else if (fightStart == 0) {
            fightStart = level.m_46467_();
        }

        float hp = boss.m_21223_() / boss.m_21233_();
        // Separate ifs let a single big hit from above 66% to below 33% pass through phase 2 and
        // into 3 in one tick.
        if (phase == 1 && hp < 0.66f) enter(level, 2);
        if (phase == 2 && hp < 0.33f) enter(level, 3);

        // Checked after phase changes because a phase change or goHome can remove the entity.
        if (boss.m_213877_()) return;   // the entity was removed

        LivingEntity target = boss.m_5448_();
        if (target == null || !target.m_6084_()) return;

        if (boss.f_19797_ % 5 == 0) {
            targetTrail.addLast(target.m_20182_());
            if (targetTrail.size() > 8) targetTrail.removeFirst();
        }

        passive(level, target);

        // The cooldown keeps counting down during wind-up, so the attack fires on the first tick
        // the wind-up ends.
        if (--cooldown <= 0 && !boss.isWindingUp()) {
            cooldown = act(level, target);
        }
    }

    // ---------------------------------------------------------------- phases

    private void enter(ServerLevel level, int next) {
        phase = next;
        // Written at once so a reload resumes in this phase instead of replaying the change.
        boss.getPersistentData().m_128405_(PHASE, next);
        boss.playAnimation("eight_gates_power_up", 1.0f);
        Effects.burst(level, ModParticles.CHAKRA_SWIRL.get(),
                boss.m_20182_().m_82520_(0, 1, 0), 40, 1.2, 0.08);
        ScreenFxPacket.impact(level, boss.m_20182_(), 1.5f, false);
        onPhase(level, next);
    }

    protected abstract void onPhase(ServerLevel level, int phase);

    /** Performs one attack and returns how many ticks until the next one. */
    protected abstract int act(ServerLevel level, LivingEntity target);

    /** Runs every tick while the boss has a live target, even during cooldown. */
    protected void passive(ServerLevel level, LivingEntity target) {}

    /**
     * Incoming damage. Return the amount to apply, or a negative number to
     * fully ignore the hit.
     */
    public float onHurt(DamageSource source, float amount) {
        return amount;
    }

    /** Called before the boss would die. Return true to survive. */
    public boolean preventDeath(DamageSource source) {
        return false;
    }

    // ---------------------------------------------------------------- helpers

    /** Warns a floor circle, then deals the attack. Dodgeable by walking away. */
    protected void telegraph(ServerLevel level, Vec3 at, float radius, int windupTicks,
                             String anim, Runnable attack) {
        Effects.decal(level, at, 0, radius, windupTicks);
        boss.playAnimation(anim, 1.0f);
        Scheduler.later(level, windupTicks, l -> {
            // Skipped if the boss dies during the wind-up; the position was fixed when the warning
            // was shown.
            if (boss.m_6084_()) attack.run();
        });
    }

    /** Deals damage in a circle with knockback, skipping allies. */
    protected void hitArea(ServerLevel level, Vec3 at, float radius, float damage, double knockup) {
        for (LivingEntity e : JutsuHandler.enemiesAround(level, boss, at, radius)) {
            e.m_6469_(JutsuHandler.attackSource(boss), damage);
            Vec3 push = e.m_20182_().m_82546_(at).m_82542_(1, 0, 1);
            // Fixed horizontal push of 0.8; a target standing right on the centre gets only
            // vertical knockup.
            if (push.m_82556_() > 1.0E-4) push = push.m_82541_().m_82490_(0.8);
            JutsuHandler.knock(e, push.f_82479_, knockup, push.f_82481_);
        }
    }

    /** Casts a jutsu with power scaled by phase. */
    protected boolean cast(Jutsu jutsu, LivingEntity target) {
        // Power rises 15% per phase: x1.0, x1.15, x1.30.
        return JutsuHandler.cast(boss, jutsu, target, boss.profile().jutsuPower * (1 + 0.15f * (phase - 1)));
    }

    /** Where the target was ~2 seconds ago. */
    protected Vec3 pastPosition(LivingEntity target) {
        // Falls back to the current position until the first sample is taken.
        return targetTrail.isEmpty() ? target.m_20182_() : targetTrail.peekFirst();
    }

    protected List<ServerPlayer> nearbyPlayers(ServerLevel level, double radius) {
        return level.m_6443_(ServerPlayer.class, boss.m_20191_().m_82400_(radius), LivingEntity::m_6084_);
    }

    /** Boss battle-cry, shown as a white chat line attributed to the boss. */
    protected void say(ServerLevel level, String key, String english) {
        Component line = boss.m_5446_().m_6881_().m_130944_(ChatFormatting.RED, ChatFormatting.BOLD)
                .m_130946_(": ")
                .m_7220_(Lang.tr("boss.narutocraft." + key, english).m_130940_(ChatFormatting.WHITE));
        for (ServerPlayer p : nearbyPlayers(level, 48)) p.m_213846_(line);
    }

    /**
     * Moves the boss and every nearby player into the boss's arena in a ninja
     * dimension.
     *
     * @return the moved boss, or null if the move didn't happen
     */
    protected ShinobiEntity pullInto(ServerLevel level, ResourceKey<Level> dim, double radius) {
        MinecraftServer server = level.m_7654_();
        ServerLevel dest = server.m_129880_(dim);
        if (dest == null || level == dest) return null;

        // Remember where the boss came from so it can be sent back
        if (!NinjaDimensions.isNinjaDimension(level)) {
            CompoundTag home = new CompoundTag();
            home.m_128359_("Dim", level.m_46472_().m_135782_().toString());
            home.m_128347_("X", boss.m_20185_());
            home.m_128347_("Y", boss.m_20186_());
            home.m_128347_("Z", boss.m_20189_());
            boss.getPersistentData().m_128365_(HOME, home);
        }

        // Players keep their horizontal offset from the boss, clamped to 6..10 blocks
        BlockPos arena = NinjaDimensions.arenaFor(boss.m_20148_());
        LivingEntity target = boss.m_5448_();
        for (ServerPlayer p : nearbyPlayers(level, radius)) {
            Vec3 off = p.m_20182_().m_82546_(boss.m_20182_()).m_82542_(1, 0, 1);
            // Offsets past 10 blocks (squared 100) are shortened to 10.
            if (off.m_82556_() > 100) off = off.m_82541_().m_82490_(10);
            // Offsets under 4 blocks (squared 16) grow to 6; a player exactly on the boss is put 6
            // blocks along +Z.
            if (off.m_82556_() < 16) off = off.m_82556_() < 1.0E-4 ? new Vec3(0, 0, 6) : off.m_82541_().m_82490_(6);
            // The cast to int truncates toward zero, so the spot can land up to a block nearer the
            // centre.
            BlockPos spot = arena.m_7918_((int) off.f_82479_, 0, (int) off.f_82481_);
            NinjaDimensions.send(p, dim, spot, boss.m_20148_(), 0);
        }

        // The boss always appears at height 42 above the arena column.
        Vec3 bossSpot = Vec3.m_82539_(arena.m_175288_(42));
        Entity moved = NinjaDimensions.moveEntity(boss, dest, bossSpot);
        if (!(moved instanceof ShinobiEntity ok)) return null;
        // The target is only kept if that player really arrived in the destination.
        if (target instanceof ServerPlayer sp && sp.m_9236_() == dest) ok.m_6710_(sp);
        return ok;
    }

    /** Sends the boss back to where it came from, or to the overworld spawn. */
    private void goHome(ServerLevel level) {
        CompoundTag home = boss.getPersistentData().m_128469_(HOME);
        MinecraftServer server = level.m_7654_();
        ServerLevel dest = home.m_128441_("Dim")
                ? server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
                new ResourceLocation(home.m_128461_("Dim")))) : null;
        // A missing or unknown dimension falls back to the overworld.
        if (dest == null) dest = server.m_129783_();
        // Cleared before moving so a later pull records a fresh home.
        boss.getPersistentData().m_128473_(HOME);
        NinjaDimensions.moveEntity(boss, dest, home.m_128441_("X")
                ? new Vec3(home.m_128459_("X"), home.m_128459_("Y"), home.m_128459_("Z"))
                : Vec3.m_82539_(dest.m_220360_()));
    }

    protected float rand() {
        return boss.m_217043_().m_188501_();
    }
}
