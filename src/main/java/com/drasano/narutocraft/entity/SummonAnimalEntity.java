/*
 * Drives one entity class for every summoned species, reading stats and per-species behaviour from
 * the SummonAnimal that ModEntities maps its entity type to. The owner link is a UUID stored under
 * "narutocraft_summoner" in persistent data, so getOwner can resolve it only on a ServerLevel and
 * returns null elsewhere. The server AI step re-targets toward the owner's fight when f_19797_ is
 * a multiple of 10, runs species passives through painTick, and may cast a signature Jutsu through
 * JutsuHandler. The synced ACTION and ACTION_START pair written by playAction lets clients time
 * strike animations, while the attack and hurt overrides add species side effects such as the
 * dog's split.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A summoned animal whose species, stats and special behaviour come from {@link SummonAnimal}.
 * Summons with an owner fight alongside that owner and vanish once the owner is gone; summons
 * without an owner act on their own. One entity class covers every species.
 */
public class SummonAnimalEntity extends PathfinderMob implements BeastAnimatable {

    /** Current combat action name ("bite", "stomp", "signature", …); empty when idle.
     * Set on the server and synced to clients for animation. */
    private static final EntityDataAccessor<String> ACTION = SynchedEntityData.m_135353_(SummonAnimalEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Game time when the current action began, truncated to int; actionSeconds subtracts it from
     * the current game time to get elapsed time.
     */
    private static final EntityDataAccessor<Integer> ACTION_START = SynchedEntityData.m_135353_(SummonAnimalEntity.class, EntityDataSerializers.f_135028_);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // With an empty action and a start of 0, getAction reports idle until playAction is first
        // called.
        f_19804_.m_135372_(ACTION, "");
        f_19804_.m_135372_(ACTION_START, 0);
    }

    /** Starts a combat action ("bite", "signature", "stomp", …) at the current game time. */
    public void playAction(String action) {
        f_19804_.m_135381_(ACTION, action);
        // Both values are written together, so replaying the same action name still restarts its
        // timing because ACTION_START changes even when ACTION does not.
        f_19804_.m_135381_(ACTION_START, (int) m_9236_().m_46467_());
    }

    @Override
    public String getAction() {
        return f_19804_.m_135370_(ACTION);
    }

    @Override
    public float actionSeconds(float partialTick) {
        // Elapsed seconds at 20 game ticks per second, with partialTick smoothing between ticks;
        // start 1000, now 1030 and partialTick 0.5 give 30.5 / 20 = 1.525.
        return ((float) (m_9236_().m_46467_() - f_19804_.m_135370_(ACTION_START)) + partialTick) / 20.0f;
    }

    public SummonAnimalEntity(EntityType<? extends SummonAnimalEntity> type, Level level) {
        super(type, level);
        m_274367_(1.5f);
    }

    public SummonAnimal animal() {
        // The species is looked up from the entity type, so every instance of one registered type
        // shares the same SummonAnimal.
        return ModEntities.summonOf(m_6095_());
    }

