package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.item.GearEffects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.npc.JutsuTrial;
import com.drasano.narutocraft.npc.Reputation;
import com.drasano.narutocraft.story.StoryManager;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * Faction / opponent resolution shared by hostile NPCs.
 *
 *   controller(mob)  – a shadow clone counts as its owner; a summoned
 *                      creature as its summoner or leader.  So all units
 *                      of one commander share a side.
 *   sideOf(entity)   – Side it belongs to (players grouped by reputation).
 *   isEnemy(a,b)     – is b on a hostile side to a.
 *   EnemyScanGoal    – shared acquire-then-target sight goal.
 *   retaliate()      – shared "hit someone with an ally → they get aggro".
 *
 * Entities without a faction get Side.NONE and are left alone by the side rules.
 */
public final class ShinobiAI {

    private ShinobiAI() {}

    /**
     * A side in the enemy model.  Which sides hunt which is decided in
     * {@link #isEnemy}.
     */
    public enum Side {
        VILLAGE, AKATSUKI, OTSUTSUKI, SOUND, KARA, ROGUE, BEAST, MONSTER, NONE
    }

    /** The player/NPC actually behind this entity (clone → leader → itself). */
    public static LivingEntity controller(LivingEntity e) {
        // Owner UUIDs can only be resolved on the server; elsewhere the entity stands for itself.
        if (!(e.m_9236_() instanceof ServerLevel sl)) return e;
        LivingEntity cur = e;
        // At most four hops, so a loop of owners ends after four steps instead of spinning
        // forever.
        for (int i = 0; i < 4; i++) {                 // walk the summoner chain
            UUID owner = null;
            if (cur instanceof ShadowCloneEntity c) owner = c.getOwnerId();
            else if (cur.getPersistentData().m_128403_("narutocraft_summoner"))
                owner = cur.getPersistentData().m_128342_("narutocraft_summoner");
            else if (cur.getPersistentData().m_128403_("narutocraft_leader"))
                owner = cur.getPersistentData().m_128342_("narutocraft_leader");
            if (owner == null) break;
            // Stops at an owner that is unloaded, not a living entity, or the entity itself, and
            // keeps the last one reached.
            if (!(sl.m_8791_(owner) instanceof LivingEntity o) || o == cur) break;
            cur = o;
        }
        return cur;
    }

    /**
     * Weak keys let removed entities drop out of the cache; each value holds the Side ordinal and
     * the game time it was computed at.
     */
    private static final Map<LivingEntity, long[]> SIDE_CACHE = new WeakHashMap<>();

    /** Side of an entity, cached server-side for 40 ticks. */
    public static Side sideOf(LivingEntity e) {
        long gt = e.m_9236_().m_46467_();
        long[] c = SIDE_CACHE.get(e);
        // The cache entry is reused only while its stamp is under 40 ticks old and not in the
        // future; a clock that went backwards forces a recompute.
        if (c != null && gt - c[1] < 40 && gt >= c[1]) return Side.values()[(int) c[0]];
        Side s = computeSide(e);
        // Only the server side is cached, so client lookups always recompute and never fill the
        // map.
        if (!e.m_9236_().f_46443_) SIDE_CACHE.put(e, new long[]{s.ordinal(), gt});
        return s;
    }

    private static Side computeSide(LivingEntity e) {
        LivingEntity c = controller(e);
        if (c instanceof Player p) {
            // hunted missing-nin players count as rogue
            boolean hunted = ChakraCapability.get(p)
                    .map(s -> Reputation.isHuntedMissingNin(s)).orElse(false);
            return hunted ? Side.ROGUE : Side.VILLAGE;
        }
        if (c instanceof TailedBeastEntity) return Side.BEAST;
        if (c instanceof ShinobiEntity n) {
            return switch (n.profile().faction) {
                case AKATSUKI -> Side.AKATSUKI;
                case OTSUTSUKI -> Side.OTSUTSUKI;
                case SOUND -> Side.SOUND;
                case KARA -> Side.KARA;
                case ROGUE -> n.profile().hostile ? Side.ROGUE : Side.VILLAGE;
                default -> n.profile().hostile ? Side.ROGUE : Side.VILLAGE;
            };
        }
        // Creepers are left out of MONSTER and fall through to NONE.
        if (c instanceof Enemy && !(c instanceof Creeper)) {
            return Side.MONSTER;
        }
        return Side.NONE;     // animals, villagers, untagged
    }

