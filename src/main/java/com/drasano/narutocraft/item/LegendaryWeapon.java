/*
 * Defines twelve legendary weapons as enum constants and implements what each does in play. Each
 * constant carries fixed base numbers, an owner profile id, a skill name and a list of bonus
 * stats. Translatable text comes from Lang keys built from the constant's id or a stat's label.
 * onHit adds a per-weapon extra after a hit, and useSkill runs the weapon's right-click skill
 * through one switch on the constant. Three skills use the inLine segment filter and the rest use
 * JutsuHandler's area helpers. Both onHit and useSkill act only when the entity's m_9236_() is a
 * ServerLevel, and all fields are final, so constants hold no changing state.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModEffects;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The 12 legendary weapons. Each carries bonus {@linkplain #stats}, does
 * something extra on hit and has a right-click {@linkplain #skill}.
 */
public enum LegendaryWeapon {
    //      id            name                       owner             dmg spd  dur   cd  skill                                       stats
    KUSANAGI       ("kusanagi",        "Kusanagi",                 "sasuke_uchiha",        9f, -2.2f, 1800, 100, "Chidori Blade", List.of(stat(Attributes.f_22279_, "Speed", 0.10, AttributeModifier.Operation.MULTIPLY_BASE))),
    /**
     * Each row follows the column header above the first constant: the eight scalar columns feed
     * the constructor in order, and the stats column is a List.of built with the stat helper, so a
     * row's stats list cannot be modified later.
     */
    KUBIKIRIBOCHO  ("kubikiribocho",   "Kubikiribocho",            "zabuza_momochi",      13f, -3.0f, 2400, 140, "Decapitating Sweep", List.of(stat(Attributes.f_22276_, "Max Health", 4, AttributeModifier.Operation.ADDITION), stat(Attributes.f_22279_, "Speed", -0.05, AttributeModifier.Operation.MULTIPLY_BASE))),
    SAMEHADA       ("samehada",        "Samehada",                 "kisame_hoshigaki",    11f, -2.9f, 2400, 160, "Shark Skin Devour", List.of(stat(Attributes.f_22276_, "Max Health", 6, AttributeModifier.Operation.ADDITION))),
    HIRAMEKAREI    ("hiramekarei",     "Hiramekarei",              "chojuro",             10f, -2.8f, 2000, 140, "Chakra Hammer", List.of(stat(Attributes.f_22278_, "Knockback Resistance", 0.3, AttributeModifier.Operation.ADDITION))),
    KIBA           ("kiba",            "Kiba",                     "ameyuri_ringo",        9f, -2.3f, 1800, 160, "Lightning Fang", List.of(stat(Attributes.f_22283_, "Attack Speed", 0.15, AttributeModifier.Operation.MULTIPLY_BASE))),
    KABUTOWARI     ("kabutowari",      "Kabutowari",               "jinin_akebino",       12f, -3.1f, 2200, 150, "Helmet Splitter", List.of(stat(Attributes.f_22284_, "Armor", 4, AttributeModifier.Operation.ADDITION))),
    NUIBARI        ("nuibari",         "Nuibari",                  "kushimaru_kuriarare",  8f, -2.0f, 1600, 120, "Long Sword Stitch", List.of(stat(Attributes.f_22279_, "Speed", 0.08, AttributeModifier.Operation.MULTIPLY_BASE))),
    SHIBUKI        ("shibuki",         "Shibuki",                  "jinpachi_munashi",    11f, -3.0f, 1800, 160, "Explosive Blade", List.of(stat(Attributes.f_22282_, "Knockback", 1, AttributeModifier.Operation.ADDITION))),
    GUNBAI         ("gunbai",          "Madara's Gunbai",          "madara_uchiha",       10f, -2.6f, 3000, 140, "Uchiha Return", List.of(stat(Attributes.f_22284_, "Armor", 6, AttributeModifier.Operation.ADDITION), stat(Attributes.f_22278_, "Knockback Resistance", 0.4, AttributeModifier.Operation.ADDITION))),
    TRIPLE_SCYTHE  ("triple_scythe",   "Triple-Bladed Scythe",     "hidan",               11f, -2.8f, 2000, 140, "Jashin Reap", List.of(stat(Attributes.f_22276_, "Max Health", 8, AttributeModifier.Operation.ADDITION))),
    CHAKRA_BLADES  ("chakra_blades",   "Asuma's Chakra Blades",    "asuma_sarutobi",       7f, -1.6f, 1600,  80, "Flying Swallow", List.of(stat(Attributes.f_22283_, "Attack Speed", 0.2, AttributeModifier.Operation.MULTIPLY_BASE))),
    TOTSUKA        ("totsuka",         "Sword of Totsuka",         "itachi_uchiha",       14f, -2.4f, 4000, 300, "Sealing Thrust", List.of(stat(Attributes.f_22276_, "Max Health", 10, AttributeModifier.Operation.ADDITION), stat(Attributes.f_22284_, "Armor", 4, AttributeModifier.Operation.ADDITION)));