    public static AttributeSupplier.Builder createAttributes(SummonAnimal animal) {
        // Max health and attack damage come from the species; the other attribute values are
        // identical for every species.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, animal.maxHealth)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, animal.damage)
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22268_(Attributes.f_22277_, 32.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so FloatGoal at 0 outranks MeleeAttackGoal at 2, which
        // outranks RandomLookAroundGoal at 6; no targeting goal is added, because targets are
        // assigned from the owner in m_8024_.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, true));
        f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public void setOwner(LivingEntity owner) {
        // Stores only the owner's UUID, and calling it again replaces the previous owner.
        getPersistentData().m_128362_("narutocraft_summoner", owner.m_20148_());
    }

    @Nullable
    public LivingEntity getOwner() {
        // Returns null when no owner was ever set, or on a client level, because the UUID lookup
        // needs a ServerLevel.
        if (!getPersistentData().m_128403_("narutocraft_summoner") || !(m_9236_() instanceof ServerLevel server)) {
            return null;
        }
        // A UUID that resolves to nothing, or to something that is not a LivingEntity, also yields
        // null.
        return server.m_8791_(getPersistentData().m_128342_("narutocraft_summoner")) instanceof LivingEntity living ? living : null;
    }

    /** Reach scales with body size so large summons connect from their real length. */
    @Override
    public double m_142593_(net.minecraft.world.entity.LivingEntity target) {
        // Squared reach grows with m_20205_: a width of 5 gives 5 * 0.8 + 1.5 = 5.5, so 30.25 is
        // returned.
        double reach = m_20205_() * 0.8 + 1.5;
        return reach * reach;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (!getPersistentData().m_128403_("narutocraft_summoner")) {
            return; // summons without an owner need no maintenance
        }
        LivingEntity owner = getOwner();
        // An owner that cannot be resolved or fails m_6084_ leads to removal only once
        // ownerGraceElapsed is true; before then, the rest of the step is simply skipped.
        if (owner == null || !owner.m_6084_()) {
            if (ownerGraceElapsed()) {
                m_146870_(); // summoner gone
            }
            return;
        }
        // Retargeting and the owner passives run only when f_19797_ is a multiple of 10, not on
        // every step.
        if (f_19797_ % 10 == 0) {
            // Fight alongside the summoner: engage whatever the summoner is fighting, or
            // whatever recently hurt them; break off once the target dies or is an ally.
            LivingEntity wanted = owner instanceof Mob mob ? mob.m_5448_() : owner.m_21188_();
            // Fallback when the first lookup finds nothing: the owner's m_21214_, accepted only
            // while the owner's f_19797_ is less than 200 past m_21215_.
            if (wanted == null && owner.m_21214_() != null
                    && owner.f_19797_ - owner.m_21215_() < 200) {
                wanted = owner.m_21214_();
            }
            // Dead or allied candidates are ignored, which leaves any current target in place.
            if (wanted != null && wanted.m_6084_() && !JutsuHandler.isAlly(this, wanted)) {
                m_6710_(wanted);
            }
            // The target is re-checked after the candidate step, so one that died or became an
            // ally is cleared even when no new candidate was found.
            if (m_5448_() != null && (!m_5448_().m_6084_() || JutsuHandler.isAlly(this, m_5448_()))) {
                m_6710_(null);
            }
            // Passive species effects.
            if (animal() == SummonAnimal.KATSUYU && m_20270_(owner) < 16.0f) {
                owner.m_5634_(1.0f); // heals a nearby summoner
            }
            if (animal() == SummonAnimal.FUKASAKU && m_20270_(owner) < 16.0f) {
                // Both passives reach only 16 blocks; this 40-duration effect is refreshed every
                // 10, so it stays on while the owner remains close.
                owner.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 1, false, false));
            }
        }
        // When the summon has no target and m_20280_ to the owner exceeds 64, it paths back toward
        // the owner at speed modifier 1.2.
        if (m_5448_() == null && m_20280_(owner) > 64.0) {
            m_21573_().m_5624_(owner, 1.2);
        }
        // painTick runs on every step, even without a target, and each species branch applies its
        // own gating.
        painTick(owner);
        // Signature jutsu fire at the current target via the shared jutsu engine.
        Jutsu signature = signature();
        LivingEntity combatTarget = m_5448_();
        // A cast needs f_19797_ % 100 == 37, so there is at most one attempt per 100 counts, plus
        // range approval from JutsuHandler.mobCanUse and m_142582_ on the target.
        if (signature != null && combatTarget != null && f_19797_ % 100 == 37
                && m_9236_() instanceof ServerLevel && JutsuHandler.mobCanUse(signature, m_20270_(combatTarget))
                && m_142582_(combatTarget)) {
            playAction("signature");
            JutsuHandler.cast(this, signature, combatTarget, 1.4f);
        }
    }

