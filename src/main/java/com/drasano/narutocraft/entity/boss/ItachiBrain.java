/*
 * Drives the Itachi boss. onPhase speaks a line for phases 2 and 3, and at phase 3 it also casts
 * Jutsu.SUSANOO when boss.m_5448_() is non-null. act draws one rand() roll and picks a move by the
 * inherited phase field: phase 1 chooses among three jutsu, phase 3 spends half its rolls on a
 * sword sweep around the boss, and the remaining cases split between Tsukuyomi and a delayed
 * Amaterasu. onHurt returns -1 to discard a hit and returns amount to let it through.
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.world.NinjaDimensions;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

/** Clones, a Tsukuyomi illusion trap, melee evasion, and Amaterasu where the target stood. */
final class ItachiBrain extends BossBrain {

    ItachiBrain(ShinobiEntity boss) {
        super(boss);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        if (phase == 2) {
            say(level, "itachi.2", "You lack hatred.");
        }
        if (phase == 3) {
            say(level, "itachi.3", "Susanoo.");
            if (boss.m_5448_() != null) {
                cast(Jutsu.SUSANOO, boss.m_5448_());
            }
        }
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        // One roll is shared by every branch below. For example, in phase 1 a roll of 0.6 fails <
        // 0.45 and passes < 0.75, so it casts SHADOW_CLONE.
        float roll = rand();
        if (phase == 1) {
            if (roll < 0.45F) {
                cast(Jutsu.FIREBALL, target);       // great fireball
            } else if (roll < 0.75F) {
                cast(Jutsu.SHADOW_CLONE, target);   // shadow clones
            } else {
                cast(Jutsu.BODY_FLICKER, target);   // reactive dodge
            }
            return 50;
        }
        // Phase 3 rolls of 0.5 or more fall through to the split below, where roll < 0.45 can no
        // longer hold. Phase 3 therefore only ever reaches Amaterasu there, while phase 2 can get
        // either Tsukuyomi or Amaterasu.
        if (phase == 3 && roll < 0.5F) {
            Vec3 at = boss.m_20182_();          // susanoo sword sweep around the body
            // at is captured before the telegraph, so the sweep lands where the boss stood when
            // the warning began, even if the boss has moved by the time the callback runs.
            telegraph(level, at, 6.0F, 24, "sword_finisher",
                    () -> hitArea(level, at, 6.0F, 24, 0.6));
            return 60;
        }
        if (roll < 0.45F) {
            tsukuyomi(level);
        } else {
            Vec3 at = pastPosition(target); // amaterasu where you were
            telegraph(level, at, 2.2F, 20, "amaterasu_stare", () -> {
                // Targets are gathered when the callback runs, using the same 2.2 radius as the
                // telegraph, so the warned circle is the damaged circle; each enemy in it takes 10
                // AMATERASU damage and m_20254_(8).
                for (LivingEntity e : JutsuHandler.enemiesAround(level, boss, at, 2.2)) {
                    e.m_6469_(ModDamageTypes.source(level, ModDamageTypes.AMATERASU, boss, boss), 10);
                    e.m_20254_(8);
                }
                Effects.burst(level, ModParticles.BLACK_FLAME.get(),
                        at.m_82520_(0, 0.5, 0), 40, 1.0, 0.05);
            });
        }
        return 70;
    }

    /**
     * Speaks and plays the stare animation now, then checks players after a 30 delay. A player
     * within 16 is trapped when p.m_20154_() dotted with the normalized vector from p.m_146892_()
     * to boss.m_146892_() exceeds 0.75 and p.m_142582_(boss) is true; any other player gets the
     * dodged message.
     */
    private void tsukuyomi(ServerLevel level) {
        say(level, "itachi.tsukuyomi", "Look into my eyes... (look away!)");
        boss.playAnimation("amaterasu_stare", 1.0f);
        Scheduler.later(level, 30, callbackLevel -> {
            if (!boss.m_6084_()) {
                return;             // itachi died before the genjutsu was cast
            }
            for (ServerPlayer p : nearbyPlayers(level, 16)) {
                Vec3 toBoss = boss.m_146892_().m_82546_(p.m_146892_()).m_82541_();
                if (p.m_20154_().m_82526_(toBoss) > 0.75 && p.m_142582_(boss)) {
                    // not dodged — trapped
                    p.m_6469_(ModDamageTypes.source(level, ModDamageTypes.GENJUTSU, boss, boss), 4);
                    p.m_5661_(Lang.tr("boss.narutocraft.tsukuyomi_hit",
                            "Trapped in Tsukuyomi!").m_130940_(ChatFormatting.DARK_RED), true);
                    // If NinjaDimensions.send returns false, the trapped player is instead rooted
                    // for 60 and given MobEffects.f_19610_ for 60, so a trap still has an effect.
                    if (!NinjaDimensions.send(p, NinjaDimensions.TSUKUYOMI,
                            NinjaDimensions.arenaFor(p.m_20148_()), null, 200)) {
                        JutsuHandler.root(p, 60);
                        p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                    }
                } else {
                    p.m_5661_(Lang.tr("boss.narutocraft.tsukuyomi_dodged",
                            "You looked away in time.").m_130940_(ChatFormatting.AQUA), true);
                }
            }
        });
    }

    /**
     * Two cases discard damage. First, when source.m_7639_() is a LivingEntity that is the same
     * object as source.m_7640_(), a 25% rand() check drops the hit. Second, in phase 3 a
     * Projectile whose normalized offset from the boss dotted with boss.m_20154_() exceeds 0.3 is
     * dropped; a dot of 0.3 or less still deals amount.
     */
    @Override
    public float onHurt(DamageSource source, float amount) {
        // Mangekyou reaction: chance to shrug off a point-blank hit
        if (source.m_7639_() instanceof LivingEntity attacker
                && source.m_7640_() == attacker && rand() < 0.25f) {
            Effects.burst((ServerLevel) boss.m_9236_(), ModParticles.POOF.get(),
                    boss.m_20182_().m_82520_(0, 1, 0), 8, 0.4, 0.02);
            return -1;
        }
        if (phase == 3 && source.m_7640_() instanceof Projectile p
                && boss.m_20154_().m_82526_(
                p.m_20182_().m_82546_(boss.m_20182_()).m_82541_()) > 0.3) {
            return -1; // susanoo blocks projectiles in front
        }
        return amount;
    }
}
