package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.NinjaTraining;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.item.LegendaryWeapon;
import com.drasano.narutocraft.item.LegendaryWeaponItem;
import com.drasano.narutocraft.item.NinjaToolItem;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.PlayAnimationPacket;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.quest.QuestEvents;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The ninja's chargeable close-combat engine. Every hit is a CHOREOGRAPHED move:
 *
 *   * its own animation, stepping through a per-style combo;
 *   * its own CHAKRA-VFX — shockwaves, slash bands, cracks, energy rings —
 *     tinted by weapon / mode / style;
 *   * its own sound;
 *   * a real hitbox (a capsule along the reach, or a sphere for spins) and knockback.
 *
 * The held item picks the style: fists, blades (swords, tridents, ninja tools,
 * most legendary weapons) or heavy weapons (axes, the heavy legendaries).
 * A charge started with {@link #charge} turns the next swing into an ENHANCED
 * STRIKE: hits hard, knocks far, slows the target.
 */
public final class BattleStrikes {
    private BattleStrikes() { }

    /** Charge length in ticks. */
    public static final int CHARGE_TICKS = 12;
    /** Chakra an enhanced strike costs (free in creative). */
    public static final float STRONG_COST = 8f;
    /** Minimum ticks between enhanced strikes. */
    private static final int STRONG_COOLDOWN = 30;

    public enum Style { FIST, BLADE, HEAVY }

    /** One choreographed move: animation + damage multiplier, reach, width, knockback and lift. */
    private record Move(String anim, float damage, float range, float width,
                        float knock, float lift) { }

    private static final Move[] FIST = {
            new Move("fist_jab", 1.0f, 4.0f, 1.0f, 0.35f, 0.1f),
            new Move("fist_cross", 1.05f, 4.0f, 1.0f, 0.4f, 0.1f),
            new Move("fist_hook", 1.1f, 4.0f, 1.3f, 0.5f, 0.12f),
            new Move("spin_kick", 1.2f, 4.5f, 1.8f, 0.7f, 0.25f),
            new Move("fist_finisher", 1.7f, 6.5f, 1.4f, 1.4f, 0.4f),
    };
    private static final Move[] BLADE = {
            new Move("blade_slash_1", 1.0f, 4.5f, 1.4f, 0.35f, 0.1f),
            new Move("blade_slash_2", 1.05f, 4.5f, 1.4f, 0.4f, 0.1f),
            new Move("blade_rising", 1.15f, 4.5f, 1.2f, 0.25f, 0.75f),
            new Move("blade_finisher", 1.6f, 4.2f, 4.2f, 1.1f, 0.3f),
    };
    private static final Move[] HEAVY = {
            new Move("heavy_1", 1.0f, 4.5f, 1.7f, 0.6f, 0.15f),
            new Move("heavy_2", 1.1f, 4.5f, 1.7f, 0.7f, 0.15f),
            new Move("heavy_slam", 1.8f, 5.5f, 2.4f, 1.0f, 0.55f),
    };
    /** Enhanced strikes, indexed by style ordinal. */
    private static final Move[] STRONG = {
            new Move("fist_strong", 2.4f, 9.0f, 1.7f, 2.0f, 0.45f),
            new Move("blade_strong", 2.3f, 9.0f, 1.7f, 1.4f, 0.3f),
            new Move("heavy_strong", 2.6f, 6.5f, 3.2f, 1.6f, 0.8f),
    };

    private static final class State {
        int step;
        /**
         * The past starting timestamps let the first swing and the first strong strike pass their
         * cooldown checks at once.
         */
        long lastAt = -100;
        long chargeAt = -1;
        /**
         * Tracked apart from lastAt so that normal swings don't delay the next enhanced strike.
         */
        long lastStrongAt = -100;
    }

    /**
     * Weak keys let a player's combo state be dropped once that player object is no longer
     * referenced.
     */
    private static final Map<ServerPlayer, State> STATES = new WeakHashMap<>();

    private static State state(ServerPlayer player) {
        return STATES.computeIfAbsent(player, p -> new State());
    }

    /** The close-combat style for a weapon, or {@code null} for no-strike tools. */
    @Nullable
    public static Style style(ItemStack stack) {
        // Legendary weapons are checked first, so their own style wins over whatever item type
        // they extend.
        if (stack.m_41720_() instanceof LegendaryWeaponItem w) {
            return heavy(w.weapon()) ? Style.HEAVY : Style.BLADE;
        }
        // Axes are tested before the DiggerItem check, because an axe is also a digger and would
        // otherwise lose its strikes.
        if (stack.m_41720_() instanceof AxeItem) return Style.HEAVY;
        if (stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof TridentItem
                || stack.m_41720_() instanceof NinjaToolItem) return Style.BLADE;
        // No style means strike and charge do nothing with this item in hand.
        if (stack.m_41720_() instanceof DiggerItem) return null; // digging tools aren't weapons
        return Style.FIST;
    }

    private static boolean heavy(LegendaryWeapon weapon) {
        return switch (weapon) {
            case KUBIKIRIBOCHO, SAMEHADA, HIRAMEKAREI, KABUTOWARI, SHIBUKI, GUNBAI -> true;
            default -> false;
        };
    }

    /** Start an enhanced-strike charge. */
    public static void charge(ServerPlayer player) {
        Style style = style(player.m_21205_());
        if (style == null) return;
        State st = state(player);
        long now = player.m_9236_().m_46467_();
        // A second charge within 40 ticks of the first is ignored, so repeated presses don't
        // restart the timer or the sound.
        if (st.chargeAt >= 0 && now - st.chargeAt < 40) return; // already gathering
        st.chargeAt = now;
        // The switch covers every style and has no default, so a new Style constant won't compile
        // here until it is given a charge animation.
        anim(player, switch (style) {
            case FIST -> "fist_charge";
            case BLADE -> "blade_charge";
            case HEAVY -> "heavy_charge";
        }, 1f);
        Effects.sound(player.m_284548_(), player.m_20182_(), ModSounds.CHAKRA_CHARGE_LOOP.get(), 0.5f, 1.4f);
    }

    /**
     * A weapon swing. Returns the number of enemies actually hit, or -1 when
     * no swing happened. {@code strong} uses a held charge.
     */
    public static int strike(ServerPlayer player, ChakraData data, boolean strong) {
        ServerLevel level = player.m_284548_();
        ItemStack stack = player.m_21205_();
        Style style = style(stack);
        // The m_5833_ check makes this return -1 like an item with no style: no swing happens and
        // no state changes.
        if (style == null || player.m_5833_()) return -1;

        long now = level.m_46467_();
        State st = state(player);
        // Swings that come too soon return -1 and change no state, so spam-clicking neither
        // advances the combo nor eats the charge.
        if (now - st.lastAt < interval(player, style)) return -1; // swing cooldown

        // --- strong strike: eligibility, cost, charge consumed ---
        if (strong) {
            // Chakra is only spent once the charge has held for at least 10 ticks and the strong
            // cooldown has passed, because && stops at the first false test. Creative players skip
            // the cost entirely.
            boolean ok = st.chargeAt >= 0
                    && now - st.chargeAt >= 10
                    && now - st.lastStrongAt >= STRONG_COOLDOWN
                    && (player.m_7500_() || data.consumeChakra(STRONG_COST));
            // A strong request that isn't eligible still swings, but as a normal combo move, not
            // as a cancelled attack.
            if (!ok) strong = false;
        }
        // Every swing clears the charge, including a failed strong one, so a charge can't be kept
        // for a later swing.
        st.chargeAt = -1;

        Move move;
        boolean finisher;
        if (strong) {
            move = STRONG[style.ordinal()];
            finisher = true;
            // A strong strike restarts the combo, so the next normal swing is an opener.
            st.step = 0;
            st.lastStrongAt = now;
        } else {
            Move[] combo = combo(style);
            int taijutsu = data.progress().level(NinjaStat.TAIJUTSU);
            // combo window grows with Taijutsu; a stalled one restarts the chain
            int window = 24 + taijutsu / 2;
            // The chain carries on only if this swing comes within the window of the last one;
            // otherwise it restarts at move 0. For example, Taijutsu 10 gives a window of 24 + 5 =
            // 29 ticks. The modulo wraps the index back to the opener after the finisher.
            int index = now - st.lastAt <= window ? st.step % combo.length : 0;
            move = combo[index];
            // Only the last move of each combo array counts as a finisher, so changing an array's
            // length changes which move that is.
            finisher = index == combo.length - 1;
            st.step = index + 1;
        }
        st.lastAt = now;

        // --- reach, clamped by walls ---
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        double reach = move.range;
        BlockHitResult wall = level.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(reach)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (wall.m_6662_() != HitResult.Type.MISS) {
            // The reach stops 0.6 past the wall hit, so targets pressed against the wall are still
            // caught but nothing behind it is.
            reach = Math.min(reach, wall.m_82450_().m_82554_(eye) + 0.6);
        }
        // Spin moves are chosen by animation name, so renaming these keys changes the hitbox from
        // a capsule to a sphere.
        boolean spin = move.anim.equals("blade_finisher") || move.anim.equals("spin_kick");

        float damage = (float) player.m_21133_(Attributes.f_22281_);
        if (style == Style.FIST) {
            // bare hands add the chakra rank's power
            damage += 1.5f * data.getRank().power();
        }
        // The mode multiplier is softened by a square root: a 4x mode adds only 2x to melee.
        damage = damage * move.damage * (float) Math.sqrt(ModeHandler.powerMultiplier(data));

        anim(player, move.anim, style == Style.FIST ? 1.2f : 1.0f);

        int color = color(player, data, stack, style);
        fx(level, player, eye.m_82520_(0, -0.25, 0), look, style, move.anim, finisher, strong, (float) reach, color);
        sound(level, player, style, finisher, strong);

        if (strong && style == Style.BLADE) {
            // The lunge is flattened to the horizontal so that looking up or down doesn't launch
            // the player. Setting the flag afterwards marks the new velocity for the client.
            Vec3 flat = look.m_82542_(1, 0, 1).m_82541_();
            player.m_20334_(flat.f_82479_ * 1.3, 0.1, flat.f_82481_ * 1.3); // a lunge
            player.f_19864_ = true;
        }

        // --- the hitbox + the hits ---
        List<LivingEntity> hitTargets = targets(level, player, eye, look, reach, move.width, spin);
        DamageSource source = player.m_269291_().m_269075_(player);
        Vec3 knockDir = look.m_82542_(1, 0, 1).m_82541_().m_82490_(move.knock);
        int hit = 0;
        for (LivingEntity target : hitTargets) {
            // The target's hurt cooldown is reset before each hit, so fast combo swings aren't
            // swallowed by the previous hit's immunity.
            target.f_19802_ = 0;
            if (!target.m_6469_(source, damage)) continue; // blocked / immune
            hit++;
            // Spin knockback pushes each target flat, directly away from the attacker. Other moves
            // use the shared look direction.
            Vec3 knock = spin ? target.m_20182_().m_82546_(player.m_20182_()).m_82542_(1, 0, 1)
                    .m_82541_().m_82490_(move.knock) : knockDir;
            JutsuHandler.knock(target, knock.f_82479_, move.lift, knock.f_82481_);
            Vec3 mid = target.m_20182_().m_82520_(0, target.m_20206_() * 0.6, 0);
            // contact spark; finishers throw a bigger spray
            Effects.burst(level, ModParticles.IMPACT.get(), mid, 1, 0.1, 0);
            Effects.burst(level, finisher ? ParticleTypes.f_123808_ : ParticleTypes.f_123797_, mid, finisher ? 14 : 6, 0.3, 0.3);
            if (strong) {
                target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 50, 1), player);
            }
            if (stack.m_41720_() instanceof LegendaryWeaponItem w) {
                w.weapon().onHit(player, target);
            }
        }

        if (hit > 0) {
            player.m_36334_();
            // The list can't be empty here, because hit > 0 means at least one entry was damaged.
            player.m_21335_(hitTargets.get(0));
            NinjaTraining.train(player, NinjaStat.TAIJUTSU, finisher ? 3 : 1);
            QuestEvents.onMeleeHit(player);
            if (finisher) {
                // hit-stop for FINISHERS — normal swings stay snappy
                ScreenFxPacket.hitStop(player, hitTargets.get(0), strong ? 5 : 3);
            }
            // weapons wear; fists don't break
            if (style != Style.FIST && !player.m_7500_()) {
                // Weapons lose one durability per swing that lands, however many targets it hits.
                // The callback runs when the item breaks.
                stack.m_41622_(1, player, pl -> pl.m_21190_(InteractionHand.MAIN_HAND));
            }
        }
        return hit;
    }

    private static Move[] combo(Style style) {
        return switch (style) {
            case FIST -> FIST;
            case BLADE -> BLADE;
            case HEAVY -> HEAVY;
        };
    }

    /**
     * Ticks between swings, from the attack speed attribute, clamped between
     * 4 (fists) or 5 (weapons) and 14.
     */
    private static int interval(ServerPlayer player, Style style) {
        double speed = Math.max(0.5, player.m_21133_(Attributes.f_22283_));
        // For example, attack speed 1.6 gives 20 / 1.6 * 0.55 = 6.875, which rounds to 7 ticks.
        // The 0.5 floor caps the raw value at 22, which is then clamped to 14.
        long base = Math.round(20.0 / speed * 0.55);
        return (int) Math.max(style == Style.FIST ? 4 : 5, Math.min(14, base));
    }

    /** Enemies inside the move's hitbox: a capsule along the reach, or a sphere around the body for spins. */
    private static List<LivingEntity> targets(ServerLevel level, LivingEntity attacker, Vec3 eye,
                                              Vec3 look, double reach, double width, boolean spin) {
        Vec3 end = eye.m_82549_(look.m_82490_(reach));
        // This box is only a broad pass. The exact capsule or sphere test below trims it, and the
        // extra 1 of padding keeps large entities whose centres fall just outside from being
        // missed.
        AABB box = spin ? attacker.m_20191_().m_82400_(width + 1)
                : new AABB(eye, end).m_82400_(width + 1);
        List<LivingEntity> out = new ArrayList<>();
        for (LivingEntity e : level.m_45976_(LivingEntity.class, box)) {
            if (e == attacker || !e.m_6084_() || !JutsuHandler.canAffect(attacker, e)) continue;
            Vec3 c = e.m_20191_().m_82399_();
            boolean inside = spin
                    ? c.m_82554_(attacker.m_20182_().m_82520_(0, 1, 0)) <= width + e.m_20205_() / 2
                    : distanceToSegment(c, eye, end) <= width + e.m_20205_() / 2;
            if (inside) out.add(e);
        }
        return out;
    }

    private static double distanceToSegment(Vec3 p, Vec3 a, Vec3 b) {
        Vec3 ab = b.m_82546_(a);
        double len = ab.m_82556_();
        // This projects p onto the segment and clamps it to the ends, so points behind the eye
        // measure to the eye. A near-zero length is treated as a point to avoid dividing by zero.
        double t = len < 1.0e-6 ? 0 : Math.max(0, Math.min(1, p.m_82546_(a).m_82526_(ab) / len));
        return p.m_82554_(a.m_82549_(ab.m_82490_(t)));
    }

    /**
     * The move's color: a legendary weapon keeps ITS color, an active mode
     * tints its signature color over any other tool in hand, otherwise the
     * style's own palette (so a plain sword still LOOKS different from
     * a plain fist).
     */
    private static int color(LivingEntity who, @Nullable ChakraData data, ItemStack stack, Style style) {
        if (stack.m_41720_() instanceof LegendaryWeaponItem w) {
            return switch (w.weapon()) {
                case KUBIKIRIBOCHO -> 0xD8E4EC;
                case KUSANAGI -> 0x9FD8FF;
                case SAMEHADA -> 0x5080C0;
                case HIRAMEKAREI -> 0x80C8FF;
                case KABUTOWARI -> 0xC0C8D8;
                case SHIBUKI -> 0xFFA040;
                case KIBA -> 0xA8D8FF;
                case NUIBARI -> 0xE8F0FF;
                case TRIPLE_SCYTHE -> 0xFF3040;
                case GUNBAI -> 0xD02030;
                case CHAKRA_BLADES -> 0xB8F0FF;
                case TOTSUKA -> 0xFFB060;
            };
        }
        if (data != null && data.getActiveMode() != null) {
            // a mode's color is its signature even through a steel sword
            return switch (data.getActiveMode()) {
                case SHARINGAN -> 0xFF4040;
                case BYAKUGAN -> 0xBFE8FF;
                case RINNEGAN -> 0xB8A8FF;
                case SAGE -> 0xFFB040;
                case EIGHT_GATES -> 0xFF5030;
                case BEAST_CLOAK -> 0xFF7A20;
            };
        }
        return switch (style) {
            case FIST -> 0xE8F4FF;
            case BLADE -> 0xE0ECFF;
            case HEAVY -> 0xD8D0C0;
        };
    }

    // -------- network --------

    private static void anim(ServerPlayer player, String anim, float speed) {
        ModNetwork.sendToTrackingAndSelf(player, new PlayAnimationPacket(
                player.m_19879_(), anim, speed));
    }

    /** Per-style swing sound. */
    private static void sound(ServerLevel level, LivingEntity who, Style style, boolean finisher, boolean strong) {
        Vec3 pos = who.m_20182_();
        float pitch = 0.9f + level.f_46441_.m_188501_() * 0.2f;
        switch (style) {
            case FIST -> Effects.sound(level, pos, finisher
                            ? ModSounds.TAIJUTSU_PUNCH_HEAVY.get() : ModSounds.TAIJUTSU_PUNCH_LIGHT.get(),
                    0.9f, pitch);
            case BLADE -> {
                Effects.sound(level, pos, SoundEvents.f_12317_, 0.9f, pitch + 0.1f);
                Effects.sound(level, pos, ModSounds.WIND_CUT.get(), 0.6f, pitch + 0.2f);
            }
            case HEAVY -> {
                Effects.sound(level, pos, SoundEvents.f_12314_, 1.0f, pitch - 0.2f);
                if (finisher) Effects.sound(level, pos, ModSounds.EARTH_RUMBLE.get(), 0.9f, 1.2f);
            }
        }
        if (strong) Effects.sound(level, pos, SoundEvents.f_12558_, 0.5f, 1.5f);
    }

    /**
     * The CHAKRA vocabulary of melee — big shockwaves, slash bands and cracks
     * placed ALONG the swing heading, at body height or on the ground.
     */
    public static void fx(ServerLevel level, LivingEntity attacker, Vec3 from, Vec3 look, Style style,
                          String anim, boolean finisher, boolean strong, float reach, int color) {
        float yaw = Effects.yawFor(look);
        // The vertical look component is clamped to [-1, 1] so that rounding can't push asin out
        // of its domain and return NaN.
        float pitch = (float) Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, look.f_82480_))));
        Vec3 flat = look.m_82542_(1, 0, 1).m_82541_();
        Vec3 feet = attacker.m_20182_().m_82520_(0, 0.05, 0);
        switch (style) {
            case FIST -> {
                // chakra shockwaves racing down the fist line, each one a tick
                // later, farther out and larger
                int waves = strong ? 4 : finisher ? 3 : 2;
                for (int i = 0; i < waves; i++) {
                    // Waves are spread evenly from 1 block out to about the reach. For example,
                    // reach 4 with 2 waves gives distances 1 and 3.5. The max(1, …) guards against
                    // dividing by zero with a single wave.
                    double d = 1.0 + i * Math.max(0.5, reach - 1.5) / Math.max(1, waves - 1);
                    float r = (strong ? 1.4f : finisher ? 1.05f : 0.85f) * (1 + i * 0.35f);
                    Vec3 at = from.m_82549_(look.m_82490_(d));
                    if (i == 0) {
                        Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, at, color, r, 7).facing(yaw, pitch - 90f);
                    } else {
                        // The later waves are scheduled one tick apart so the shockwave appears to
                        // travel outward.
                        Scheduler.later(level, i, l -> Effects.big(l, ChakraEffectEntity.Kind.SHOCKWAVE,
                                at, color, r, 7).facing(yaw, pitch - 90f));
                    }
                }
                Effects.line(level, ParticleTypes.f_123796_, from.m_82549_(look),
                        from.m_82549_(look.m_82490_(reach)), 0.7, 1, 0.06);
                if (finisher) Effects.big(level, ChakraEffectEntity.Kind.BURST, from.m_82549_(look.m_82490_(1.2)),
                        color, strong ? 1.8f : 1.1f, 6);
                if (strong) {
                    Effects.big(level, ChakraEffectEntity.Kind.BEAM, from, color, 0.9f, 8).facing(yaw, pitch);
                    ScreenFxPacket.impact(level, from, 2.5f, false);
                    ScreenFxPacket.flash(level, from, color, 0.12f, 6);
                } else if (finisher) {
                    ScreenFxPacket.impact(level, from, 1.2f, false);
                }
            }
            case BLADE -> {
                Vec3 body = feet.m_82520_(0, attacker.m_20206_() * 0.6, 0);
                if (anim.equals("blade_finisher")) {
                    // cross-slash: two huge slash bands facing opposite ways,
                    // a swirl at the feet and a screen impact
                    Effects.big(level, ChakraEffectEntity.Kind.SLASH, body, color, 2.9f, 8).facing(yaw, 0);
                    Effects.big(level, ChakraEffectEntity.Kind.SLASH, body.m_82520_(0, 0.2, 0), color, 2.7f, 9)
                            .facing(yaw + 180, 0);
                    Effects.big(level, ChakraEffectEntity.Kind.SWIRL, feet, color, 2.6f, 10).facing(yaw, 0);
                    ScreenFxPacket.impact(level, body, 1.2f, false);
                    // The cross-slash leaves here, skipping the trailing arcs and sparks that
                    // follow below.
                    break;
                } else if (anim.equals("blade_rising")) {
                    // rising crescent just ahead of the feet
                    Effects.big(level, ChakraEffectEntity.Kind.CRESCENT, feet.m_82549_(flat.m_82490_(0.6)),
                            color, 1.4f, 8).facing(yaw, 0);
                } else {
                    // a wide slash band at body height, tilted by the swing side
                    Effects.big(level, ChakraEffectEntity.Kind.SLASH, body,
                            color, strong ? 4.5f : 2.6f, 7)
                            .facing(yaw, anim.equals("blade_slash_2") ? 24 : -24);
                }
                // smaller arcs stream ahead, each a tick later and farther out
                int waves = strong ? 4 : 2;
                float tilt = anim.equals("blade_slash_2") ? 22 : -22;
                for (int i = 0; i < waves; i++) {
                    double d = 1.2 + i * Math.max(0.5, reach - 1.5) / Math.max(1, waves - 1);
                    float r = (strong ? 1.6f : 0.9f) * (1 + i * 0.25f);
                    // Each arc is pulled back by its own radius so that its far edge, not its
                    // centre, lands at distance d.
                    Vec3 at = body.m_82549_(flat.m_82490_(d - r));
                    if (i == 0) {
                        Effects.big(level, ChakraEffectEntity.Kind.SLASH, at, color, r, 7).facing(yaw, tilt);
                    } else {
                        Scheduler.later(level, i, l -> Effects.big(l, ChakraEffectEntity.Kind.SLASH,
                                at, color, r, 7).facing(yaw, tilt));
                    }
                }
                Effects.burst(level, ParticleTypes.f_123766_, body.m_82549_(look.m_82490_(1.5)), 1, 0, 0);
                if (strong) {
                    ScreenFxPacket.impact(level, body, 2.0f, false);
                    ScreenFxPacket.flash(level, body, color, 0.12f, 6);
                }
            }
            case HEAVY -> {
                Vec3 body = feet.m_82520_(0, attacker.m_20206_() * 0.6, 0);
                boolean slam = anim.equals("heavy_slam") || anim.equals("heavy_strong");
                if (!slam) {
                    // a heavy swing: a wide slash band and a small shockwave ahead
                    Effects.big(level, ChakraEffectEntity.Kind.SLASH, body, color, 3.2f, 8)
                            .facing(yaw, anim.equals("heavy_2") ? 10 : -10);
                    Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, feet.m_82549_(flat.m_82490_(2.2)),
                            color, 1.4f, 8);
                } else {
                    // slam: shockwave, ground cracks and a ripple ahead, block
                    // debris and a screen hit; strong slams leave a crater
                    Vec3 ground = feet.m_82549_(flat.m_82490_(strong ? 2.5 : 2.0));
                    float r = strong ? 6f : 3.5f;
                    Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, ground, color, r, 12);
                    Effects.big(level, ChakraEffectEntity.Kind.FISSURE, ground, color, r * 0.8f, 18);
                    Effects.big(level, ChakraEffectEntity.Kind.RIPPLE, ground, color, r * 1.2f, 16);
                    // The debris particle takes the state of the block under the impact point. The
                    // check below decides whether that block yields any debris.
                    BlockPos below = BlockPos.m_274446_(ground).m_7495_();
                    BlockState block = level.m_8055_(below);
                    if (!block.m_60795_()) {
                        Effects.ring(level, new BlockParticleOption(ParticleTypes.f_123794_, block),
                                ground.m_82520_(0, 0.2, 0), 1.0, strong ? 60 : 30, 0.5);
                    }
                    ScreenFxPacket.impact(level, ground, strong ? 4.0f : 2.0f, strong);
                    // Only strong slams change the terrain.
                    if (strong) Effects.crater(level, below, 2, attacker);
                }
            }
        }
    }

    /**
     * Adapt a MOB's swing VFX to its weapon: maps its held item onto the ninja
     * styles and plays the same effects at the attacker, aimed at the target.
     *
     * @return the animation key to play on the mob
     */
    public static String mobHit(ServerLevel level, LivingEntity mob, LivingEntity target,
                                int step, boolean finisher) {
        Style style = style(mob.m_21205_());
        // A mob holding a digging tool still swings, using the fist visuals.
        if (style == null) style = Style.FIST;
        String anim = switch (style) {
            case FIST -> finisher ? "fist_finisher" : step == 2 ? "fist_cross" : "fist_jab";
            case BLADE -> finisher ? "blade_finisher" : step == 2 ? "blade_slash_2" : "blade_slash_1";
            case HEAVY -> finisher ? "heavy_slam" : step == 2 ? "heavy_2" : "heavy_1";
        };
        Vec3 eye = mob.m_146892_();
        Vec3 look = target.m_20191_().m_82399_().m_82546_(eye);
        // When the target's centre sits on the mob's eye, the direction would be near zero and
        // can't be normalised, so the mob's own look is used instead.
        if (look.m_82556_() < 1.0e-4) look = mob.m_20154_();
        fx(level, mob, eye.m_82520_(0, -0.25, 0), look.m_82541_(), style, anim, finisher, false,
                finisher ? 4.5f : 3.0f, color(mob, null, mob.m_21205_(), style));
        return anim;
    }
}