    private boolean ownerGraceElapsed() {
        // The grace is measured on this summon's own f_19797_, so a summon that loses its owner
        // after 40 is removed on the next step.
        return f_19797_ > 40;
    }

    @Nullable
    private Jutsu signature() {
        // Because this is a switch expression over the enum, a new SummonAnimal constant will not
        // compile until it gets a case here; species mapped to null never cast.
        return switch (animal()) {
            case GAMABUNTA, GAMAKICHI -> Jutsu.WATER_GUN;
            case FUKASAKU -> Jutsu.SAGE_FROG_SONG;
            case KATSUYU -> Jutsu.POISON_MIST;
            case MANDA, AODA -> Jutsu.SNAKE_HANDS;
            case ENMA -> Jutsu.KABUTOWARI_SMASH;
            case GARUDA -> Jutsu.VACUUM_BLAST;
            case GIANT_CRUSTACEAN -> Jutsu.BUBBLE_STORM;
            // These beasts have no aimed signature jutsu.
            case MULTI_HEADED_DOG, DRILL_BEAKED_BIRD, GIANT_RHINO, GIANT_OX, GIANT_CENTIPEDE,
                    SNAKE_TAILED_CHAMELEON, GIANT_PANDA -> null;
        };
    }

    /** Game times of the multi-headed dog's last split and the last charge. */
    private long lastSplit = -100;
    /**
     * Both fields start at -100 so the first split or charge clears its cooldown check; they are
     * compared against server game time, not f_19797_.
     */
    private long lastRush = -100;

    /** Per-species passive effects (abilities, not plain attacks). */
    private void painTick(LivingEntity owner) {
        SummonAnimal kind = animal();
        // Passive abilities apply only to species whose animalPath() is true, and only on a
        // ServerLevel.
        if (!kind.animalPath() || !(m_9236_() instanceof ServerLevel server)) {
            return;
        }
        LivingEntity target = m_5448_();
        long now = server.m_46467_();
        switch (kind) {
            case GIANT_PANDA -> {
                // Guardian beast: resists hits; steps between the summoner and any foe.
                if (f_19797_ % 10 == 0) {
                    // A 15-duration effect at amplifier 3, refreshed every 10, stays up without
                    // lingering long after the refreshes stop.
                    m_7292_(new MobEffectInstance(MobEffects.f_19606_, 15, 3, false, false));
                    if (target != null && owner.m_20270_(this) < 12.0f) {
                        // The guard point lies 3 blocks from the owner along the owner-to-target
                        // direction; an owner at (0,64,0) and a target at (10,64,0) give (3,64,0).
                        Vec3 guard = owner.m_20182_().m_82549_(target.m_20182_().m_82546_(owner.m_20182_()).m_82541_().m_82490_(3.0));
                        m_21573_().m_26519_(guard.f_82479_, guard.f_82480_, guard.f_82481_, 1.3);
                    }
                }
            }
            case DRILL_BEAKED_BIRD, GIANT_RHINO, GIANT_OX -> {
                // Charge: a runup burst at the target, then a shockwave lift at contact.
                if (target == null || now - lastRush < 70 || m_20270_(target) < 4.0f || m_20270_(target) > 22.0f
                        || !m_142582_(target)) {
                    return;
                }
                lastRush = now;
                Vec3 dir = target.m_20182_().m_82546_(m_20182_()).m_82541_();
                boolean dive = kind == SummonAnimal.DRILL_BEAKED_BIRD;
                // The bird dives with horizontal factor 2.4 and a vertical 0.9, while rhino and ox
                // run flatter at 1.8 and 0.25.
                m_20334_(dir.f_82479_ * (dive ? 2.4 : 1.8), dive ? 0.9 : 0.25, dir.f_82481_ * (dive ? 2.4 : 1.8));
                f_19864_ = true;
                playAction(dive ? "lunge" : "stomp");
                Effects.burst(server, ModParticles.POOF.get(), m_20182_().m_82520_(0, 0.5, 0), 20, 1.2, 0.05);
                Effects.sound(server, m_20182_(), dive ? SoundEvents.f_12232_ : SoundEvents.f_12363_, 1.2f, dive ? 1.4f : 0.8f);
                // Impact resolves 10 later for the bird and 12 for the others; the lambda keeps
                // dir and kind from launch time, so knockback follows the original heading.
                Scheduler.later(server, dive ? 10 : 12, lvl -> {
                    // If the charger died during the delay, the impact is skipped.
                    if (!m_6084_()) {
                        return;
                    }
                    // Every living non-ally within the bounding box grown by 1.6 is hit, excluding
                    // the charger; a species damage of 10 gives 14 from the bird and 12 from rhino
                    // or ox.
                    for (LivingEntity e : lvl.m_6443_(LivingEntity.class, m_20191_().m_82400_(1.6),
                            e2 -> e2 != this && e2.m_6084_() && !JutsuHandler.isAlly(this, e2))) {
                        e.m_6469_(m_269291_().m_269333_(this), kind.damage * (dive ? 1.4f : 1.2f));
                        // The charge heading times 1.2, plus 0.5 upward, is added to each victim's
                        // existing velocity.
                        e.m_20256_(e.m_20184_().m_82520_(dir.f_82479_ * 1.2, 0.5, dir.f_82481_ * 1.2));
                        e.f_19864_ = true;
                    }
                    // The shockwave visual plays even when nobody was hit.
                    Effects.big(lvl, ChakraEffectEntity.Kind.SHOCKWAVE, m_20182_(), kind.secondaryColor, 3.0f, 10);
                });
            }
            case SNAKE_TAILED_CHAMELEON -> {
                // Ambusher: invisible while away from the fight.
                if (f_19797_ % 20 == 0
                        && (target == null || m_20270_(target) > 5.0f)) {
                    // A 30-duration invisibility refreshed every 20 keeps the chameleon hidden
                    // while no target is within 5 blocks; landing or taking a hit clears it in
                    // m_7327_ and m_6469_.
                    m_7292_(new MobEffectInstance(MobEffects.f_19609_, 30, 0, false, false));
                }
            }
            default -> { }
        }
    }