    /** A bonus stat a weapon confers. */
    public record Stat(Attribute attribute, String label, double amount, AttributeModifier.Operation op) {}

    /**
     * The id is the suffix in every translation key this enum builds, for example
     * weapon.narutocraft.kusanagi.skill, so renaming it orphans existing translations.
     */
    public final String id;
    public final String displayName;
    /** The Shinobi profile id whose namesake this blade is. */
    public final String owner;
    /**
     * The damage, speed, durability and cooldown values are only stored here; nothing in this enum
     * reads them back.
     */
    public final float damage;
    public final float speed;
    public final int durability;
    public final int cooldown;
    /** Skill name. */
    public final String skill;
    /** Extra stats conferred by the weapon. */
    public final List<Stat> stats;

    /**
     * Arguments arrive in the same order as the table columns, and the stats list is kept as
     * passed rather than copied.
     */
    LegendaryWeapon(String id, String displayName, String owner, float damage,
                    float speed, int durability, int cooldown, String skill, List<Stat> stats) {
        this.id = id;
        this.displayName = displayName;
        this.owner = owner;
        this.damage = damage;
        this.speed = speed;
        this.durability = durability;
        this.cooldown = cooldown;
        this.skill = skill;
        this.stats = stats;
    }

    /**
     * Shortens the table rows; it only forwards its four arguments to the Stat record.
     */
    private static Stat stat(Attribute attribute, String label, double amount, AttributeModifier.Operation op) {
        return new Stat(attribute, label, amount, op);
    }

    /** The legendary weapon whose namesake is the given profile id, or null. */
    public static LegendaryWeapon ownedBy(String profileId) {
        // Scans constants in declaration order and returns the first owner match; each owner
        // string in the table is distinct, so at most one constant can match, and an unknown or
        // null-free miss gives null.
        for (LegendaryWeapon w : values()) if (w.owner.equals(profileId)) return w;
        return null;
    }

    /** Skill name, translated. */
    public MutableComponent skillComponent() {
        // Builds the key from id, for example weapon.narutocraft.kiba.skill, and hands the English
        // skill name to Lang.tr as the second argument.
        return Lang.tr("weapon.narutocraft." + id + ".skill", skill);
    }

    /** What the skill actually does, translated. */
    public MutableComponent skillInfoComponent() {
        // Uses the same key scheme with an info suffix and passes the English text from skillInfo
        // as the second argument.
        return Lang.tr("weapon.narutocraft." + id + ".info", skillInfo());
    }

    /** A stat-line label, translated. */
    public static MutableComponent statComponent(Stat stat) {
        // Lowercases the label with Locale.ROOT and turns spaces into underscores, so "Knockback
        // Resistance" becomes weapon.narutocraft.stat.knockback_resistance whatever the machine's
        // locale is.
        return Lang.tr("weapon.narutocraft.stat." + stat.label().toLowerCase(Locale.ROOT).replace(' ', '_'),
                stat.label());
    }