    /** May {@code me} initiate on / keep attacking {@code other}? */
    public static boolean isEnemy(LivingEntity me, LivingEntity other) {
        // sparring partners only ever see each other
        if (JutsuTrial.sparring(me, other)) return other.m_6084_();
        // Checked after sparring so partners stay enemies even where the rules below would say
        // otherwise.
        if (me == other || !other.m_6084_() || other.m_5833_()) return false;
        if (JutsuHandler.isAlly(me, other)) return false;
        if (other instanceof Player op && (op.m_7500_() || op.m_5833_())) return false;
        // story foes are always enemies, story guests never
        if (StoryManager.isStoryFoeOf(me, controller(other))
                || StoryManager.isStoryFoeOf(other, controller(me))) return true;
        if (StoryManager.isStoryGuestOf(me, controller(other))
                || StoryManager.isStoryGuestOf(other, controller(me))) return false;
        // ninjas attack players they hate
        if (me instanceof ShinobiEntity ms && other instanceof Player op
                && Reputation.hatedBy(ms, op)) return true;

        // Side rules are asymmetric: e.g. SOUND hunts only VILLAGE, yet VILLAGE also hunts SOUND,
        // and MONSTER hunts nobody while VILLAGE hunts MONSTER.
        Side mine = sideOf(me), theirs = sideOf(other);
        return switch (mine) {
            case VILLAGE -> theirs == Side.AKATSUKI || theirs == Side.OTSUTSUKI
                    || theirs == Side.SOUND || theirs == Side.KARA
                    || theirs == Side.ROGUE || theirs == Side.BEAST
                    || theirs == Side.MONSTER;
            case AKATSUKI -> theirs == Side.VILLAGE || theirs == Side.BEAST;
            case SOUND, KARA, ROGUE -> theirs == Side.VILLAGE;
            case OTSUTSUKI -> theirs != Side.OTSUTSUKI && theirs != Side.NONE
                    && theirs != Side.MONSTER;
            case BEAST -> theirs != Side.BEAST && theirs != Side.NONE && theirs != Side.MONSTER;
            default -> false;                         // MONSTER/NONE hunt only by retaliation
        };
    }

    /** Shared "acquire the nearest opposite-side then lock on" goal. */
    public static class EnemyScanGoal extends TargetGoal {
        private final Mob mob;
        private final double range;
        private LivingEntity candidate;
        private int cooldown;

        public EnemyScanGoal(Mob mob, double range) {
            super(mob, true, false);
            this.mob = mob;
            this.range = range;
            // Spreads first scans over ten ticks by entity id, e.g. id 23 starts with cooldown 3.
            this.cooldown = mob.m_19879_() % 10;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        @Override
        public boolean m_8036_() {
            if (mob.m_5448_() != null) return false;
            // Counts down each call; a scan happens only when it reaches zero, after which it is
            // reset below.
            if (--cooldown > 0) return false;
            // NPCs that don't seek fights never auto-acquire on sight
            if (mob instanceof ShinobiEntity sn && !sn.seeksFights()) return false;
            // scan more often while a player is nearby
            cooldown = mob.m_9236_().m_45914_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 64) ? 10 : 60;
            // The search box is half as tall as it is wide, e.g. range 16 gives 16 up and down and
            // 16 sideways.
            AABB box = mob.m_20191_().m_82377_(range, range / 2.0, range);
            TargetingConditions cond = TargetingConditions.m_148352_().m_26883_(range);
            // Distances are compared squared; a quarter of maxDistSqr equals half the range.
            double maxDistSqr = range * range;
            LivingEntity best = mob.m_9236_().m_6443_(LivingEntity.class, box,
                            e -> e != mob && e.m_6084_() && !(e instanceof ArmorStand)
                                    // stealthy targets are only noticed at half range
                                    && e.m_20280_(mob) <= (GearEffects.stealthy(e) ? maxDistSqr / 4.0 : maxDistSqr)
                                    && isEnemy(mob, e)
                                    && cond.m_26885_(mob, e)
                                    && mob.m_21574_().m_148306_(e))
                    .stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob))).orElse(null);
            candidate = best;
            return best != null;
        }

        @Override public void m_8056_() { mob.m_6710_(candidate); super.m_8056_(); }

        @Override public boolean m_8045_() {
            // keep the current target, or the sensed candidate
            LivingEntity t = mob.m_5448_();
            if (t == null) t = candidate;
            // Keeps the target out to 1.5 times the acquire range (1.5² = 2.25), so a target at
            // the edge does not flicker in and out.
            return t != null && t.m_6084_() && isEnemy(mob, t) && mob.m_20280_(t) < range * range * 2.25;
        }

        @Override public void m_8041_() {
            LivingEntity t = mob.m_5448_();
            // Clears the target only when it would fail the same check as continue, so a still
            // valid target survives the goal stopping.
            if (t == null || !t.m_6084_() || !isEnemy(mob, t) || mob.m_20280_(t) >= range * range * 2.25)
                mob.m_6710_(null);
            candidate = null;
        }
    }

    /** Swing at someone: allied mobs come after the perpetrator. */
    public static void retaliate(Mob victim, LivingEntity attacker) {
        if (JutsuTrial.sparring(victim, attacker)) return;
        if (attacker == victim || JutsuHandler.isAlly(victim, attacker)) return;
        if (attacker instanceof Player p && (p.m_7500_() || p.m_5833_())) return;
        // Only shadow clones are traced back to their owner, so other summons are answered
        // directly.
        LivingEntity real = attacker instanceof ShadowCloneEntity ? controller(attacker) : attacker;
        // Falls back to the direct attacker when the owner is the victim itself or its ally, so
        // the victim never targets its own side.
        if (real == victim || JutsuHandler.isAlly(victim, real)) real = attacker;
        victim.m_6710_(real);
        if (victim instanceof ShinobiEntity sv) sv.lockOn();
        // Helpers must be shinobi or tailed beasts within 16 blocks that have no target yet, so
        // busy allies keep their current fight.
        for (Mob m : victim.m_9236_().m_6443_(Mob.class,
                victim.m_20191_().m_82400_(16.0),
                m -> m != victim && m.m_5448_() == null
                        && (m instanceof ShinobiEntity || m instanceof TailedBeastEntity)
                        && JutsuHandler.isAlly(m, victim)
                        // skip mobs that are also allied with the attacker
                        && !JutsuHandler.isAlly(m, attacker))) {
            m.m_6710_(real);
        }
    }
}