    /** Multi-headed dog: splits off a twin that shares its health (at most six in the pack). */
    private void amplify(ServerLevel server) {
        long now = server.m_46467_();
        // A split needs at least 15 game time since this dog's last split and at least 6 health,
        // so each half starts with at least 3.
        if (now - lastSplit < 15 || m_21223_() < 6.0f) {
            return;
        }
        LivingEntity owner = getOwner();
        // The pack counts dogs within 48 that share this owner, this dog included; ownerless dogs
        // match one another because both getOwner results are null.
        List<SummonAnimalEntity> pack = server.m_6443_(SummonAnimalEntity.class,
                m_20191_().m_82400_(48), s -> s.animal() == SummonAnimal.MULTI_HEADED_DOG
                        && s.getOwner() == owner);
        if (pack.size() >= 6) {
            return; // keep the horde bounded
        }
        // m_20615_ may return null, in which case nothing changes and no cooldown is stamped.
        SummonAnimalEntity twin = (SummonAnimalEntity) m_6095_().m_20615_(server);
        if (twin == null) {
            return;
        }
        lastSplit = now;
        // Both dogs take the cooldown, so neither can split again for 15.
        twin.lastSplit = now;
        // Health is split evenly, so 20 becomes 10 and 10 and the pack's total health is
        // unchanged.
        float half = m_21223_() / 2.0f;
        m_21153_(half);
        twin.m_21153_(half);
        // The offset is a random horizontal direction scaled to this dog's width, and the twin
        // keeps the same height with its yaw turned 40 further.
        Vec3 off = new Vec3(m_217043_().m_188500_() - 0.5, 0, m_217043_().m_188500_() - 0.5).m_82541_().m_82490_(m_20205_());
        twin.m_7678_(m_20185_() + off.f_82479_, m_20186_(), m_20189_() + off.f_82481_, m_146908_() + 40.0f, 0.0f);
        if (owner != null) {
            twin.setOwner(owner);
        }
        twin.m_6710_(m_5448_());
        server.m_7967_(twin);
        // Only twins get the 900 lifetime; the dog that split has no such limit here.
        Scheduler.expire(twin, 900); // bounded lifetime
        Effects.burst(server, ModParticles.POOF.get(), twin.m_20182_().m_82520_(0, 1.5, 0), 30, 1.2, 0.05);
        Effects.sound(server, m_20182_(), SoundEvents.f_12619_, 1.4f, 0.6f);
    }