    /** One-line description of what the skill does. */
    public String skillInfo() {
        // A switch expression on an enum must cover every constant, so adding a weapon will not
        // compile until it gets a line here.
        return switch (this) {
            case KUSANAGI        -> "Dash through enemies in a streak of lightning";
            case KUBIKIRIBOCHO   -> "A 360° cleave; the blade drinks blood to heal you";
            case SAMEHADA        -> "Devours the chakra and life of everything in front";
            case HIRAMEKAREI     -> "Slams a chakra hammer into the ground";
            case KIBA            -> "Calls lightning down on every enemy nearby";
            case KABUTOWARI      -> "Leaps and splits the target's defences";
            case NUIBARI         -> "Pierces and pins every enemy in a long line";
            case SHIBUKI         -> "Detonates the blade's explosive tags ahead";
            case GUNBAI          -> "Blasts back enemies and reflects projectiles";
            case TRIPLE_SCYTHE   -> "A cursed spinning reap that withers foes";
            case CHAKRA_BLADES   -> "Fires a wind-chakra slash";
            case TOTSUKA         -> "Seals a single foe with the Sword of Totsuka";
        };
    }

    /** Extra on-hit effect: life-steal, chakra drain, a lightning zap or a status effect. */
    public void onHit(LivingEntity attacker, LivingEntity victim) {
        // Nothing happens unless the attacker's m_9236_() is a ServerLevel, so client-side calls
        // are ignored.
        if (!(attacker.m_9236_() instanceof ServerLevel level)) return;
        switch (this) {
            case KUBIKIRIBOCHO  -> attacker.m_5634_(1.0f);                                   // slow life-steal
            case SAMEHADA       -> {                                                          // drains the victim's chakra...
                // The victim loses 6 chakra only when it is a Player, and the attacker gains 6
                // only when it is a Player; the two checks are independent, so a Player hitting a
                // mob still gains 6.
                if (victim instanceof Player pv) ChakraCapability.get(pv).ifPresent(d -> d.addChakra(-6f));
                if (attacker instanceof Player pa) ChakraCapability.get(pa).ifPresent(d -> d.addChakra(6f)); // ...and feeds the wielder's
                Effects.burst(level, Effects.dust(0x3A6EA5, 1.2f),
                        victim.m_20182_().m_82520_(0, 1, 0), 6, 0.3, 0.02);
            }
            case KIBA           -> {                                                          // chance to zap
                // The zap branch runs only when m_188503_(4) on the attacker's m_217043_() returns
                // zero.
                if (attacker.m_217043_().m_188503_(4) == 0) {
                    // This 3-damage hit is a fixed amount and does not depend on who wields the
                    // blade.
                    victim.m_6469_(level.m_269111_().m_269548_(), 3f);
                    Effects.burst(level, ModParticles.SPARK.get(),
                            victim.m_20182_().m_82520_(0, 1, 0), 10, 0.3, 0.1);
                }
            }
            // The three status effects differ in length: 30, 40 and 60 for NUIBARI, TRIPLE_SCYTHE
            // and TOTSUKA, with the attacker passed as the source.
            case NUIBARI        -> victim.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 30, 1), attacker);
            case TRIPLE_SCYTHE  -> victim.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 40, 0), attacker);
            case TOTSUKA        -> victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 60, 1), attacker);
            // The remaining constants have no on-hit extra, so adding a new weapon needs no change
            // here.
            default -> {}
        }
    }

    /** Activated chakra skill. Returns false if it cannot fire (e.g. nothing targetable). */
    public boolean useSkill(LivingEntity user) {
        // Skills fire only when the user's m_9236_() is a ServerLevel; anywhere else the call
        // reports false with no effects.
        if (!(user.m_9236_() instanceof ServerLevel level)) return false;
        // The look vector is scaled by (1,0,1) before m_82541_, and the skills below use it to
        // place points at fixed distances ahead of the user.
        Vec3 look = user.m_20154_().m_82542_(1, 0, 1).m_82541_();
        // When the scaled vector's m_82556_ is under 1e-4 it is replaced by one built from the
        // user's m_146908_, so the offsets below still point somewhere.
        if (look.m_82556_() < 1e-4) look = Vec3.m_82498_(0, user.m_146908_());
        // The line skills start from this eye point, set at 0.6 of the user's m_20206_ above the
        // position.
        Vec3 eye = user.m_20182_().m_82520_(0, user.m_20206_() * 0.6, 0);
        // Every skill's damage is scaled by damageScale, so an NPC's 16-damage cleave deals 12.8.
        float damageScale = user instanceof Player ? 1f : 0.8f;   // a touch weaker from NPC wielders

        // This is a switch statement with no default, so a new constant without a case would skip
        // every effect and still return true.
        switch (this) {
            case KUSANAGI -> {                    // lightning dash, cutting through
                // The end point comes from lastFreeAlong, given the start and a point 8 ahead, and
                // targets are collected before the user is moved there.
                Vec3 end = JutsuHandler.lastFreeAlong(level, user, user.m_20182_(),
                        user.m_20182_().m_82549_(look.m_82490_(8)));
                for (LivingEntity e : inLine(level, user, user.m_20182_(), end, 1.6)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 14f * damageScale);
                    // The extra 2-damage hit is not scaled, so both player and NPC wielders add
                    // exactly 2 on top of the scaled 14.
                    e.m_6469_(level.m_269111_().m_269548_(), 2f);
                    Effects.big(level, ChakraEffectEntity.Kind.BURST, e.m_20182_().m_82520_(0, 1, 0),
                            0x9FD8FF, 2.2f, 7);
                }
                Effects.big(level, ChakraEffectEntity.Kind.BEAM, eye, 0x8FD0FF, 0.7f, 8)
                        .facing(user.m_146908_(), 0);
                Effects.line(level, ModParticles.SPARK.get(), user.m_20182_().m_82520_(0, 1, 0),
                        end.m_82520_(0, 1, 0), 0.5, 3, 0.2);
                // The teleport happens after damage and visuals, so the path entities were found
                // from the starting position.
                user.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
                Effects.sound(level, end, SoundEvents.f_12089_, 1f, 1.6f);
            }
            case KUBIKIRIBOCHO -> {               // massive 360 cleave; lifesteal
                float dealt = 0;
                // Every enemy within 4.5 is hit; a player wielder passing three of them gives
                // dealt = 48, and an NPC gives dealt = 38.4.
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, user.m_20182_(), 4.5)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 16f * damageScale);
                    // Knock is given the raw x and z offsets from the user to the enemy, not a
                    // unit vector, so the values grow with distance.
                    JutsuHandler.knock(e, e.m_20185_() - user.m_20185_(), 0.3, e.m_20189_() - user.m_20189_());
                    dealt += 16f * damageScale;
                }
                // A quarter of the total goes to m_5634_: 48 dealt gives 12, and with no enemies
                // it gives 0.
                user.m_5634_(dealt * 0.25f);   // blade drinks blood
                // two great arcs — counter-faced so they read as a full sweep
                Effects.big(level, ChakraEffectEntity.Kind.SLASH, user.m_20182_().m_82520_(0, 1, 0),
                        0xD8E4EC, 5f, 8).facing(user.m_146908_(), 0);
                Effects.big(level, ChakraEffectEntity.Kind.SLASH, user.m_20182_().m_82520_(0, 1.1, 0),
                        0xC03030, 5f, 9).facing(user.m_146908_() + 180, 0);
                Effects.sound(level, user.m_20182_(), SoundEvents.f_12317_, 1.5f, 0.5f);
            }
            case SAMEHADA -> {                    // devours chakra + health
                // The devour area is centred 3 ahead of the user with radius 3.5.
                Vec3 center = user.m_20182_().m_82549_(look.m_82490_(3));
                float drained = 0;
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, center, 3.5)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 10f * damageScale);
                    if (e instanceof Player pe) ChakraCapability.get(pe).ifPresent(d -> d.addChakra(-25f));
                    // The heal counts 4 per enemy no matter what damageScale is, so three enemies
                    // give drained = 12.
                    drained += 4f;   // we heal from the drained health
                }
                user.m_5634_(drained);
                if (user instanceof Player pu) {
                    // gain is copied into its own variable because drained is changed in the loop
                    // and so cannot be captured by the lambda; 12 drained becomes 60 chakra for a
                    // player wielder.
                    float gain = drained * 5f;
                    ChakraCapability.get(pu).ifPresent(d -> d.addChakra(gain));   // chakra eaten
                }
                Effects.big(level, ChakraEffectEntity.Kind.VORTEX, center, 0x3A8EE5, 2.2f, 16);
                Effects.burst(level, Effects.dust(0x3A6EA5, 1.6f),
                        center.m_82520_(0, 1, 0), 40, 1.5, 0.05);
                Effects.sound(level, center, SoundEvents.f_11880_, 0.6f, 1.4f);
            }
            case HIRAMEKAREI -> {                 // chakra hammer slam
                // The slam is centred 2 ahead with radius 6, and knock receives only a 0.7
                // vertical part, with no horizontal push.
                Vec3 center = user.m_20182_().m_82549_(look.m_82490_(2));
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, center, 6)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 14f * damageScale);
                    JutsuHandler.knock(e, 0, 0.7, 0);
                }
                Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, center, 0x7FE8FF, 7f, 14);
                Effects.decal(level, center, 2, 5f, 200);
                ScreenFxPacket.impact(level, center, 2f, false);
                Effects.big(level, ChakraEffectEntity.Kind.DOME, center, 0x5FD0F0, 3f, 12);
                Effects.sound(level, center, SoundEvents.f_11668_, 1.5f, 0.6f);
            }
            case KIBA -> {                        // lightning on nearby enemies, at most five
                int n = 0;
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, user.m_20182_(), 10)) {
                    // n is checked before it is incremented, so at most five enemies are struck;
                    // with seven around, the sixth pass breaks and leaves n at 6.
                    if (n++ >= 5) break;
                    e.m_6469_(level.m_269111_().m_269548_(), 9f * damageScale);
                    // strike the target and arc from them
                    Effects.big(level, ChakraEffectEntity.Kind.PILLAR, e.m_20182_(), 0xAEE0FF, 1.2f, 12);
                    Effects.burst(level, ModParticles.SPARK.get(),
                            e.m_20182_().m_82520_(0, 1, 0), 25, 0.5, 0.2);
                }
                // The sound plays before the n == 0 check, so a cast with no enemies in range
                // still plays it and then returns false.
                Effects.sound(level, user.m_20182_(), SoundEvents.f_12090_, 0.8f, 1.4f);
                if (n == 0) return false;
            }
            case KABUTOWARI -> {                  // leaping armour-break
                // The leap's horizontal speed is 1.1 times the flattened look, with a fixed 0.45
                // upward part.
                user.m_20334_(look.f_82479_ * 1.1, 0.45, look.f_82481_ * 1.1);
                user.f_19864_ = true;
                // center is read from the user's current position, 3 ahead, with a radius of 3.
                Vec3 center = user.m_20182_().m_82549_(look.m_82490_(3));
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, center, 3)) {
                    // ARMOR_BROKEN is added before the 18-damage call, so that call is made while
                    // the effect is already present on the enemy.
                    e.m_7292_(new MobEffectInstance(ModEffects.ARMOR_BROKEN.get(), 100, 0, false, true, true));
                    e.m_6469_(JutsuHandler.attackSource(user), 18f * damageScale);
                }
                Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, center, 0xC08850, 5f, 12);
                Effects.decal(level, center, 2, 3.5f, 200);
                Effects.burst(level, Effects.block(Blocks.f_50069_),
                        center, 30, 1.5, 0.2);
                Effects.sound(level, center, SoundEvents.f_11913_, 1f, 1.2f);
            }
            case NUIBARI -> {                     // long line that pins
                // The stitch line runs 14 from the eye with a width of 1.2, and each enemy on it
                // is passed to root with 60.
                Vec3 end = eye.m_82549_(look.m_82490_(14));
                for (LivingEntity e : inLine(level, user, eye, end, 1.2)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 8f * damageScale);
                    JutsuHandler.root(e, 60);
                }
                Effects.big(level, ChakraEffectEntity.Kind.BEAM, eye, 0xE8E8F8, 0.25f, 10)
                        .facing(user.m_146908_(), 0);
                Effects.sound(level, eye, SoundEvents.f_12520_, 1f, 1.4f);
            }
            case SHIBUKI -> {                     // detonating blade
                // The blast point is 5 ahead and raised by 0.5; the dome below is lowered by 0.5
                // again so it sits at the user's height.
                Vec3 center = user.m_20182_().m_82549_(look.m_82490_(5)).m_82520_(0, 0.5, 0);
                // The damage value passed is scaled, so an NPC's blast sends 12.8 instead of 16.
                JutsuHandler.areaDamage(level, user, null, center, 3.5f, 16f * damageScale, null);
                Effects.explosionVisual(level, center, 1.5f);
                // a fireball ring plus a burst
                Effects.big(level, ChakraEffectEntity.Kind.DOME, center.m_82520_(0, -0.5, 0),
                        0xFF8A2A, 3.5f, 12);
                Effects.big(level, ChakraEffectEntity.Kind.BURST, center, 0xFFC060, 3f, 8);
            }
            case GUNBAI -> {                      // reflect projectiles + blast back
                // Projectiles are gathered from a box around m_20183_() grown by 7, which is a
                // cube, unlike the radius-6 enemy search below.
                for (Projectile p : level.m_45976_(Projectile.class, new AABB(user.m_20183_()).m_82400_(7))) {
                    // Projectiles whose m_19749_() is already the user are skipped, so the
                    // wielder's own shots keep their course.
                    if (p.m_19749_() == user) continue;
                    // The velocity is reversed and scaled by 1.2, so a shot arriving at speed 1
                    // leaves at 1.2 the other way.
                    p.m_20256_(p.m_20184_().m_82490_(-1.2));
                    p.m_5602_(user);   // reflected projectiles now belong to the wielder
                }
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, user.m_20182_(), 6)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 6f * damageScale);
                    // big shove away from the wielder
                    Vec3 push = e.m_20182_().m_82546_(user.m_20182_()).m_82541_().m_82490_(2.2);
                    JutsuHandler.knock(e, push.f_82479_, 0.5, push.f_82481_);
                }
                Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, user.m_20182_().m_82520_(0, 0.3, 0),
                        0xFF4A4A, 7f, 12);
                Effects.big(level, ChakraEffectEntity.Kind.DOME, user.m_20182_(), 0xFFFFFF, 3f, 10);
                Effects.burst(level, ParticleTypes.f_123796_, user.m_20182_().m_82520_(0, 1, 0), 30, 2, 0.2);
                Effects.sound(level, user.m_20182_(), SoundEvents.f_11893_, 1.5f, 0.8f);
            }
            case TRIPLE_SCYTHE -> {               // wide spinning reap + wither
                // Every enemy within 4 takes 12 scaled damage and gets an 80-length effect with
                // level argument 1, longer and stronger than the 40-length, level-0 on-hit
                // version.
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, user.m_20182_(), 4)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 12f * damageScale);
                    e.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 80, 1), user);
                }
                // the three blades of the scythe, 120° apart
                Effects.big(level, ChakraEffectEntity.Kind.SLASH, user.m_20182_().m_82520_(0, 1, 0),
                        0xD02030, 4.5f, 8).facing(user.m_146908_(), 0);
                Effects.big(level, ChakraEffectEntity.Kind.SLASH, user.m_20182_().m_82520_(0, 0.9, 0),
                        0xD02030, 4.5f, 9).facing(user.m_146908_() + 120, 0);
                Effects.big(level, ChakraEffectEntity.Kind.SLASH, user.m_20182_().m_82520_(0, 0.8, 0),
                        0xD02030, 4.5f, 10).facing(user.m_146908_() + 240, 0);
                Effects.sound(level, user.m_20182_(), SoundEvents.f_12317_, 1.4f, 0.7f);
            }
            case CHAKRA_BLADES -> {               // wind slash along a line
                // The slash line is 10 long and 1.5 wide from the eye.
                Vec3 end = eye.m_82549_(look.m_82490_(10));
                for (LivingEntity e : inLine(level, user, eye, end, 1.5)) {
                    e.m_6469_(JutsuHandler.attackSource(user), 9f * damageScale);
                }
                // a row of crescents receding down the line
                for (int i = 1; i <= 3; i++) {
                    Effects.big(level, ChakraEffectEntity.Kind.SLASH,
                            eye.m_82549_(look.m_82490_(i * 3)),
                            0xBFF4FF, 2.2f, 6 + i * 2).facing(user.m_146908_(), 0);
                }
                Effects.sound(level, eye, SoundEvents.f_12317_, 1.2f, 1.6f);
            }
            case TOTSUKA -> {                     // single-target seal + slow on the nearest foe
                LivingEntity best = null;
                // The search is centred 4 ahead with radius 4; the strict less-than keeps the
                // first-found enemy when two are the same m_20270_ from the user.
                for (LivingEntity e : JutsuHandler.enemiesAround(level, user, user.m_20182_().m_82549_(look.m_82490_(4)), 4)) {
                    if (best == null || e.m_20270_(user) < best.m_20270_(user)) best = e;
                }
                // With no enemy in range the skill returns false before any damage, sound or
                // visual.
                if (best == null) return false;
                // A single 30-damage hit, which becomes 24 from an NPC, with a 100-length effect
                // at level argument 4.
                best.m_6469_(JutsuHandler.attackSource(user), 30f * damageScale);
                best.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 100, 4), user);
                Effects.big(level, ChakraEffectEntity.Kind.BEAM, eye, 0xFFFFFF, 0.5f, 14)
                        .facing(user.m_146908_(), 0);
                Effects.big(level, ChakraEffectEntity.Kind.SPHERE, best.m_20182_().m_82520_(0, 1, 0),
                        0xFF7070, 1.5f, 20);
                Effects.sound(level, best.m_20182_(), SoundEvents.f_11738_, 1.5f, 0.6f);
            }
        }
        // Every branch except KIBA and TOTSUKA with no targets reaches here, so area skills report
        // success even when they hit nothing.
        return true;
    }

    /** Living enemies within {@code width} of the line from {@code from} to {@code to}. */
    private static java.util.List<LivingEntity> inLine(ServerLevel level, LivingEntity user,
                                                       Vec3 from, Vec3 to, double width) {
        // The query box is the segment's bounding box grown by width + 1, so entities whose
        // centres sit just outside the bare box can still pass the exact test.
        AABB box = new AABB(from, to).m_82400_(width + 1);
        Vec3 d = to.m_82546_(from);
        double len2 = d.m_82556_();
        return level.m_6443_(LivingEntity.class, box, e -> {
            // Candidates are rejected when they are the user, fail m_6084_(), are allies by
            // JutsuHandler.isAlly, or are Players for whom m_7500_() is true.
            if (e == user || !e.m_6084_() || JutsuHandler.isAlly(user, e)) return false;
            if (e instanceof Player p && p.m_7500_()) return false;
            // The test point is the entity's middle, half its m_20206_ above its position.
            Vec3 c = e.m_20182_().m_82520_(0, e.m_20206_() * 0.5, 0);
            // t is the projection of that point onto the segment, clamped to [0,1]; from (0,0,0)
            // to (10,0,0) with the point at (4,1,1) gives 40 / 100 = 0.4.
            double t = Math.max(0, Math.min(1, c.m_82546_(from).m_82526_(d) / len2));
            // The distance to the nearest segment point is compared with width plus half of
            // m_20205_(); in the example the nearest point is (4,0,0) and the distance is about
            // 1.41, which passes with width 1.5 and an m_20205_ of 0.6, since the limit is 1.8.
            return c.m_82554_(from.m_82549_(d.m_82490_(t))) <= width + e.m_20205_() * 0.5;
        });
    }
}