    /** Plays a random strike animation; some species add effects on a hit. */
    @Override
    public boolean m_7327_(Entity target) {
        // The animation and strike effects below play whether or not the attack hit; the poison
        // and invisibility changes happen only on a hit.
        boolean hit = super.m_7327_(target);
        // Garuda strikes with beak and wings; the others pick from bites, swipes, stomps and lunges.
        String[] attacks = animal() == SummonAnimal.GARUDA
                ? new String[]{"bite", "wing_gust", "lunge"}
                : new String[]{"bite", "swipe_left", "swipe_right", "stomp", "lunge"};
        // The attack is picked uniformly from the species' list.
        String attack = attacks[m_217043_().m_188503_(attacks.length)];
        playAction(attack);
        if (m_9236_() instanceof ServerLevel slvl) {
            TailedBeastEntity.beastStrikeFx(slvl, this, target, attack, animal().primaryColor);
        }
        if (hit && animal() == SummonAnimal.SNAKE_TAILED_CHAMELEON) {
            m_21195_(MobEffects.f_19609_); // striking breaks the invisibility
        }
        if (hit && animal() == SummonAnimal.GIANT_CENTIPEDE && target instanceof LivingEntity living) {
            // The centipede applies the f_19614_ effect for 80 at amplifier 1, credited to this
            // summon.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 80, 1), this);
        }
        if (hit && m_9236_() instanceof ServerLevel server) {
            Effects.burst(server, ModParticles.IMPACT.get(), target.m_20182_().m_82520_(0, 1, 0), 1, 0.2, 0.0);
            if (animal() == SummonAnimal.MANDA && target instanceof LivingEntity living) {
                // Manda applies the same effect for 100 instead of 80.
                living.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 1), this);
            }
        }
        return hit;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Allies never damage the summon.
        if (source.m_7639_() instanceof LivingEntity attacker && JutsuHandler.isAlly(this, attacker)) {
            // Returning before super means ally hits are ignored completely, including the split
            // and invisibility responses below.
            return false;
        }
        boolean hurt = super.m_6469_(source, amount);
        // Species responses to being struck.
        if (hurt && m_6084_() && amount >= 2.0f) {
            if (animal() == SummonAnimal.MULTI_HEADED_DOG && m_9236_() instanceof ServerLevel slvl) {
                amplify(slvl);
            }
        }
        if (hurt && animal() == SummonAnimal.SNAKE_TAILED_CHAMELEON) {
            m_21195_(MobEffects.f_19609_); // being hit breaks the invisibility
        }
        return hurt;
    }

    @Override
    public boolean m_7307_(Entity other) {
        // Anything JutsuHandler counts as an ally is added on top of whatever super.m_7307_
        // already accepts.
        return (other instanceof LivingEntity living && JutsuHandler.isAlly(this, living)) || super.m_7307_(other);
    }

    @Override
    public boolean m_6785_(double distance) {
        return false; // never despawns when far from players
    }

    @Override
    protected boolean m_6125_() {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Only toad and snake bodies have a sound here; every other body returns null.
        return switch (animal().body) {
            case TOAD -> SoundEvents.f_215690_;
            case SNAKE -> SoundEvents.f_11789_;
            default -> null;
        };
    }

    @Override
    public float m_6100_() {
        return 0.5f; // deep, hulking
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }
}
