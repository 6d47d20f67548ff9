/*
 * Builds the table of effects for the canon jutsu by putting one JutsuEffect for each Jutsu
 * constant into a map that the caller supplies. Each value is either a lambda that calls a shared
 * helper (SignatureJutsu, CanonEffects, BasicJutsu, TaijutsuJutsu and others) with fixed literal
 * tuning, or a method reference straight to a helper that takes the effect's argument alone.
 * Nothing runs at registration: power(), particle lookups, Effects.dust calls and new
 * MobEffectInstance objects are evaluated each time an effect is invoked. The class keeps no state
 * of its own, so the map passed to register is the only thing it changes.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;

/** Registers the effect of each canon jutsu. */
final class CanonJutsu {
    /**
     * The private, empty constructor stops this final, package-private class from being
     * instantiated, so register is reached only as a static call from code in the same package.
     */
    private CanonJutsu() {}

    /**
     * Adds the entries with Map.put, which replaces any earlier value for an equal key and leaves
     * other keys untouched; the map is neither cleared nor returned. A null m throws
     * NullPointerException at the first put, and an unmodifiable map throws
     * UnsupportedOperationException there. A later put for the same key would win, so the order of
     * lines matters only for duplicates. No effect runs here: each value is code that is invoked
     * later with its own argument.
     */
    static void register(Map<Jutsu, JutsuEffect> m) {
        // Three rasengan entries pass false: this one, WIND_RASENGAN and COMPRESSION_RASENGAN.
        // Every other rasengan entry in this method passes true. The lambda captures no local
        // state, so its behaviour depends only on the argument it is invoked with and on what
        // rasengan reads from that argument.
        m.put(Jutsu.RUNT_BALL_RASENGAN, c -> BasicJutsu.rasengan(c, false));
        // BIG_BALL_RASENGAN and SUPER_ULTRA_BIG_BALL_RASENGAN make exactly the same call, so
        // through this map the two jutsu act alike. To tell them apart, change the arguments in
        // one lambda rather than editing rasengan, which many entries share.
        m.put(Jutsu.BIG_BALL_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.SUPER_ULTRA_BIG_BALL_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        // The f suffix makes 10.0f and 14.0f float literals. A bare 10.0 is a double, which a
        // float parameter does not accept without a cast; this holds for every float argument in
        // this method. The first numeric argument of cloud, pull, strike and bind is written as a
        // double instead.
        m.put(Jutsu.SPIRALLING_SERIAL_SPHERES, c -> TaijutsuJutsu.barrage(c, 2, 10.0f, 14.0f));
        // This cloud call has no trailing MobEffectInstance, while later cloud entries such as
        // TYPHOON_WATER_VORTEX pass one or two after the sound, so the helper accepts both forms.
        // SoundEvents.f_12519_ is a static field read inside the lambda, so it is read when the
        // effect runs, not when the map is filled.
        m.put(Jutsu.SPIRALLING_STRIFE_SPHERES, c -> SignatureJutsu.cloud(c, 5.0, 16.0f, 5814520, SoundEvents.f_12519_));
        // pull takes a double, a float, an int and a sound, the same shape as a cloud call with no
        // trailing instances. This entry reuses the sound of SPIRALLING_STRIFE_SPHERES but passes
        // larger numbers, 12.0 and 18.0f.
        m.put(Jutsu.SPIRALLING_ABSORPTION_SPHERE, c -> CanonEffects.pull(c, 12.0, 18.0f, 4755688, SoundEvents.f_12519_));
        // 6.0f * c.power() is recomputed on every run, so the fourth argument follows the power at
        // the moment of casting. A power of 1.0 gives 6.0, and a power of 2.5 gives 15.0. The
        // other clone entries scale the same way with their own factor.
        m.put(Jutsu.ULTRA_MANY_SPIRALLING_SERIAL_SPHERES, c -> LoreJutsu.clones(c, "shadow", 6, 6.0f * c.power(), 160));
        // Effects.dust(5218559, 1.4f) is called inside the lambda, so it runs on every use of the
        // effect rather than once at registration. The trailing false is one of the two boolean
        // values pathDash receives; HURRICANE_THUNDERCLAP passes true in the same position.
        m.put(Jutsu.BIG_BALL_SERIAL_ZONE_SPHERES, c -> LeafClanJutsu.pathDash(c, 22.0f, 14.0, Effects.dust(5218559, 1.4f), false, SoundEvents.f_12518_));
        // Same helper as SPIRALLING_STRIFE_SPHERES with larger literals, 8.0 and 26.0f instead of
        // 5.0 and 16.0f, and a different sound. No other argument separates the two entries.
        m.put(Jutsu.SAGE_MANY_ULTRA_BIG_BALL_SPHERES, c -> SignatureJutsu.cloud(c, 8.0, 26.0f, 3042016, SoundEvents.f_11913_));
        m.put(Jutsu.PLANETARY_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        // Every laser entry in this method passes 1 as the second argument and differs only in the
        // float: 20.0f here, 16.0f for CHIDORI_SHARP_SPEAR, 34.0f for TAILED_BEAST_HEAVY_CANNON
        // and 60.0f for INDRAS_ARROW.
        m.put(Jutsu.RASENGAN_FLASH, c -> KekkeiGenkaiJutsu.laser(c, 1, 20.0f));
        m.put(Jutsu.WIND_RASENGAN, c -> BasicJutsu.rasengan(c, false));
        // Calls volleyWith with 1 as its int and 0.0f as its second float. Compare the next two
        // entries, which call JutsuHandler.shoot directly with the same projectile kind. The
        // lambda returns whatever volleyWith returns, with no conversion.
        m.put(Jutsu.MINI_RASENSHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.RASENSHURIKEN, 1, 2.6f, 0.0f, SoundEvents.f_12230_));
        // shoot returns an object rather than a flag, so the lambda compares it with null. The
        // effect yields true when shoot produced something and false when shoot returned null.
        // Without the comparison, the lambda would hand back shoot's own value instead of this
        // boolean.
        m.put(Jutsu.BIG_BALL_RASENSHURIKEN, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.RASENSHURIKEN, 1.4f, 0.0f, SoundEvents.f_12230_) != null);
        // Same call as BIG_BALL_RASENSHURIKEN except for the float, 1.2f instead of 1.4f. Every
        // shoot call in this method passes 0.0f as its fourth argument, so only the kind, the
        // first float and the sound vary among them.
        m.put(Jutsu.ULTRA_BIG_BALL_RASENSHURIKEN, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.RASENSHURIKEN, 1.2f, 0.0f, SoundEvents.f_12230_) != null);
        // Uses 3 as the int and 10.0f as the second float, where MINI_RASENSHURIKEN uses 1 and
        // 0.0f. SAGE_SUPER_TAILED_BEAST_RASENSHURIKEN raises these to 8 and 28.0f with the same
        // kind and sound.
        m.put(Jutsu.REPEATED_RASENSHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.RASENSHURIKEN, 3, 2.0f, 10.0f, SoundEvents.f_12230_));
        // tailedBeastBomb takes only the argument and one int. This entry,
        // SIX_PATHS_ULTRA_BIG_BALL_RASENSHURIKEN, SUPER_MINI_TAILED_BEAST_BALL,
        // COOPERATION_TAILED_BEAST_BALL and YASAKA_MAGATAMA_TAILED_BEAST_NOKA therefore differ
        // only in that int.
        m.put(Jutsu.TAILED_BEAST_RASENSHURIKEN, c -> ModeJutsu.tailedBeastBomb(c, 3153992));
        m.put(Jutsu.SIX_PATHS_ULTRA_BIG_BALL_RASENSHURIKEN, c -> ModeJutsu.tailedBeastBomb(c, 16771216));
        // Uses the LAVA projectile kind with the same shoot shape as the rasenshuriken entries.
        // The effect still yields true only when shoot returns non-null.
        m.put(Jutsu.SAGE_LAVA_RASENSHURIKEN, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LAVA, 1.3f, 0.0f, SoundEvents.f_11705_) != null);
        m.put(Jutsu.SAGE_MAGNET_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        // Matches BIG_BALL_RASENSHURIKEN in kind and float, 1.4f, and differs only in the sound
        // passed last.
        m.put(Jutsu.SAGE_INK_RASENSHURIKEN, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.RASENSHURIKEN, 1.4f, 0.0f, SoundEvents.f_12441_) != null);
        // Its int of 8 is the largest among the rasenshuriken volleyWith calls, and it is paired
        // with 28.0f as the second float.
        m.put(Jutsu.SAGE_SUPER_TAILED_BEAST_RASENSHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.RASENSHURIKEN, 8, 1.8f, 28.0f, SoundEvents.f_12230_));
        // From here through GENTLE_WIND_TWIN_LION_FISTS, four keys make the same rasengan(c, true)
        // call, so they cannot differ in behaviour while they share it.
        m.put(Jutsu.TAILED_BEAST_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.BARYON_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.PARENT_CHILD_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.GENTLE_WIND_TWIN_LION_FISTS, c -> BasicJutsu.rasengan(c, true));
        // sleepArea takes a double, an int and a particle. NEW_SEXY_TECHNIQUE repeats this call
        // with 60 in place of 50, and SEXY_BOY_ON_BOY and SEXY_GIRL_ON_GIRL repeat it exactly.
        m.put(Jutsu.SEXY_TECHNIQUE, c -> LoreJutsu.sleepArea(c, 4.0, 50, ParticleTypes.f_123750_));
        m.put(Jutsu.NEW_SEXY_TECHNIQUE, c -> LoreJutsu.sleepArea(c, 4.0, 60, ParticleTypes.f_123750_));
        // Uses a smaller double and int than SEXY_TECHNIQUE, 3.0 and 40. BOUNCY_BOUNCY later
        // repeats this call exactly, so the two behave the same.
        m.put(Jutsu.SEXY_POLE_DANCE, c -> LoreJutsu.sleepArea(c, 3.0, 40, ParticleTypes.f_123750_));
        // 0.0f * c.power() is 0.0f for any finite power, so these decoy clones get a zero fourth
        // argument while power() is still called on each run. Under IEEE float rules an infinite
        // or NaN power would make the product NaN. SEXY_REVERSE_HAREM and AFTERIMAGE_CLONE use the
        // same zero product.
        m.put(Jutsu.HAREM_TECHNIQUE, c -> LoreJutsu.clones(c, "decoy", 6, 0.0f * c.power(), 100));
        m.put(Jutsu.SEXY_REVERSE_HAREM, c -> LoreJutsu.clones(c, "decoy", 5, 0.0f * c.power(), 100));
        // MobEffectInstance takes an effect, a duration in ticks and a zero-based amplifier. At 20
        // ticks per second, the first instance lasts 80 ticks, 4 seconds, at level I, and the
        // second lasts 40 ticks, 2 seconds, at level III. Both are built anew on each run, so no
        // instance is shared between casts.
        m.put(Jutsu.ONE_THOUSAND_YEARS_OF_DEATH, c -> SignatureJutsu.strike(c, 3.0, 6.0f, 16769120,
                SoundEvents.f_12314_, new MobEffectInstance(MobEffects.f_19604_, 80, 0), new MobEffectInstance(MobEffects.f_19597_, 40, 2)));
        // barrage(c, 10, 3.0f, 20.0f). NARUTO_REGION_COMBO on the next line raises all three
        // values, to 12, 4.0f and 30.0f.
        m.put(Jutsu.NARUTO_TWO_THOUSAND_COMBO, c -> TaijutsuJutsu.barrage(c, 10, 3.0f, 20.0f));
        m.put(Jutsu.NARUTO_REGION_COMBO, c -> TaijutsuJutsu.barrage(c, 12, 4.0f, 30.0f));
        // A smaller barrage than the two combo entries above, with int 5 and floats 4.0f and
        // 12.0f.
        m.put(Jutsu.CLONE_BODY_BLOW, c -> TaijutsuJutsu.barrage(c, 5, 4.0f, 12.0f));
        // groundPunch takes a double and a float. PARACHUTE pairs a smaller double, 3.0, with a
        // larger float, 14.0f, than this entry's 3.5 and 12.0f.
        m.put(Jutsu.CLONE_SPINNING_HEEL_DROP, c -> TaijutsuJutsu.groundPunch(c, 3.5, 12.0f));
        m.put(Jutsu.PARACHUTE, c -> TaijutsuJutsu.groundPunch(c, 3.0, 14.0f));
        // A cloud call that uses f_11687_, the same sound as the shuriken volleys on the next two
        // lines; many thrown-weapon entries later in the method reuse it.
        m.put(Jutsu.ALL_DIRECTIONS_SHURIKEN, c -> SignatureJutsu.cloud(c, 6.0, 10.0f, 12107984, SoundEvents.f_11687_));
        // volleyWith with the ROD kind and int 12. SHADOW_SHURIKEN on the next line uses 2 and
        // 1.0f, so the two share kind and sound and differ only in their numbers.
        m.put(Jutsu.SHURIKEN_SHADOW_CLONE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 12, 2.6f, 18.0f, SoundEvents.f_11687_));
        m.put(Jutsu.SHADOW_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 2, 2.6f, 1.0f, SoundEvents.f_11687_));
        // Four shadow clones with a factor of 3.0f: at a power of 2.0 the fourth argument is 6.0.
        // The final int, 300, is larger than the 160 of ULTRA_MANY_SPIRALLING_SERIAL_SPHERES.
        m.put(Jutsu.UZUMAKI_FORMATION, c -> LoreJutsu.clones(c, "shadow", 4, 3.0f * c.power(), 300));
        // Here aura's int, 100, equals the instance duration: 100 ticks is 5 seconds, and
        // amplifier 2 gives level III. Most aura entries keep these numbers equal; DRUNKEN_FIST is
        // one that does not.
        m.put(Jutsu.BARE_HANDED_BLADE_BLOCK, c -> SignatureJutsu.aura(c, 100, Effects.dust(14211296, 1.4f),
                SoundEvents.f_11669_, new MobEffectInstance(MobEffects.f_19606_, 100, 2)));
        // strike with one trailing instance: 60 ticks, 3 seconds, at level II from amplifier 1.
        m.put(Jutsu.FROG_STRIKE, c -> SignatureJutsu.strike(c, 5.0, 18.0f, 8437824,
                SoundEvents.f_12316_, new MobEffectInstance(MobEffects.f_19597_, 60, 1)));
        // BasicJutsu.volley takes two ints before its floats, while SignatureJutsu.volleyWith
        // takes one. WIND_TOAD_OIL_BULLET on the next line changes the first int from 3 to 4 and
        // raises both floats.
        m.put(Jutsu.TOAD_OIL_BULLET, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.LIME, 3, 3, 1.4f, 14.0f, SoundEvents.f_12388_));
        m.put(Jutsu.WIND_TOAD_OIL_BULLET, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.LIME, 4, 3, 1.8f, 16.0f, SoundEvents.f_12230_));
        // Switches to the WATER_GUN kind with 4 and 3 as the ints; WATER_TEARING_TORRENT later
        // uses the same kind, ints and sound with different floats.
        m.put(Jutsu.WIND_TOAD_GUN, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.WATER_GUN, 4, 3, 2.0f, 10.0f, SoundEvents.f_11917_));
        m.put(Jutsu.WIND_TOAD_OIL_FLAME, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIRE_DRAGON, 3, 3, 1.4f, 18.0f, SoundEvents.f_11705_));
        // Uses groundPunch with 5.5 and 22.0f, larger than the 3.0 to 3.5 doubles of the
        // groundPunch entries above it.
        m.put(Jutsu.SUMMON_FOOD_CART_DESTROYER, c -> TaijutsuJutsu.groundPunch(c, 5.5, 22.0f));
        // Two 200-tick instances of 10 seconds each: amplifier 3 gives level IV and amplifier 2
        // gives level III. The float 2.0f is low next to most strike entries.
        m.put(Jutsu.TURNING_INTO_A_FROG, c -> SignatureJutsu.strike(c, 4.0, 2.0f, 6338624,
                SoundEvents.f_215690_, new MobEffectInstance(MobEffects.f_19597_, 200, 3), new MobEffectInstance(MobEffects.f_19613_, 200, 2)));
        // Reuses the RASENSHURIKEN kind with float 2.2f and its own sound; like every shoot entry,
        // it yields true only when shoot returns non-null.
        m.put(Jutsu.COMBINATION_TRANSFORMATION, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.RASENSHURIKEN, 2.2f, 0.0f, SoundEvents.f_12520_) != null);
        // Fires the ROD kind at 3.0f, which is exceeded among shoot floats only by LORENTZ_GUN's
        // 3.4f.
        m.put(Jutsu.PACHINKO_TECHNIQUE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.ROD, 3.0f, 0.0f, SoundEvents.f_11847_) != null);
        // The first cloud entry with a trailing instance: 60 ticks at amplifier 2, that is 3
        // seconds at level III. The instance is created inside the lambda, so every run hands
        // cloud a fresh object.
        m.put(Jutsu.TYPHOON_WATER_VORTEX, c -> SignatureJutsu.cloud(c, 6.0, 10.0f, 4235472,
                SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        // volleyWith also takes trailing instances after the sound; this one is 80 ticks at
        // amplifier 1, 4 seconds at level II.
        m.put(Jutsu.SOAP_BUBBLE_NINJUTSU, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.BUBBLE, 6, 1.2f, 16.0f, SoundEvents.f_11775_, new MobEffectInstance(MobEffects.f_19614_, 80, 1)));
        // cloud with one 80-tick instance at amplifier 1, 4 seconds at level II, paired with 4.0
        // and 12.0f.
        m.put(Jutsu.WISDOM_WOLF_DECAY, c -> SignatureJutsu.cloud(c, 4.0, 12.0f, 9486512,
                SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19615_, 80, 1)));
        // Its float 4.0f is one of the smaller cloud floats; the 80-tick instance at amplifier 0
        // lasts 4 seconds at level I.
        m.put(Jutsu.INK_CREATION, c -> SignatureJutsu.cloud(c, 5.0, 4.0f, 2103336,
                SoundEvents.f_12441_, new MobEffectInstance(MobEffects.f_19610_, 80, 0)));
        m.put(Jutsu.BOIL_STEAM_EXPLOSION, c -> SignatureJutsu.cloud(c, 5.0, 14.0f, 15788256, SoundEvents.f_12031_));
        // aura accepts a vanilla ParticleTypes field as well as the ModParticles and Effects.dust
        // values used elsewhere. 400 ticks is 20 seconds, and amplifier 2 gives level III.
        m.put(Jutsu.BOIL_UNRIVALLED_STRENGTH, c -> SignatureJutsu.aura(c, 400, ParticleTypes.f_123796_,
                SoundEvents.f_12031_, new MobEffectInstance(MobEffects.f_19600_, 400, 2)));
        // strike without trailing instances, with double 6.0 and float 22.0f.
        m.put(Jutsu.ERUPTING_PROPULSION_FIST, c -> SignatureJutsu.strike(c, 6.0, 22.0f, 16769216, SoundEvents.f_11913_));
        // A method reference with no extra arguments: beastRoar must accept the effect's argument
        // and return a result the effect type accepts. All of its tuning lives inside that method
        // rather than here.
        m.put(Jutsu.GREAT_ROAR, ModeJutsu::beastRoar);
        m.put(Jutsu.KURAMA_ARM_ATTACK, c -> TaijutsuJutsu.groundPunch(c, 6.0, 26.0f));
        // Makes the same barrage call as HANDS_OF_FLAME, (6, 4.0f, 14.0f), so the two entries
        // behave alike.
        m.put(Jutsu.TAILED_BEAST_CHAKRA_ARMS, c -> TaijutsuJutsu.barrage(c, 6, 5.0f, 14.0f));
        // ModParticles.FIRE.get() resolves the registered particle each time the effect runs.
        m.put(Jutsu.VERSION_TWO_CLOAK, c -> SignatureJutsu.aura(c, 400, ModParticles.FIRE.get(),
                SoundEvents.f_12363_, new MobEffectInstance(MobEffects.f_19600_, 400, 1), new MobEffectInstance(MobEffects.f_19596_, 400, 1), new MobEffectInstance(MobEffects.f_19606_, 400, 0)));
        // Same particle and sound as VERSION_TWO_CLOAK, with longer and stronger instances: 600
        // ticks is 30 seconds, and amplifiers 3, 2 and 1 give levels IV, III and II. Instances are
        // passed in the order written; VERSION_TWO_CLOAK lists f_19596_ before f_19606_, and this
        // entry lists them the other way round.
        m.put(Jutsu.TAILED_BEAST_MODE, c -> SignatureJutsu.aura(c, 600, ModParticles.FIRE.get(),
                SoundEvents.f_12363_, new MobEffectInstance(MobEffects.f_19600_, 600, 3), new MobEffectInstance(MobEffects.f_19606_, 600, 2), new MobEffectInstance(MobEffects.f_19596_, 600, 1)));
        // volleyWith with the BEAST_BOMB kind and int 4. MINI_TAILED_BEAST_BALL_SNIPER later fires
        // the same kind through shoot instead.
        m.put(Jutsu.CONTINUOUS_TAILED_BEAST_BALLS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.BEAST_BOMB, 4, 1.4f, 14.0f, SoundEvents.f_11913_));
        m.put(Jutsu.SUPER_MINI_TAILED_BEAST_BALL, c -> ModeJutsu.tailedBeastBomb(c, 3678272));
        m.put(Jutsu.COOPERATION_TAILED_BEAST_BALL, c -> ModeJutsu.tailedBeastBomb(c, 4860000));
        // A laser whose float, 34.0f, lies between RASENGAN_FLASH's 20.0f and INDRAS_ARROW's
        // 60.0f.
        m.put(Jutsu.TAILED_BEAST_HEAVY_CANNON, c -> KekkeiGenkaiJutsu.laser(c, 1, 34.0f));
        // cloud with 9.0 and 30.0f and no trailing instances, so only the call's own numbers and
        // sound apply.
        m.put(Jutsu.TAILED_BEAST_FULL_CHARGE, c -> SignatureJutsu.cloud(c, 9.0, 30.0f, 12611632, SoundEvents.f_11894_));
        // Its 36.0f is the largest strike float up to this point, and it adds 40 ticks, 2 seconds,
        // at level III.
        m.put(Jutsu.CRIMSON_FLASH_COLLIDING_FIST, c -> SignatureJutsu.strike(c, 6.0, 36.0f, 16722448,
                SoundEvents.f_11913_, new MobEffectInstance(MobEffects.f_19597_, 40, 2)));
        m.put(Jutsu.YASAKA_MAGATAMA_TAILED_BEAST_NOKA, c -> ModeJutsu.tailedBeastBomb(c, 13639728));
        // sense takes a double, an int and a final int, here 48.0 and 400. The sense entries below
        // vary the same three numbers, with doubles from 12.0 for BALL_OF_LIGHT to 96.0 for
        // TELESCOPE_TECHNIQUE.
        m.put(Jutsu.NEGATIVE_EMOTIONS_SENSING, c -> CanonEffects.sense(c, 48.0, 400, 16742464));
        // bind takes a double, an int, a float, an int and a sound, in that order; here the first
        // three are 16.0, 120 and 6.0f.
        m.put(Jutsu.TORII_SEAL, c -> CanonEffects.bind(c, 16.0, 120, 6.0f, 13643808, SoundEvents.f_11668_));
        // Four instances of 800 ticks each, 40 seconds; amplifiers 3, 2, 2 and 0 give levels IV,
        // III, III and I. aura's own int is 800 to match.
        m.put(Jutsu.SIX_PATHS_SAGE_MODE, c -> SignatureJutsu.aura(c, 800, ParticleTypes.f_123810_,
                SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19600_, 800, 3), new MobEffectInstance(MobEffects.f_19596_, 800, 2), new MobEffectInstance(MobEffects.f_19606_, 800, 2), new MobEffectInstance(MobEffects.f_19605_, 800, 0)));
        // Three 600-tick instances of 30 seconds each; amplifiers 2, 2 and 1 give levels III, III
        // and II.
        m.put(Jutsu.SIX_PATHS_SENJUTSU, c -> SignatureJutsu.aura(c, 600, ParticleTypes.f_123810_,
                SoundEvents.f_11739_, new MobEffectInstance(MobEffects.f_19600_, 600, 2), new MobEffectInstance(MobEffects.f_19603_, 600, 2), new MobEffectInstance(MobEffects.f_19596_, 600, 1)));
        // healAll takes a double, a float and an int. 0.6f is among the higher healAll floats and
        // is exceeded only by ONES_OWN_LIFE_REINCARNATION's 1.0f.
        m.put(Jutsu.SIX_PATHS_YANG_POWER, c -> CanonEffects.healAll(c, 10.0, 0.6f, 16773296));
        // Like GREAT_ROAR, a method reference: chibakuTensei receives the effect's argument and
        // nothing else.
        m.put(Jutsu.SIX_PATHS_CHIBAKU_TENSEI, ModeJutsu::chibakuTensei);
        // Fires FIRE_DRAGON at 1.8f; SUSANOO_GREAT_FIREBALL uses the same kind and sound at 1.4f.
        m.put(Jutsu.SCORCH_HALO_HURRICANE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.8f, 0.0f, SoundEvents.f_11705_) != null);
        // The double 18.0 is well above the 3.0 to 7.0 that most strike entries use. The 100-tick
        // instance at amplifier 5 lasts 5 seconds at level VI.
        m.put(Jutsu.MAGNET_SPIRAL_JET_BLACK, c -> SignatureJutsu.strike(c, 18.0, 30.0f, 1576984,
                SoundEvents.f_215771_, new MobEffectInstance(MobEffects.f_19597_, 100, 5)));
        // pathDash with true as its boolean and its largest float so far, 40.0f, with 18.0 as the
        // double.
        m.put(Jutsu.HURRICANE_THUNDERCLAP, c -> LeafClanJutsu.pathDash(c, 40.0f, 18.0, Effects.dust(9457888, 1.4f), true, SoundEvents.f_12090_));
        // lightningDash takes a float and then a double, the same order as the first two numbers
        // of pathDash.
        m.put(Jutsu.INSTANT_LIGHTNING_COMBINATION, c -> BasicJutsu.lightningDash(c, 22.0f, 16.0));
        // Its float, 16.0f, is the smallest among the laser entries.
        m.put(Jutsu.CHIDORI_SHARP_SPEAR, c -> KekkeiGenkaiJutsu.laser(c, 1, 16.0f));
        // volleyWith with the LIGHTNING kind, int 6, and a 40-tick instance at amplifier 1, 2
        // seconds at level II.
        m.put(Jutsu.CHIDORI_SENBON, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.LIGHTNING, 6, 2.8f, 12.0f, SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19597_, 40, 1)));
        m.put(Jutsu.CHIDORI_CURRENT, c -> SignatureJutsu.cloud(c, 4.5, 10.0f, 10014975,
                SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19597_, 60, 3)));
        // Fires LIGHTNING at 3.4f, the largest shoot float in this method.
        m.put(Jutsu.LORENTZ_GUN, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIGHTNING, 3.4f, 0.0f, SoundEvents.f_12089_) != null);
        // LIGHTNING_FLASH and UCHIHA_LIGHTNING_TRIPLE share kind and sound and differ only in
        // their three numbers.
        m.put(Jutsu.LIGHTNING_FLASH, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 4, 3.2f, 6.0f, SoundEvents.f_12089_));
        m.put(Jutsu.UCHIHA_LIGHTNING_TRIPLE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 3, 2.8f, 8.0f, SoundEvents.f_12089_));
        // ModParticles.SPARK.get() sits inside the lambda, so register itself never calls get();
        // the particle is fetched each time this effect runs.
        m.put(Jutsu.CHIDORI_KATANA, c -> LeafClanJutsu.pathDash(c, 18.0f, 10.0, ModParticles.SPARK.get(), false, SoundEvents.f_12089_));
        // lightningDash with 34.0f and 18.0, both larger than the INSTANT_LIGHTNING_COMBINATION
        // values two lines above.
        m.put(Jutsu.SUSANOO_CHIDORI, c -> BasicJutsu.lightningDash(c, 34.0f, 18.0));
        // Its 60.0f is the largest laser float here, almost three times RASENGAN_FLASH's 20.0f.
        m.put(Jutsu.INDRAS_ARROW, c -> KekkeiGenkaiJutsu.laser(c, 1, 60.0f));
        m.put(Jutsu.MANIPULATED_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 3, 2.4f, 10.0f, SoundEvents.f_11687_));
        // pull with 14.0 and 6.0f, a lower float than SPIRALLING_ABSORPTION_SPHERE's 18.0f.
        m.put(Jutsu.WINDMILL_TRIPLE_BLADES, c -> CanonEffects.pull(c, 14.0, 6.0f, 10000536, SoundEvents.f_11745_));
        // blink takes a double, a float, an int and a sound. TELEPORTATION_SEAL and
        // OTSUTSUKI_TELEPORTATION later pass 0.0f as the float.
        m.put(Jutsu.SHADOW_OF_THE_DANCING_LEAF, c -> CanonEffects.blink(c, 6.0, 10.0f, 7393392, SoundEvents.f_12316_));
        m.put(Jutsu.SURGING_FIRE_WILD_DANCE, c -> TaijutsuJutsu.barrage(c, 4, 3.0f, 9.0f));
        m.put(Jutsu.PEREGRINE_FALCON_DROP, c -> TaijutsuJutsu.groundPunch(c, 3.5, 16.0f));
        // MOONLIGHT, AFTERGLOW and IAIDO use the same helper and differ only in the float, the
        // double, the dust arguments and the sound.
        m.put(Jutsu.MOONLIGHT, c -> LeafClanJutsu.pathDash(c, 12.0f, 10.0, Effects.dust(14737656, 1.4f), false, SoundEvents.f_12317_));
        m.put(Jutsu.AFTERGLOW, c -> LeafClanJutsu.pathDash(c, 20.0f, 14.0, Effects.dust(16763024, 1.4f), false, SoundEvents.f_12313_));
        m.put(Jutsu.IAIDO, c -> LeafClanJutsu.pathDash(c, 16.0f, 8.0, Effects.dust(15790335, 1.4f), false, SoundEvents.f_12313_));
        m.put(Jutsu.UCHIHA_KENJUTSU, c -> TaijutsuJutsu.barrage(c, 4, 4.0f, 10.0f));
        m.put(Jutsu.UCHIHA_BLADE_HAGOROMO, c -> LeafClanJutsu.pathDash(c, 16.0f, 12.0, Effects.dust(13156584, 1.4f), true, SoundEvents.f_12317_));
        // bind with 12.0, 80 and 4.0f, all smaller than TORII_SEAL's 16.0, 120 and 6.0f.
        m.put(Jutsu.BINDING_SNAKE_GLARE, c -> CanonEffects.bind(c, 12.0, 80, 4.0f, 6965898, SoundEvents.f_12432_));
        m.put(Jutsu.SUMMON_LIGHTNING_FLASH_BLADES, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 8, 2.4f, 22.0f, SoundEvents.f_12520_));
        m.put(Jutsu.EARTH_STONE_LUSTER, c -> SignatureJutsu.aura(c, 200, Effects.dust(9470064, 1.4f),
                SoundEvents.f_12447_, new MobEffectInstance(MobEffects.f_19606_, 200, 2), new MobEffectInstance(MobEffects.f_19597_, 200, 0)));
        m.put(Jutsu.SUPERCOOLED_WATER, c -> SignatureJutsu.cloud(c, 5.0, 6.0f, 12118271,
                SoundEvents.f_11983_, new MobEffectInstance(MobEffects.f_19597_, 100, 3)));
        m.put(Jutsu.DRAGON_FIRE, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIREBALL, 3, 3, 1.6f, 6.0f, SoundEvents.f_11705_));
        m.put(Jutsu.GREAT_DRAGON_FIRE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.6f, 0.0f, SoundEvents.f_11705_) != null);
        // mindControl takes two ints. COERCION_SHARINGAN passes 160 first, while
        // MIND_DISTURBANCE_DANCE, WHITE_SNAKE_POSSESSION and DEAD_SOUL pass 220.
        m.put(Jutsu.COERCION_SHARINGAN, c -> LoreJutsu.mindControl(c, 160, 12589080));
        // genjutsu takes two ints and a boolean. Most genjutsu entries pass false;
        // STEAMING_MULTISTORIED_BUILDING and MIRROR_HEAVEN_EARTH_CHANGE pass true.
        m.put(Jutsu.MIRAGE_CROW, c -> LoreJutsu.genjutsu(c, 140, 1, false));
        // The float is 0.0f here, as in CHAKRA_HAIR_TRAP; every other bind entry passes a positive
        // float.
        m.put(Jutsu.SHACKLING_STAKES, c -> CanonEffects.bind(c, 16.0, 120, 0.0f, 10496040, SoundEvents.f_11745_));
        // EyeClanJutsu::amaterasu is bound directly, so this key has no literal tuning in this
        // file.
        m.put(Jutsu.BLAZE_KAGUTSUCHI, EyeClanJutsu::amaterasu);
        // spikeField takes a double, a float, a block and a sound, and reads the Blocks field when
        // the effect runs. LACQUER_BLOOM later passes the same block with larger numbers.
        m.put(Jutsu.BLAZE_HONOIKAZUCHI, c -> ClanJutsu.spikeField(c, 6.0, 20.0f, Blocks.f_50730_, SoundEvents.f_11705_));
        // BLACK_FLAME is looked up through get() at run time, as with the other ModParticles
        // values. The true boolean matches HURRICANE_THUNDERCLAP's choice.
        m.put(Jutsu.BLAZE_SUSANOO_KAGUTSUCHI, c -> LeafClanJutsu.pathDash(c, 30.0f, 14.0, ModParticles.BLACK_FLAME.get(), true, SoundEvents.f_11705_));
        // The trailing instance lasts 100 ticks, 5 seconds, at level II from amplifier 1.
        m.put(Jutsu.BLAZE_YASAKA_MAGATAMA, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.FIREBALL, 5, 1.8f, 18.0f, SoundEvents.f_11705_, new MobEffectInstance(MobEffects.f_19615_, 100, 1)));
        m.put(Jutsu.SWORD_OF_KAGUTSUCHI, c -> LeafClanJutsu.pathDash(c, 26.0f, 12.0, ModParticles.BLACK_FLAME.get(), false, SoundEvents.f_11705_));
        m.put(Jutsu.AMATERASU_FLAME_WRAPPING, c -> SignatureJutsu.aura(c, 300, ModParticles.BLACK_FLAME.get(),
                SoundEvents.f_11701_, new MobEffectInstance(MobEffects.f_19606_, 300, 3), new MobEffectInstance(MobEffects.f_19607_, 300, 0)));
        m.put(Jutsu.SUSANOO_FIST, c -> TaijutsuJutsu.groundPunch(c, 6.0, 24.0f));
        // Its float, 16.0f, is the largest among the bind entries.
        m.put(Jutsu.SUSANOO_CRUSH, c -> CanonEffects.bind(c, 14.0, 80, 16.0f, 7350448, SoundEvents.f_11668_));
        m.put(Jutsu.SUSANOO_CAPTIVE_SLASH, c -> LeafClanJutsu.pathDash(c, 22.0f, 10.0, Effects.dust(9453776, 1.4f), true, SoundEvents.f_12317_));
        m.put(Jutsu.SUSANOO_GREAT_FIREBALL, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.4f, 0.0f, SoundEvents.f_11705_) != null);
        // EyeClanJutsu::susanoo is used as is, taking only the effect's argument.
        m.put(Jutsu.MAJESTIC_ATTIRE_SUSANOO, EyeClanJutsu::susanoo);
        // Its double, 40.0, is the largest among the blink entries.
        m.put(Jutsu.SASUKE_SPACE_TIME, c -> CanonEffects.blink(c, 40.0, 16.0f, 10254568, SoundEvents.f_11852_));
        m.put(Jutsu.SIX_PATHS_YIN_POWER, c -> SignatureJutsu.aura(c, 600, ParticleTypes.f_123789_,
                SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19600_, 600, 2), new MobEffectInstance(MobEffects.f_19606_, 600, 2)));
        // heal takes a float and two ints. CREATION_REBIRTH later passes 1.0f, the highest heal
        // float here.
        m.put(Jutsu.OROCHIMARU_BODY_REPLACEMENT, c -> LoreJutsu.heal(c, 0.6f, 100, 1));
        // unseal takes a double and an int. Its doubles range from 2.0 for MENTAL_RESISTANCE to
        // 10.0 for TAIL_RELEASING_METHOD.
        m.put(Jutsu.EVIL_RELEASING_METHOD, c -> CanonEffects.unseal(c, 6.0, 15786144));
        // hide takes an int, a particle and a sound, and no double. The particle may be a vanilla
        // field, as here, or an Effects.dust value.
        m.put(Jutsu.NAKA_SHRINE_PASS, c -> CanonEffects.hide(c, 200, ParticleTypes.f_123796_, SoundEvents.f_12052_));
        // barrier takes a double and two ints, and unlike bind it has no sound argument.
        m.put(Jutsu.UCHIHA_FLAME_FORMATION, c -> CanonEffects.barrier(c, 6.0, 300, 16734752));
        m.put(Jutsu.UCHIHA_RETURN, c -> SignatureJutsu.aura(c, 120, Effects.dust(14731424, 1.4f),
                SoundEvents.f_12346_, new MobEffectInstance(MobEffects.f_19606_, 120, 3)));
        // BasicJutsu::animalPath takes the effect's argument directly.
        m.put(Jutsu.ANIMAL_PATH, BasicJutsu::animalPath);
        m.put(Jutsu.ASURA_PATH, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 6, 2.0f, 16.0f, SoundEvents.f_11932_));
        m.put(Jutsu.HUMAN_PATH, c -> SignatureJutsu.strike(c, 4.0, 16.0f, 12101864,
                SoundEvents.f_12404_, new MobEffectInstance(MobEffects.f_19613_, 200, 2), new MobEffectInstance(MobEffects.f_19597_, 100, 1)));
        m.put(Jutsu.NARAKA_PATH, c -> LoreJutsu.heal(c, 0.7f, 200, 2));
        // selfBuff receives Buff.ABSORB, an int, a particle and a sound; this is the only selfBuff
        // entry in this method.
        m.put(Jutsu.PRETA_PATH, c -> LoreJutsu.selfBuff(c, Buff.ABSORB, 300, ParticleTypes.f_123809_, SoundEvents.f_11739_));
        m.put(Jutsu.OUTER_PATH, c -> CanonEffects.bind(c, 20.0, 120, 10.0f, 5785760, SoundEvents.f_11745_));
        // DojutsuJutsu::limbo is bound directly, with no literal tuning here.
        m.put(Jutsu.SIX_PATHS_TECHNIQUE, DojutsuJutsu::limbo);
        // BasicJutsu::summoningRinnegan takes the effect's argument with no extra values.
        m.put(Jutsu.SUMMONING_RINNEGAN, BasicJutsu::summoningRinnegan);
        // ParticleTypes.f_276452_ also appears in FLOWER_PETAL_ESCAPE and
        // WORLD_OF_FLOWERING_TREES. The single instance lasts 300 ticks, 15 seconds, at level III.
        m.put(Jutsu.CHAKRA_ENHANCED_STRENGTH, c -> SignatureJutsu.aura(c, 300, ParticleTypes.f_276452_,
                SoundEvents.f_11669_, new MobEffectInstance(MobEffects.f_19600_, 300, 2)));
        m.put(Jutsu.STONE_PILLAR_DESTRUCTION, c -> TaijutsuJutsu.groundPunch(c, 4.0, 20.0f));
        m.put(Jutsu.HEAVENLY_SPEAR_FOOT, c -> TaijutsuJutsu.groundPunch(c, 6.0, 28.0f));
        m.put(Jutsu.PUPPET_SPRING_PUNISHING_STRIKE, c -> SignatureJutsu.strike(c, 5.0, 22.0f, 14187176,
                SoundEvents.f_12316_));
        // bind with a small float, 2.0f, and the double 6.0.
        m.put(Jutsu.CHAKRA_CONTROL_BIND, c -> CanonEffects.bind(c, 6.0, 100, 2.0f, 14721232, SoundEvents.f_144243_));
        m.put(Jutsu.DELICATE_ILLNESS_EXTRACTION, c -> CanonEffects.healAll(c, 5.0, 0.25f, 8446128));
        m.put(Jutsu.HEALING_RESUSCITATION, c -> CanonEffects.healAll(c, 6.0, 0.5f, 7401632));
        // heal with 1.0f, the highest heal float in the method, and ints 400 and 2.
        m.put(Jutsu.CREATION_REBIRTH, c -> LoreJutsu.heal(c, 1.0f, 400, 2));
        // 900 ticks, 45 seconds, is the longest aura duration in this method. Amplifier 1 gives
        // level II for both instances.
        m.put(Jutsu.STRENGTH_OF_A_HUNDRED_SEAL, c -> SignatureJutsu.aura(c, 900, Effects.dust(12607743, 1.2f),
                SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19605_, 900, 1), new MobEffectInstance(MobEffects.f_19600_, 900, 1)));
        m.put(Jutsu.YIN_SEAL_RELEASE, c -> SignatureJutsu.aura(c, 600, Effects.dust(10109152, 1.2f),
                SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19605_, 600, 2), new MobEffectInstance(MobEffects.f_19606_, 600, 1), new MobEffectInstance(MobEffects.f_19600_, 600, 1)));
        // Its double, 24.0, is the largest among the healAll entries.
        m.put(Jutsu.KATSUYU_NETWORK_HEALING, c -> CanonEffects.healAll(c, 24.0, 0.45f, 14742783));
        m.put(Jutsu.CELL_ACTIVATION, c -> LoreJutsu.heal(c, 0.3f, 300, 2));
        // Three instances: 200 ticks, 10 seconds, at level I; then 160 ticks, 8 seconds, at level
        // III; then 160 ticks at level II.
        m.put(Jutsu.BODY_PATHWAY_DERANGEMENT, c -> SignatureJutsu.strike(c, 4.0, 6.0f, 7395568,
                SoundEvents.f_11738_, new MobEffectInstance(MobEffects.f_19604_, 200, 0), new MobEffectInstance(MobEffects.f_19597_, 160, 2), new MobEffectInstance(MobEffects.f_19613_, 160, 1)));
        m.put(Jutsu.FOUR_CORNER_SEALING_BARRIER, c -> CanonEffects.barrier(c, 6.0, 300, 14737663));
        m.put(Jutsu.POLAR_PARTICLE_UNSEALING, c -> CanonEffects.unseal(c, 8.0, 16761072));
        m.put(Jutsu.GENJUTSU_BINDING, c -> LoreJutsu.genjutsu(c, 160, 1, false));
        // barrier with 10.0 and 400, both larger than UCHIHA_FLAME_FORMATION's 6.0 and 300.
        m.put(Jutsu.MECHANICAL_EIGHT_TRIGRAMS, c -> CanonEffects.barrier(c, 10.0, 400, 13158560));
        m.put(Jutsu.CHAKRA_TRANSFER, c -> CanonEffects.healAll(c, 6.0, 0.2f, 16767120));
        // Its 36.0f is the largest lightningDash float here.
        m.put(Jutsu.KAMUI_LIGHTNING_CUTTER, c -> BasicJutsu.lightningDash(c, 36.0f, 18.0));
        // Uses the VANISHING kind, int 2 and second float 6.0f.
        m.put(Jutsu.KAMUI_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.VANISHING, 2, 2.2f, 6.0f, SoundEvents.f_12288_));
        m.put(Jutsu.PURPLE_ELECTRICITY, c -> KekkeiGenkaiJutsu.laser(c, 1, 22.0f));
        // A single shadow clone with factor 6.0f, so a power of 1.5 gives a fourth argument of
        // 9.0.
        m.put(Jutsu.LIGHTNING_SHADOW_CLONE, c -> LoreJutsu.clones(c, "shadow", 1, 6.0f * c.power(), 300));
        m.put(Jutsu.LIGHTNING_TRANSMISSION, c -> SignatureJutsu.cloud(c, 6.0, 12.0f, 13166847,
                SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        // Reuses the "shadow" id with count 1, factor 3.0f and last int 400.
        m.put(Jutsu.WATER_CLONE, c -> LoreJutsu.clones(c, "shadow", 1, 3.0f * c.power(), 400));
        m.put(Jutsu.HIDING_IN_MIST, c -> CanonEffects.hide(c, 200, ParticleTypes.f_123796_, SoundEvents.f_11774_));
        m.put(Jutsu.WATER_BULLET, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 3, 2.4f, 6.0f, SoundEvents.f_11917_));
        m.put(Jutsu.GREAT_WATERFALL, c -> SignatureJutsu.cloud(c, 8.0, 18.0f, 2652376,
                SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 80, 2)));
        m.put(Jutsu.WATER_FORMATION_WALL, c -> CanonEffects.barrier(c, 5.0, 200, 5286128));
        m.put(Jutsu.FIRE_WATER_MIST, c -> SignatureJutsu.cloud(c, 5.0, 8.0f, 15257792,
                SoundEvents.f_12031_, new MobEffectInstance(MobEffects.f_19610_, 60, 0)));
        m.put(Jutsu.EARTH_DOUBLE_SUICIDE_DECAPITATION, c -> CanonEffects.bind(c, 6.0, 80, 6.0f, 9071176, SoundEvents.f_144209_));
        m.put(Jutsu.EARTH_QUARTZ, c -> ClanJutsu.spikeField(c, 5.0, 12.0f, Blocks.f_152490_, SoundEvents.f_144242_));
        m.put(Jutsu.EARTH_WAVE, c -> SignatureJutsu.cloud(c, 6.0, 10.0f, 10123856,
                SoundEvents.f_12442_, new MobEffectInstance(MobEffects.f_19597_, 60, 1)));
        // A lambda that passes its argument on unchanged, unlike the method-reference entries.
        // WOOD_WORLD_OF_TREES_WALL makes the same call.
        m.put(Jutsu.MULTIPLE_EARTH_WALL, c -> BasicJutsu.earthWall(c));
        m.put(Jutsu.RENDING_DRILL_FANG, c -> BasicJutsu.lightningDash(c, 14.0f, 10.0));
        m.put(Jutsu.HIDING_LIKE_A_MOLE, c -> CanonEffects.hide(c, 120, Effects.dust(6967344, 1.4f), SoundEvents.f_144206_));
        m.put(Jutsu.TRACKING_FANG, c -> CanonEffects.bind(c, 16.0, 100, 6.0f, 9075296, SoundEvents.f_12619_));
        m.put(Jutsu.FLYING_REVOLVING_SWORD, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.ROD, 2.6f, 0.0f, SoundEvents.f_12520_) != null);
        m.put(Jutsu.EYE_MIND_READING, c -> LoreJutsu.genjutsu(c, 80, 2, false));
        // SignatureJutsu::seal serves many keys below, among them TIGER_VISION_STARING_BULLET,
        // TAILED_BEAST_SEALING, CONTRACT_SEAL and SWORD_OF_TOTSUKA. All of them behave the same,
        // because the reference passes no per-key values.
        m.put(Jutsu.EVIL_SEALING_METHOD, SignatureJutsu::seal);
        m.put(Jutsu.AREA_SCANNING, c -> CanonEffects.sense(c, 32.0, 300, 11067592));
        // Uses the clone id "sai" with count 1 and factor 4.0f; SUPER_GOD_IMITATING_DRAWING reuses
        // the id with 2 and 7.0f.
        m.put(Jutsu.INK_CLONE, c -> LoreJutsu.clones(c, "sai", 1, 4.0f * c.power(), 400));
        m.put(Jutsu.SUPER_GOD_IMITATING_DRAWING, c -> LoreJutsu.clones(c, "sai", 2, 7.0f * c.power(), 500));
        m.put(Jutsu.INK_FLUSH, c -> SignatureJutsu.cloud(c, 5.0, 4.0f, 1051668,
                SoundEvents.f_12441_, new MobEffectInstance(MobEffects.f_19610_, 80, 0), new MobEffectInstance(MobEffects.f_19597_, 60, 1)));
        m.put(Jutsu.TIGER_VISION_STARING_BULLET, SignatureJutsu::seal);
        m.put(Jutsu.ROOT_ASSASSINATION, c -> CanonEffects.blink(c, 12.0, 16.0f, 4210760, SoundEvents.f_12313_));
        m.put(Jutsu.MENTAL_RESISTANCE, c -> CanonEffects.unseal(c, 2.0, 13687016));
        m.put(Jutsu.MIND_BODY_TRANSMISSION, c -> CanonEffects.sense(c, 48.0, 300, 15781984));
        // Uses the "yamato" id with factor 5.0f, so a power of 2.0 gives 10.0.
        m.put(Jutsu.WOOD_CLONE, c -> LoreJutsu.clones(c, "yamato", 1, 5.0f * c.power(), 400));
        m.put(Jutsu.WOOD_TRANSFORMATION, c -> CanonEffects.hide(c, 160, Effects.dust(10121280, 1.4f), SoundEvents.f_12635_));
        m.put(Jutsu.WOOD_STOCKS, c -> CanonEffects.bind(c, 14.0, 120, 4.0f, 9071162, SoundEvents.f_12635_));
        m.put(Jutsu.WOOD_SMOTHERING_BINDING, c -> CanonEffects.bind(c, 14.0, 140, 8.0f, 6967336, SoundEvents.f_12630_));
        m.put(Jutsu.WOOD_TREE_BIND_BURIAL, c -> CanonEffects.bind(c, 16.0, 100, 14.0f, 5914656, SoundEvents.f_144209_));
        // UzumakiSenjuJutsu::woodDome is bound directly; its siblings deepForest and woodSpikes
        // appear a few lines below.
        m.put(Jutsu.WOOD_FOUR_PILLAR_PRISON, UzumakiSenjuJutsu::woodDome);
        m.put(Jutsu.WOOD_FOUR_PILLAR_HOUSE, c -> CanonEffects.barrier(c, 6.0, 600, 11042896));
        m.put(Jutsu.WOOD_SERIAL_PILLAR_HOUSES, c -> CanonEffects.barrier(c, 12.0, 900, 12095584));
        m.put(Jutsu.WOOD_WORLD_OF_TREES_WALL, c -> BasicJutsu.earthWall(c));
        m.put(Jutsu.WOOD_GREAT_FOREST, c -> ClanJutsu.spikeField(c, 7.0, 16.0f, Blocks.f_49999_, SoundEvents.f_12630_));
        // UzumakiSenjuJutsu::deepForest receives only the effect's argument.
        m.put(Jutsu.WOOD_NATIVITY_SEA_OF_TREES, UzumakiSenjuJutsu::deepForest);
        m.put(Jutsu.WOOD_GREAT_SPEAR_TREE, c -> ClanJutsu.spikeField(c, 5.0, 22.0f, Blocks.f_50004_, SoundEvents.f_12630_));
        // UzumakiSenjuJutsu::woodSpikes, another direct reference with no literal tuning.
        m.put(Jutsu.WOOD_CUTTING, UzumakiSenjuJutsu::woodSpikes);
        m.put(Jutsu.WOOD_FOO_DOG_HEADS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WOOD_DRAGON, 3, 1.4f, 16.0f, SoundEvents.f_12630_));
        m.put(Jutsu.WOOD_HAND_TOOL, c -> SignatureJutsu.strike(c, 6.0, 10.0f, 11041348, SoundEvents.f_12634_));
        m.put(Jutsu.WOOD_KAKUAN, c -> CanonEffects.bind(c, 10.0, 120, 6.0f, 12621928, SoundEvents.f_12635_));
        m.put(Jutsu.SEA_OF_TREES_EROSION, c -> ClanJutsu.spikeField(c, 8.0, 14.0f, Blocks.f_50002_, SoundEvents.f_12630_));
        m.put(Jutsu.RESONANCE_BLAST, c -> SignatureJutsu.cloud(c, 8.0, 24.0f, 6322232, SoundEvents.f_11913_));
        // sense with 64.0 and 400.
        m.put(Jutsu.TRANSMISSION_WOOD, c -> CanonEffects.sense(c, 64.0, 400, 9085008));
        m.put(Jutsu.SPIRALLING_TOWER, c -> ClanJutsu.spikeField(c, 6.0, 18.0f, Blocks.f_50069_, SoundEvents.f_12442_));
        m.put(Jutsu.TAILED_BEAST_SEALING, SignatureJutsu::seal);
        // sense with the smallest double among the sense entries, 12.0, and a long int, 600.
        m.put(Jutsu.BALL_OF_LIGHT, c -> CanonEffects.sense(c, 12.0, 600, 16775360));
        m.put(Jutsu.HIDING_IN_SURFACE, c -> CanonEffects.hide(c, 240, Effects.dust(9083530, 1.4f), SoundEvents.f_12052_));
        m.put(Jutsu.HIDING_IN_ROCK, c -> CanonEffects.hide(c, 200, Effects.dust(7895160, 1.4f), SoundEvents.f_12447_));
        m.put(Jutsu.EARTH_FLOW_SPEARS, c -> ClanJutsu.spikeField(c, 4.0, 10.0f, Blocks.f_220864_, SoundEvents.f_215708_));
        m.put(Jutsu.EARTH_FLOW_DIVIDE, c -> SignatureJutsu.cloud(c, 5.0, 8.0f, 10125408,
                SoundEvents.f_11993_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.EARTH_STYLE_RAMPART, c -> CanonEffects.barrier(c, 6.0, 300, 8941656));
        m.put(Jutsu.EARTH_TUNNELLING, c -> CanonEffects.hide(c, 100, Effects.dust(6967344, 1.4f), SoundEvents.f_11993_));
        // BasicJutsu.volley with WATER_GUN and ints 4 and 3, matching WIND_TOAD_GUN's ints but
        // with different floats.
        m.put(Jutsu.WATER_TEARING_TORRENT, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.WATER_GUN, 4, 3, 2.2f, 8.0f, SoundEvents.f_11917_));
        m.put(Jutsu.WATER_BOWL, c -> CanonEffects.bind(c, 10.0, 80, 2.0f, 4890856, SoundEvents.f_11917_));
        m.put(Jutsu.WATERFALL_BASIN, c -> SignatureJutsu.cloud(c, 4.0, 6.0f, 3840224,
                SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 40, 1)));
        m.put(Jutsu.SEALED_BINDING_FORMATION, c -> CanonEffects.barrier(c, 5.0, 240, 13680784));
        m.put(Jutsu.STRING_LIGHT_FORMATION, c -> CanonEffects.bind(c, 14.0, 100, 4.0f, 15790272, SoundEvents.f_12524_));
        m.put(Jutsu.SENSING_TECHNIQUE, c -> CanonEffects.sense(c, 40.0, 400, 10541288));
        m.put(Jutsu.FLYING_THUNDER_GOD_SLASH, c -> CanonEffects.blink(c, 24.0, 16.0f, 16769088, SoundEvents.f_12313_));
        m.put(Jutsu.FLYING_THUNDER_GOD_SECOND_STEP, c -> CanonEffects.blink(c, 28.0, 20.0f, 16764960, SoundEvents.f_12518_));
        m.put(Jutsu.FLYING_THUNDER_GUIDING_THUNDER, c -> CanonEffects.barrier(c, 4.0, 200, 16773232));
        // FLYING_THUNDER_FORMATION and FLYING_THUNDER_REVOLVING both pass their argument to
        // flyingThunderGod, so they behave alike.
        m.put(Jutsu.FLYING_THUNDER_FORMATION, c -> BasicJutsu.flyingThunderGod(c));
        m.put(Jutsu.FLYING_THUNDER_REVOLVING, c -> BasicJutsu.flyingThunderGod(c));
        // pathDash with 34.0f, 18.0 and true.
        m.put(Jutsu.SPIRALLING_FLASH_ROUND_DANCE, c -> LeafClanJutsu.pathDash(c, 34.0f, 18.0, Effects.dust(6342911, 1.4f), true, SoundEvents.f_12519_));
        m.put(Jutsu.CONTRACT_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.FOUR_RED_YANG_FORMATION, c -> CanonEffects.barrier(c, 10.0, 400, 14692384));
        m.put(Jutsu.TAILED_BEAST_TRANSFER, SignatureJutsu::seal);
        m.put(Jutsu.EIGHT_TRIGRAMS_SEALING_STYLE, SignatureJutsu::seal);
        m.put(Jutsu.FOUR_SYMBOLS_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.NEEDLE_JIZO, c -> SignatureJutsu.aura(c, 160, Effects.dust(15790320, 1.2f),
                SoundEvents.f_11669_, new MobEffectInstance(MobEffects.f_19606_, 160, 3)));
        // Its int, 16, is the largest among the volleyWith entries; it uses the BONE kind.
        m.put(Jutsu.NEEDLE_HELL, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.BONE, 16, 2.4f, 26.0f, SoundEvents.f_11687_));
        m.put(Jutsu.WILD_LIONS_MANE, c -> CanonEffects.bind(c, 8.0, 100, 6.0f, 16316656, SoundEvents.f_12642_));
        m.put(Jutsu.FLAME_BULLET, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIREBALL, 2, 3, 1.5f, 6.0f, SoundEvents.f_11705_));
        m.put(Jutsu.BIG_FLAME_BULLET, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIRE_DRAGON, 3, 3, 1.4f, 12.0f, SoundEvents.f_11705_));
        m.put(Jutsu.SAGE_GOEMON, c -> SignatureJutsu.cloud(c, 7.0, 18.0f, 16730128, SoundEvents.f_11705_));
        m.put(Jutsu.SWAMP_OF_THE_UNDERWORLD, c -> SignatureJutsu.cloud(c, 7.0, 6.0f, 5917232,
                SoundEvents.f_215712_, new MobEffectInstance(MobEffects.f_19597_, 120, 4)));
        m.put(Jutsu.TOAD_GOURD_PRISON, c -> CanonEffects.bind(c, 12.0, 140, 8.0f, 10521168, SoundEvents.f_215690_));
        m.put(Jutsu.CANOPY_METHOD_FORMATION, c -> CanonEffects.sense(c, 36.0, 400, 14215360));
        m.put(Jutsu.SUMMON_CRUSHING_TOAD_STOMACH, c -> CanonEffects.bind(c, 14.0, 160, 12.0f, 13662858, SoundEvents.f_12388_));
        m.put(Jutsu.SUMMON_TOAD_MOUTH_BIND, c -> CanonEffects.pull(c, 18.0, 12.0f, 14715552, SoundEvents.f_215697_));
        m.put(Jutsu.SUMMON_TOAD_SHOP, c -> CanonEffects.barrier(c, 6.0, 300, 12098152));
        m.put(Jutsu.HIDING_IN_A_TOAD, c -> CanonEffects.hide(c, 200, ParticleTypes.f_123753_, SoundEvents.f_215690_));
        m.put(Jutsu.TRANSPARENT_ESCAPE, c -> CanonEffects.hide(c, 300, ParticleTypes.f_123796_, SoundEvents.f_12052_));
        m.put(Jutsu.TOAD_FLATNESS, c -> CanonEffects.hide(c, 160, Effects.dust(1052688, 1.4f), SoundEvents.f_12470_));
        m.put(Jutsu.FINGER_CARVING_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.FIRE_SEALING_METHOD, c -> CanonEffects.unseal(c, 6.0, 16748624));
        m.put(Jutsu.FIVE_ELEMENTS_UNSEAL, c -> CanonEffects.unseal(c, 4.0, 16308360));
        // Passes its argument to bodyFlicker; no other entry in this method calls that helper.
        m.put(Jutsu.REVERSE_SUMMONING, c -> BasicJutsu.bodyFlicker(c));
        m.put(Jutsu.KAMUI_RUNNING, c -> CanonEffects.blink(c, 18.0, 14.0f, 8413408, SoundEvents.f_12288_));
        // pathDash with a vanilla ParticleTypes field instead of dust, and true as its boolean.
        m.put(Jutsu.KAMUI_RUNNING_BRUTAL, c -> LeafClanJutsu.pathDash(c, 24.0f, 14.0, ParticleTypes.f_123760_, true, SoundEvents.f_12288_));
        m.put(Jutsu.EVERNIGHT, c -> LeafClanJutsu.pathDash(c, 20.0f, 12.0, Effects.dust(1054760, 1.4f), false, SoundEvents.f_12317_));
        m.put(Jutsu.BLAST_WAVE_WILD_DANCE, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIRE_DRAGON, 3, 3, 1.4f, 20.0f, SoundEvents.f_11705_));
        m.put(Jutsu.EXPLOSIVE_LANDMINES, c -> SignatureJutsu.cloud(c, 6.0, 18.0f, 15241296, SoundEvents.f_11913_));
        m.put(Jutsu.WHAC_A_MOLE, c -> TaijutsuJutsu.groundPunch(c, 3.0, 10.0f));
        m.put(Jutsu.HANDS_OF_FLAME, c -> TaijutsuJutsu.barrage(c, 6, 4.0f, 14.0f));
        // Two instances: 100 ticks, 5 seconds, at level II, then 80 ticks, 4 seconds, at level II.
        m.put(Jutsu.BLACK_RECEIVER, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 4, 2.6f, 10.0f, SoundEvents.f_12520_,
                new MobEffectInstance(MobEffects.f_19613_, 100, 1), new MobEffectInstance(MobEffects.f_19597_, 80, 1)));
        m.put(Jutsu.DEMONIC_STATUE_CHAINS, c -> CanonEffects.bind(c, 20.0, 160, 10.0f, 4864088, SoundEvents.f_11745_));
        // spikeField with 8.0 and 20.0f and a Blocks field read at run time.
        m.put(Jutsu.SUMMON_DEMONIC_STATUE, c -> ClanJutsu.spikeField(c, 8.0, 20.0f, Blocks.f_152550_, SoundEvents.f_12563_));
        m.put(Jutsu.PHANTOM_DRAGONS_NINE_SEALS, SignatureJutsu::seal);
        m.put(Jutsu.SIX_RED_YANG_FORMATION, c -> CanonEffects.barrier(c, 12.0, 500, 13641752));
        m.put(Jutsu.SIX_PATHS_TEN_TAILS_COFFIN, SignatureJutsu::seal);
        m.put(Jutsu.TAIL_RELEASING_METHOD, c -> CanonEffects.unseal(c, 10.0, 10514496));
        // DojutsuJutsu::rinneRebirth is bound directly.
        m.put(Jutsu.SAMSARA_OF_HEAVENLY_LIFE, DojutsuJutsu::rinneRebirth);
        // Its double, 96.0, is the largest among the sense entries.
        m.put(Jutsu.TELESCOPE_TECHNIQUE, c -> CanonEffects.sense(c, 96.0, 300, 12636384));
        m.put(Jutsu.MORNING_MOON, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.TRUTH, 3, 1.6f, 14.0f, SoundEvents.f_11738_));
        // blink with 24.0, 22.0f and sound f_11738_.
        m.put(Jutsu.TRUTH_SEEKING_BODY_FLICKER, c -> CanonEffects.blink(c, 24.0, 22.0f, 2105380, SoundEvents.f_11738_));
        m.put(Jutsu.TRUTH_SEEKING_UMBRELLA, c -> SignatureJutsu.aura(c, 200, Effects.dust(1052688, 1.4f),
                SoundEvents.f_11739_, new MobEffectInstance(MobEffects.f_19606_, 200, 4)));
        m.put(Jutsu.TRUTH_SEEKING_SAVING_LIGHT, c -> SignatureJutsu.cloud(c, 8.0, 30.0f, 16316664, SoundEvents.f_11913_));
        m.put(Jutsu.REGENERATION_ABILITY, c -> LoreJutsu.heal(c, 0.4f, 600, 2));
        m.put(Jutsu.STRONG_FIST, c -> TaijutsuJutsu.barrage(c, 3, 4.0f, 8.0f));
        m.put(Jutsu.PALM_BOTTOM, c -> SignatureJutsu.strike(c, 4.0, 12.0f, 13164799,
                SoundEvents.f_12314_, new MobEffectInstance(MobEffects.f_19597_, 30, 1)));
        m.put(Jutsu.VACUUM_WALL_PALM, c -> SignatureJutsu.cloud(c, 5.0, 10.0f, 11587839, SoundEvents.f_12314_));
        m.put(Jutsu.THIRTY_TWO_PALMS, c -> TaijutsuJutsu.barrage(c, 6, 2.0f, 6.0f));
        // barrage with int 12 and floats 2.0f and 16.0f, twice THIRTY_TWO_PALMS' int of 6.
        m.put(Jutsu.ONE_HUNDRED_TWENTY_EIGHT_PALMS, c -> TaijutsuJutsu.barrage(c, 12, 2.0f, 16.0f));
        m.put(Jutsu.PROTECTING_SIXTY_FOUR_PALMS, c -> CanonEffects.barrier(c, 4.0, 160, 9484543));
        m.put(Jutsu.TWIN_LIONS_CRUMBLING_ATTACK, c -> SignatureJutsu.strike(c, 6.0, 34.0f, 8368383,
                SoundEvents.f_215771_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.MOUNTAIN_CRUSHER, c -> TaijutsuJutsu.groundPunch(c, 4.5, 18.0f));
        m.put(Jutsu.ONE_BLOW_BODY, c -> SignatureJutsu.strike(c, 5.0, 18.0f, 14740735, SoundEvents.f_12316_));
        m.put(Jutsu.TENKETSU_NEEDLE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.AIR_PALM, 3, 2.6f, 6.0f, SoundEvents.f_12313_, new MobEffectInstance(MobEffects.f_19613_, 80, 1)));
        m.put(Jutsu.WATER_NEEDLE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 6, 2.6f, 12.0f, SoundEvents.f_11917_));
        // Three instances: 120 ticks, 6 seconds, at level V and at level IV, then 100 ticks, 5
        // seconds, at level I.
        m.put(Jutsu.CAGED_BIRD_SEAL, c -> SignatureJutsu.strike(c, 14.0, 8.0f, 5300336,
                SoundEvents.f_11880_, new MobEffectInstance(MobEffects.f_19597_, 120, 4), new MobEffectInstance(MobEffects.f_19613_, 120, 3), new MobEffectInstance(MobEffects.f_19604_, 100, 0)));
        m.put(Jutsu.FOUR_LEGS, c -> SignatureJutsu.aura(c, 300, Effects.dust(10516560, 1.2f),
                SoundEvents.f_12619_, new MobEffectInstance(MobEffects.f_19596_, 300, 2), new MobEffectInstance(MobEffects.f_19600_, 300, 0)));
        m.put(Jutsu.DYNAMIC_MARKING, c -> CanonEffects.sense(c, 40.0, 600, 15259744));
        m.put(Jutsu.BOOBY_TRAP, c -> SignatureJutsu.cloud(c, 4.0, 12.0f, 13144144,
                SoundEvents.f_11913_, new MobEffectInstance(MobEffects.f_19597_, 40, 1)));
        // FANG_WOLF_FANG and SUPER_FANG_WOLF_FANG share particle, boolean and sound; the second
        // raises the numbers to 26.0f and 16.0.
        m.put(Jutsu.FANG_WOLF_FANG, c -> LeafClanJutsu.pathDash(c, 20.0f, 14.0, ParticleTypes.f_123796_, true, SoundEvents.f_12619_));
        m.put(Jutsu.SUPER_FANG_WOLF_FANG, c -> LeafClanJutsu.pathDash(c, 26.0f, 16.0, ParticleTypes.f_123796_, true, SoundEvents.f_12619_));
        m.put(Jutsu.TAIL_CHASING_ROTATING_FANG, c -> SignatureJutsu.cloud(c, 5.0, 16.0f, 9071168, SoundEvents.f_12619_));
        m.put(Jutsu.DOUBLE_HEADED_WOLF, c -> SignatureJutsu.aura(c, 400, Effects.dust(14737632, 1.4f),
                SoundEvents.f_12620_, new MobEffectInstance(MobEffects.f_19600_, 400, 2), new MobEffectInstance(MobEffects.f_19606_, 400, 1), new MobEffectInstance(MobEffects.f_19596_, 400, 1)));
        m.put(Jutsu.THREE_HEADED_WOLF, c -> SignatureJutsu.aura(c, 500, Effects.dust(15788256, 1.6f),
                SoundEvents.f_12620_, new MobEffectInstance(MobEffects.f_19600_, 500, 3), new MobEffectInstance(MobEffects.f_19606_, 500, 2)));
        // Uses the "shino_aburame" id with count 1 and factor 4.0f.
        m.put(Jutsu.INSECT_CLONE, c -> LoreJutsu.clones(c, "shino_aburame", 1, 4.0f * c.power(), 400));
        m.put(Jutsu.INSECT_JAMMING, c -> CanonEffects.hide(c, 160, Effects.dust(1710600, 0.8f), SoundEvents.f_11698_));
        m.put(Jutsu.BUG_BITE, c -> SignatureJutsu.strike(c, 14.0, 8.0f, 3820072,
                SoundEvents.f_11692_, new MobEffectInstance(MobEffects.f_19614_, 120, 1), new MobEffectInstance(MobEffects.f_19613_, 120, 1)));
        m.put(Jutsu.INSECT_TORNADO, c -> SignatureJutsu.cloud(c, 5.0, 10.0f, 2635800,
                SoundEvents.f_11698_, new MobEffectInstance(MobEffects.f_19613_, 80, 1)));
        m.put(Jutsu.INSECT_WALL, c -> CanonEffects.barrier(c, 4.0, 200, 3815968));
        m.put(Jutsu.INSECT_COCOON, c -> CanonEffects.bind(c, 10.0, 100, 4.0f, 4739114, SoundEvents.f_11698_));
        m.put(Jutsu.INSECT_GATHERING, c -> CanonEffects.sense(c, 32.0, 300, 5267512));
        m.put(Jutsu.INSECT_JAR, c -> CanonEffects.bind(c, 12.0, 120, 6.0f, 4212784, SoundEvents.f_11696_));
        m.put(Jutsu.INSECT_ROPE, c -> CanonEffects.pull(c, 12.0, 4.0f, 3686440, SoundEvents.f_11696_));
        m.put(Jutsu.HUMAN_COCOON, c -> SignatureJutsu.aura(c, 200, Effects.dust(2764832, 0.8f),
                SoundEvents.f_11695_, new MobEffectInstance(MobEffects.f_19606_, 200, 2), new MobEffectInstance(MobEffects.f_19597_, 200, 1)));
        m.put(Jutsu.IRON_MOUNTAIN_LEANING, c -> SignatureJutsu.strike(c, 3.5, 12.0f, 5267520, SoundEvents.f_12314_));
        m.put(Jutsu.SPINDLE_FORMATION, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.INSECTS, 4, 1.6f, 20.0f, SoundEvents.f_11698_));
        m.put(Jutsu.FLOWER_PETAL_ESCAPE, c -> CanonEffects.hide(c, 160, ParticleTypes.f_276452_, SoundEvents.f_144073_));
        m.put(Jutsu.STRING_BEAN_BINDING, c -> LoreJutsu.genjutsu(c, 140, 1, false));
        m.put(Jutsu.HAIR_CAMOUFLAGE, c -> CanonEffects.hide(c, 120, Effects.dust(2101272, 1.2f), SoundEvents.f_12642_));
        m.put(Jutsu.PSYCHO_MIND_TRANSMISSION, c -> CanonEffects.sense(c, 64.0, 300, 16308336));
        m.put(Jutsu.FORMATION_INO_SHIKA_CHO, c -> SignatureJutsu.cloud(c, 6.0, 22.0f, 15253568,
                SoundEvents.f_12316_, new MobEffectInstance(MobEffects.f_19597_, 100, 4)));
        m.put(Jutsu.HUMAN_BULLET_YO_YO, c -> LeafClanJutsu.pathDash(c, 20.0f, 14.0, Effects.dust(12619872, 1.6f), true, SoundEvents.f_12442_));
        m.put(Jutsu.PRACTICE_BRICK, c -> ClanJutsu.spikeField(c, 3.0, 4.0f, Blocks.f_50076_, SoundEvents.f_12447_));
        m.put(Jutsu.SHADOW_CLUTCH, c -> CanonEffects.bind(c, 14.0, 120, 10.0f, 1315860, SoundEvents.f_144212_));
        m.put(Jutsu.SHADOW_GATHERING, c -> SignatureJutsu.cloud(c, 8.0, 6.0f, 1052688,
                SoundEvents.f_144212_, new MobEffectInstance(MobEffects.f_19597_, 120, 5)));
        // Two 140-tick instances of 7 seconds each; amplifier 6 gives level VII and amplifier 1
        // gives level II.
        m.put(Jutsu.SHADOW_IMITATION_FIELD, c -> SignatureJutsu.cloud(c, 10.0, 4.0f, 1579032,
                SoundEvents.f_144212_, new MobEffectInstance(MobEffects.f_19597_, 140, 6), new MobEffectInstance(MobEffects.f_19613_, 140, 1)));
        // One instance of 100 ticks, 5 seconds, at level VI from amplifier 5.
        m.put(Jutsu.SHADOW_IMITATION_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 2, 2.6f, 4.0f, SoundEvents.f_11687_, new MobEffectInstance(MobEffects.f_19597_, 100, 5)));
        m.put(Jutsu.BLACK_SPIDER_LILY, c -> CanonEffects.bind(c, 16.0, 160, 12.0f, 789516, SoundEvents.f_144212_));
        m.put(Jutsu.CHAKRA_HAIR_TRAP, c -> CanonEffects.bind(c, 8.0, 100, 0.0f, 16312448, SoundEvents.f_12642_));
        m.put(Jutsu.MIND_CLONE_SWITCH, c -> LoreJutsu.mindControl(c, 180, 14199024));
        m.put(Jutsu.SENSING_TRANSMISSION, c -> CanonEffects.sense(c, 40.0, 400, 15786144));
        m.put(Jutsu.MIND_DISTURBANCE_DANCE, c -> LoreJutsu.mindControl(c, 220, 14725336));
        m.put(Jutsu.SENSING_WATER_SPHERE, c -> CanonEffects.sense(c, 80.0, 400, 8440048));
        // MULTI_SIZE and SUPER_MULTI_SIZE stack the same three effects; the second lasts 500
        // ticks, 25 seconds, with each amplifier one higher.
        m.put(Jutsu.MULTI_SIZE, c -> SignatureJutsu.aura(c, 400, Effects.dust(15245376, 1.6f),
                SoundEvents.f_12361_, new MobEffectInstance(MobEffects.f_19600_, 400, 2), new MobEffectInstance(MobEffects.f_19606_, 400, 1), new MobEffectInstance(MobEffects.f_19597_, 400, 0)));
        m.put(Jutsu.SUPER_MULTI_SIZE, c -> SignatureJutsu.aura(c, 500, Effects.dust(13664304, 1.8f),
                SoundEvents.f_12363_, new MobEffectInstance(MobEffects.f_19600_, 500, 3), new MobEffectInstance(MobEffects.f_19606_, 500, 2), new MobEffectInstance(MobEffects.f_19597_, 500, 1)));
        m.put(Jutsu.CALORIE_CONTROL, c -> SignatureJutsu.aura(c, 600, Effects.dust(15777888, 1.2f),
                SoundEvents.f_11912_, new MobEffectInstance(MobEffects.f_19600_, 600, 1), new MobEffectInstance(MobEffects.f_19605_, 600, 0)));
        m.put(Jutsu.SPIKED_HUMAN_BULLET_TANK, c -> LeafClanJutsu.pathDash(c, 22.0f, 14.0, Effects.dust(10510384, 1.6f), true, SoundEvents.f_12442_));
        m.put(Jutsu.DOUBLE_HUMAN_BULLET_TANK, c -> LeafClanJutsu.pathDash(c, 26.0f, 16.0, Effects.dust(12615744, 1.6f), true, SoundEvents.f_12442_));
        m.put(Jutsu.BUTTERFLY_BULLET_BOMBING, c -> TaijutsuJutsu.groundPunch(c, 6.0, 34.0f));
        m.put(Jutsu.SUPER_OPEN_HAND_SLAP, c -> TaijutsuJutsu.groundPunch(c, 4.5, 20.0f));
        m.put(Jutsu.BALLISTIC_WATERWHEEL, c -> LeafClanJutsu.pathDash(c, 16.0f, 10.0, Effects.dust(14198872, 1.4f), true, SoundEvents.f_12442_));
        m.put(Jutsu.FLYING_SWALLOW, c -> LeafClanJutsu.pathDash(c, 18.0f, 10.0, Effects.dust(12644560, 1.2f), false, SoundEvents.f_12317_));
        m.put(Jutsu.FLINT_YAGURA, c -> SignatureJutsu.cloud(c, 4.0, 12.0f, 16742456, SoundEvents.f_11874_));
        m.put(Jutsu.DUST_CLOUD, c -> SignatureJutsu.cloud(c, 5.0, 4.0f, 13156520,
                SoundEvents.f_12230_, new MobEffectInstance(MobEffects.f_19610_, 80, 0)));
        m.put(Jutsu.WHIRLWIND_FIST, c -> SignatureJutsu.strike(c, 6.0, 16.0f, 11595984, SoundEvents.f_12230_));
        m.put(Jutsu.VERDANT_MOUNTAIN_GALE, c -> LeafClanJutsu.pathDash(c, 22.0f, 12.0, Effects.dust(9494704, 1.4f), true, SoundEvents.f_12230_));
        m.put(Jutsu.HIDING_IN_WATER, c -> CanonEffects.hide(c, 200, ParticleTypes.f_123769_, SoundEvents.f_12277_));
        m.put(Jutsu.THOUSAND_ARMED_MURDER, c -> TaijutsuJutsu.barrage(c, 10, 3.0f, 12.0f));
        m.put(Jutsu.BLAZING_METEORS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.FIREBALL, 4, 1.4f, 22.0f, SoundEvents.f_11705_));
        m.put(Jutsu.GREAT_FLAME, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIRE_DRAGON, 3, 3, 1.5f, 16.0f, SoundEvents.f_11705_));
        m.put(Jutsu.SPIRALLING_BARRIER, c -> CanonEffects.barrier(c, 5.0, 200, 13170912));
        // SEXY_BOY_ON_BOY and SEXY_GIRL_ON_GIRL make exactly the SEXY_TECHNIQUE call, so the three
        // behave alike.
        m.put(Jutsu.SEXY_BOY_ON_BOY, c -> LoreJutsu.sleepArea(c, 4.0, 50, ParticleTypes.f_123750_));
        m.put(Jutsu.SEXY_GIRL_ON_GIRL, c -> LoreJutsu.sleepArea(c, 4.0, 50, ParticleTypes.f_123750_));
        m.put(Jutsu.BOUNCY_BOUNCY, c -> LoreJutsu.sleepArea(c, 3.0, 40, ParticleTypes.f_123750_));
        m.put(Jutsu.SEALING_RELEASE, c -> CanonEffects.unseal(c, 4.0, 15257760));
        m.put(Jutsu.BARRIER_RELEASING, c -> CanonEffects.unseal(c, 8.0, 13689072));
        m.put(Jutsu.THREE_DIRECTIONS_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.MONKEY_YANG_SUPPRESSION, c -> CanonEffects.bind(c, 14.0, 140, 6.0f, 13676640, SoundEvents.f_11745_));
        m.put(Jutsu.LEAF_GALE, c -> SignatureJutsu.strike(c, 4.0, 12.0f, 4245600, SoundEvents.f_12317_));
        // 20 ticks is 1 second, and amplifier 3 gives level IV.
        m.put(Jutsu.LEAF_RISING_WIND, c -> SignatureJutsu.strike(c, 3.5, 12.0f, 5296240, SoundEvents.f_12314_, new MobEffectInstance(MobEffects.f_19620_, 20, 3)));
        m.put(Jutsu.LEAF_DROP, c -> TaijutsuJutsu.groundPunch(c, 3.0, 14.0f));
        m.put(Jutsu.LEAF_GREAT_WHIRLWIND, c -> SignatureJutsu.cloud(c, 4.0, 14.0f, 3715160, SoundEvents.f_12317_));
        m.put(Jutsu.LEAF_STRONG_WHIRLWIND, c -> SignatureJutsu.cloud(c, 4.5, 16.0f, 3186768, SoundEvents.f_12317_));
        m.put(Jutsu.LEAF_COILING_WHIRLWIND, c -> TaijutsuJutsu.barrage(c, 4, 4.0f, 12.0f));
        m.put(Jutsu.LEAF_FLASH_KICK, c -> BasicJutsu.lightningDash(c, 14.0f, 10.0));
        m.put(Jutsu.LEAF_COILING_WIND, c -> SignatureJutsu.strike(c, 4.0, 10.0f, 5818488, SoundEvents.f_12317_));
        m.put(Jutsu.LEAF_GREAT_FLASH, c -> LeafClanJutsu.pathDash(c, 16.0f, 10.0, Effects.dust(6873216, 1.4f), false, SoundEvents.f_12316_));
        m.put(Jutsu.LEAF_GUST, c -> SignatureJutsu.strike(c, 4.0, 10.0f, 7395456, SoundEvents.f_12230_));
        m.put(Jutsu.LEAF_ROCK_DESTROYING_RISE, c -> TaijutsuJutsu.groundPunch(c, 4.0, 20.0f));
        m.put(Jutsu.ADAMANTINE_STRENGTH_WHIRLWIND, c -> SignatureJutsu.cloud(c, 5.5, 24.0f, 2138176, SoundEvents.f_12317_));
        m.put(Jutsu.LITTLE_TOE_ATTACK, c -> SignatureJutsu.strike(c, 3.0, 14.0f, 15268000,
                SoundEvents.f_12313_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.DOUBLE_DYNAMIC_ENTRY, c -> LeafClanJutsu.pathDash(c, 20.0f, 14.0, Effects.dust(4251744, 1.4f), false, SoundEvents.f_12316_));
        m.put(Jutsu.DYNAMIC_ACTION, c -> TaijutsuJutsu.barrage(c, 5, 3.0f, 10.0f));
        m.put(Jutsu.INTERSECTION_METHOD, c -> SignatureJutsu.aura(c, 100, Effects.dust(6862960, 1.4f),
                SoundEvents.f_12346_, new MobEffectInstance(MobEffects.f_19606_, 100, 3)));
        m.put(Jutsu.SOSHUGA, c -> TaijutsuJutsu.barrage(c, 6, 3.0f, 12.0f));
        // Its third instance lasts 120 ticks, 6 seconds, while aura gets 300 and the other two
        // instances last 300 ticks, 15 seconds.
        m.put(Jutsu.DRUNKEN_FIST, c -> SignatureJutsu.aura(c, 300, Effects.dust(15769792, 1.2f),
                SoundEvents.f_11911_, new MobEffectInstance(MobEffects.f_19600_, 300, 2), new MobEffectInstance(MobEffects.f_19596_, 300, 1), new MobEffectInstance(MobEffects.f_19604_, 120, 0)));
        m.put(Jutsu.SEASICKNESS_FIST, c -> SignatureJutsu.aura(c, 300, Effects.dust(8442048, 1.2f),
                SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19600_, 300, 1), new MobEffectInstance(MobEffects.f_19596_, 300, 2)));
        m.put(Jutsu.YOUTH_FULL_POWER, c -> SignatureJutsu.aura(c, 200, ParticleTypes.f_123748_,
                SoundEvents.f_12275_, new MobEffectInstance(MobEffects.f_19600_, 200, 1), new MobEffectInstance(MobEffects.f_19596_, 200, 1)));
        m.put(Jutsu.ONE_MAN_FRONT_LOTUS, c -> TaijutsuJutsu.groundPunch(c, 4.0, 26.0f));
        // pathDash with 36.0f, 18.0 and true.
        m.put(Jutsu.CRANE_WING_FORMATION, c -> LeafClanJutsu.pathDash(c, 36.0f, 18.0, Effects.dust(1626176, 1.4f), true, SoundEvents.f_12316_));
        m.put(Jutsu.FRONT_LOTUS_PALMS_REVOLVING, c -> SignatureJutsu.cloud(c, 6.0, 30.0f, 4253856, SoundEvents.f_12316_));
        m.put(Jutsu.UNSEALING_TECHNIQUE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 6, 2.4f, 14.0f, SoundEvents.f_12520_));
        m.put(Jutsu.ENCLOSING_TECHNIQUE, c -> SignatureJutsu.aura(c, 120, Effects.dust(14733488, 1.4f), SoundEvents.f_11713_, new MobEffectInstance(MobEffects.f_19606_, 120, 1)));
        m.put(Jutsu.UNSEALING_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 10, 2.6f, 22.0f, SoundEvents.f_11687_));
        m.put(Jutsu.UNSEALING_IRON_DOME, c -> CanonEffects.barrier(c, 3.0, 200, 7368832));
        m.put(Jutsu.BINDING_METEOR, c -> CanonEffects.bind(c, 14.0, 100, 6.0f, 8947864, SoundEvents.f_11745_));
        m.put(Jutsu.HEAVENLY_CHAIN_DISASTER, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 12, 2.4f, 26.0f, SoundEvents.f_11745_));
        // Fires FIRE_DRAGON with sound f_11913_ instead of the f_11705_ that most fire-dragon
        // shots here use.
        m.put(Jutsu.EXPLODING_DRAGON_STRIKE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.6f, 0.0f, SoundEvents.f_11913_) != null);
        m.put(Jutsu.BASHOSEN_COIL_OF_FIRE, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIRE_DRAGON, 3, 3, 1.4f, 18.0f, SoundEvents.f_11705_));
        m.put(Jutsu.BASHOSEN_COIL_OF_WIND, c -> SignatureJutsu.cloud(c, 6.0, 14.0f, 13695208, SoundEvents.f_12230_));
        m.put(Jutsu.ADAMANTINE_PRISON_WALL, c -> CanonEffects.barrier(c, 6.0, 300, 8413248));
        m.put(Jutsu.EARTH_DRAGON_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIME, 1.4f, 0.0f, SoundEvents.f_12442_) != null);
        m.put(Jutsu.EARTH_FLOW_RIVER, c -> BasicJutsu.mudRiver(c));
        // Uses the "hiruzen_sarutobi" id with factor 5.0f.
        m.put(Jutsu.EARTH_SHADOW_CLONE, c -> LoreJutsu.clones(c, "hiruzen_sarutobi", 1, 5.0f * c.power(), 400));
        m.put(Jutsu.ROOF_TILE_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 8, 2.2f, 20.0f, SoundEvents.f_12446_));
        m.put(Jutsu.FIVE_RELEASE_GREAT_COMBO, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.FIRE_DRAGON, 5, 1.5f, 24.0f, SoundEvents.f_11705_));
        m.put(Jutsu.WOOD_LOCKING_WALL, c -> CanonEffects.barrier(c, 4.0, 240, 9068592));
        m.put(Jutsu.WOOD_HOTEI, c -> SignatureJutsu.cloud(c, 8.0, 20.0f, 8018472, SoundEvents.f_12630_, new MobEffectInstance(MobEffects.f_19597_, 100, 3)));
        // KekkeiGenkaiJutsu::thousandHands is bound directly.
        m.put(Jutsu.TOP_TRANSFORMED_BUDDHA, KekkeiGenkaiJutsu::thousandHands);
        // Its 10.0 and 120 are the largest double and int among the sleepArea entries.
        m.put(Jutsu.WORLD_OF_FLOWERING_TREES, c -> LoreJutsu.sleepArea(c, 10.0, 120, ParticleTypes.f_276452_));
        m.put(Jutsu.NATIVITY_OF_A_WORLD_OF_TREES, c -> ClanJutsu.spikeField(c, 10.0, 24.0f, Blocks.f_49999_, SoundEvents.f_12630_));
        m.put(Jutsu.GATE_OF_THE_GREAT_GOD, c -> ClanJutsu.spikeField(c, 8.0, 30.0f, Blocks.f_50452_, SoundEvents.f_12563_));
        m.put(Jutsu.RASHOMON, c -> CanonEffects.barrier(c, 4.0, 200, 9052192));
        m.put(Jutsu.QUINTUPLE_RASHOMON, c -> CanonEffects.barrier(c, 6.0, 300, 7346200));
        m.put(Jutsu.BRINGER_OF_DARKNESS, c -> LoreJutsu.genjutsu(c, 160, 2, false));
        m.put(Jutsu.WATER_TRUMPET, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.WATER_GUN, 3, 3, 2.0f, 6.0f, SoundEvents.f_11917_));
        m.put(Jutsu.WATER_FANG_BULLET, c -> ClanJutsu.spikeField(c, 5.0, 14.0f, Blocks.f_50377_, SoundEvents.f_11917_));
        m.put(Jutsu.WATER_COLLIDING_WAVE, c -> SignatureJutsu.cloud(c, 8.0, 16.0f, 2126032, SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 80, 2)));
        m.put(Jutsu.WATER_SEVERING_WAVE, c -> KekkeiGenkaiJutsu.laser(c, 1, 24.0f));
        m.put(Jutsu.WATER_BINDING, c -> CanonEffects.bind(c, 12.0, 100, 4.0f, 4755680, SoundEvents.f_11917_));
        m.put(Jutsu.TORNADO_OF_WATER, c -> SignatureJutsu.cloud(c, 5.0, 12.0f, 5286128, SoundEvents.f_11917_));
        m.put(Jutsu.HEAVENLY_WEEPING, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 2, 3.2f, 2.0f, SoundEvents.f_11917_));
        m.put(Jutsu.DANCE_OF_THE_CRESCENT_MOON, c -> LeafClanJutsu.pathDash(c, 18.0f, 10.0, Effects.dust(15266047, 1.4f), false, SoundEvents.f_12317_));
        m.put(Jutsu.MUTUALLY_MULTIPLYING_TAGS, c -> SignatureJutsu.cloud(c, 8.0, 34.0f, 16752712, SoundEvents.f_11913_));
        // Its 0.0f product is the same zero as in HAREM_TECHNIQUE, here with count 3 and last int
        // 160.
        m.put(Jutsu.AFTERIMAGE_CLONE, c -> LoreJutsu.clones(c, "decoy", 3, 0.0f * c.power(), 160));
        m.put(Jutsu.PHOENIX_FLOWER_NAIL_CRIMSON, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.PHOENIX, 6, 2.4f, 14.0f, SoundEvents.f_11705_));
        m.put(Jutsu.YASAKA_MAGATAMA, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.FIREBALL, 3, 2.0f, 10.0f, SoundEvents.f_11705_));
        m.put(Jutsu.SUSANOO_TSUKUMO, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 10, 2.8f, 20.0f, SoundEvents.f_12520_));
        m.put(Jutsu.VACUUM_WAVE, c -> SignatureJutsu.cloud(c, 5.0, 12.0f, 12644568, SoundEvents.f_12230_));
        m.put(Jutsu.VACUUM_SERIAL_WAVES, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.VACUUM, 4, 2.2f, 14.0f, SoundEvents.f_12230_));
        m.put(Jutsu.VACUUM_BLADE, c -> SignatureJutsu.strike(c, 5.0, 16.0f, 13695208, SoundEvents.f_12317_));
        m.put(Jutsu.WIND_WAVES, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.VACUUM, 4, 3, 2.0f, 18.0f, SoundEvents.f_12230_));
        m.put(Jutsu.CURSED_TONGUE_ERADICATION_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.SELF_CURSING_SEAL, c -> SignatureJutsu.aura(c, 400, Effects.dust(1576984, 1.4f),
                SoundEvents.f_12554_, new MobEffectInstance(MobEffects.f_19606_, 400, 2), new MobEffectInstance(MobEffects.f_19600_, 400, 1)));
        m.put(Jutsu.SNAKE_CLONE, c -> LoreJutsu.clones(c, "anko_mitarashi", 1, 4.0f * c.power(), 300));
        m.put(Jutsu.SLY_MIND_AFFECT, c -> LoreJutsu.genjutsu(c, 120, 1, false));
        // Its 40.0f is the largest strike float here; the instance lasts 200 ticks, 10 seconds, at
        // level III.
        m.put(Jutsu.TWIN_SNAKES_MUTUAL_DEATH, c -> SignatureJutsu.strike(c, 6.0, 40.0f, 5253240, SoundEvents.f_11880_, new MobEffectInstance(MobEffects.f_19615_, 200, 2)));
        m.put(Jutsu.ARMOUR_OF_SAND, c -> SignatureJutsu.aura(c, 600, Effects.dust(13215339, 1.2f),
                SoundEvents.f_12334_, new MobEffectInstance(MobEffects.f_19606_, 600, 1), new MobEffectInstance(MobEffects.f_19617_, 600, 1)));
        m.put(Jutsu.SAND_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 8, 2.4f, 14.0f, SoundEvents.f_12331_));
        m.put(Jutsu.SAND_DRIZZLE, c -> SignatureJutsu.cloud(c, 5.0, 4.0f, 13148256,
                SoundEvents.f_12332_, new MobEffectInstance(MobEffects.f_19597_, 120, 2)));
        m.put(Jutsu.SUCCESSIVE_SAND_DRIZZLE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 12, 2.6f, 20.0f, SoundEvents.f_12331_, new MobEffectInstance(MobEffects.f_19597_, 60, 1)));
        m.put(Jutsu.SAND_CLONE, c -> LoreJutsu.clones(c, "gaara", 1, 4.0f * c.power(), 400));
        m.put(Jutsu.THIRD_EYE, c -> CanonEffects.sense(c, 48.0, 400, 14729344));
        m.put(Jutsu.DESERT_SUSPENSION, c -> SignatureJutsu.aura(c, 300, Effects.dust(14203000, 1.0f),
                SoundEvents.f_12335_, new MobEffectInstance(MobEffects.f_19591_, 300, 0), new MobEffectInstance(MobEffects.f_19603_, 300, 2)));
        m.put(Jutsu.SAND_BINDING_PRISON, c -> CanonEffects.bind(c, 14.0, 140, 6.0f, 13148256, SoundEvents.f_12334_));
        m.put(Jutsu.SAND_RESTRAINING, c -> CanonEffects.bind(c, 12.0, 90, 4.0f, 13674600, SoundEvents.f_12334_));
        m.put(Jutsu.SAND_WATERFALL_FUNERAL, c -> SignatureJutsu.strike(c, 14.0, 22.0f, 12095568,
                SoundEvents.f_12331_, new MobEffectInstance(MobEffects.f_19597_, 60, 3)));
        m.put(Jutsu.SAND_WATERFALL_IMPERIAL_FUNERAL, c -> SignatureJutsu.cloud(c, 7.0, 24.0f, 11044936,
                SoundEvents.f_12331_, new MobEffectInstance(MobEffects.f_19597_, 100, 3)));
        m.put(Jutsu.QUICKSAND_WATERFALL_FLOW, c -> SignatureJutsu.cloud(c, 8.0, 10.0f, 13148256,
                SoundEvents.f_12332_, new MobEffectInstance(MobEffects.f_19597_, 160, 4)));
        m.put(Jutsu.DESERT_WAVE, c -> SignatureJutsu.cloud(c, 8.0, 16.0f, 14200944, SoundEvents.f_12331_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.DESERT_HAND, c -> CanonEffects.pull(c, 18.0, 10.0f, 13148256, SoundEvents.f_12334_));
        m.put(Jutsu.SAND_PILLAR, c -> ClanJutsu.spikeField(c, 5.0, 12.0f, Blocks.f_50062_, SoundEvents.f_12334_));
        m.put(Jutsu.PRISON_SAND_BURIAL, c -> CanonEffects.bind(c, 16.0, 160, 10.0f, 12097624, SoundEvents.f_12334_));
        m.put(Jutsu.SAND_HAIL, c -> SignatureJutsu.cloud(c, 6.0, 12.0f, 12619856, SoundEvents.f_12332_));
        m.put(Jutsu.SAND_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.ROD, 2.2f, 0.0f, SoundEvents.f_12331_) != null);
        m.put(Jutsu.SAND_MESH, c -> CanonEffects.barrier(c, 5.0, 200, 14203000));
        m.put(Jutsu.SAND_SPEAR, c -> SignatureJutsu.strike(c, 14.0, 14.0f, 13148256, SoundEvents.f_12331_));
        m.put(Jutsu.SAND_SWORD, c -> SignatureJutsu.strike(c, 4.5, 14.0f, 13674600, SoundEvents.f_12331_));
        m.put(Jutsu.SAND_CASTLE_WOLF_HORN, c -> ClanJutsu.spikeField(c, 7.0, 20.0f, Blocks.f_50062_, SoundEvents.f_12331_));
        m.put(Jutsu.MONSTROUS_SAND_ARM, c -> SignatureJutsu.strike(c, 6.0, 14.0f, 13215339, SoundEvents.f_12331_, new MobEffectInstance(MobEffects.f_19597_, 40, 1)));
        m.put(Jutsu.AIR_SAND_PROTECTIVE_WALL, c -> CanonEffects.barrier(c, 9.0, 260, 14203000));
        m.put(Jutsu.SHIELD_OF_SHUKAKU, c -> CanonEffects.barrier(c, 6.0, 400, 12619856));
        m.put(Jutsu.SPEAR_OF_SHUKAKU, c -> SignatureJutsu.strike(c, 20.0, 30.0f, 12093512, SoundEvents.f_12331_));
        m.put(Jutsu.CONCEALED_SAND_PICTURE_CAT, c -> CanonEffects.sense(c, 40.0, 300, 14205056));
        m.put(Jutsu.DESERT_LAYERED_FUNERAL_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.FEIGNING_SLEEP, c -> SignatureJutsu.aura(c, 400, Effects.dust(13215339, 1.8f),
                SoundEvents.f_215769_, new MobEffectInstance(MobEffects.f_19600_, 400, 3), new MobEffectInstance(MobEffects.f_19606_, 400, 2)));
        m.put(Jutsu.BREAKTHROUGH, c -> SignatureJutsu.cloud(c, 6.0, 8.0f, 13166784,
                SoundEvents.f_11886_, new MobEffectInstance(MobEffects.f_19597_, 20, 1)));
        m.put(Jutsu.GREAT_BREAKTHROUGH, c -> SignatureJutsu.cloud(c, 8.0, 12.0f, 12116144, SoundEvents.f_11886_));
        // cloud with 10.0 and 22.0f and one 60-tick instance at level III.
        m.put(Jutsu.INFINITE_SAND_CLOUD_BREAKTHROUGH, c -> SignatureJutsu.cloud(c, 10.0, 22.0f, 14207120, SoundEvents.f_11886_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.SAND_BUCKSHOT, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 10, 2.8f, 18.0f, SoundEvents.f_12331_));
        m.put(Jutsu.MULTI_LAYERED_GALE, c -> SignatureJutsu.cloud(c, 8.0, 14.0f, 11065512, SoundEvents.f_11886_));
        m.put(Jutsu.GREAT_SICKLE_WEASEL, c -> SignatureJutsu.cloud(c, 8.0, 16.0f, 12120256, SoundEvents.f_12317_));
        m.put(Jutsu.CAST_NET, c -> CanonEffects.bind(c, 14.0, 100, 10.0f, 11069624, SoundEvents.f_12317_));
        m.put(Jutsu.GREAT_CAST_NET, c -> SignatureJutsu.cloud(c, 8.0, 16.0f, 10018984,
                SoundEvents.f_12317_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.WIND_CUTTER, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.VACUUM, 3, 2.4f, 10.0f, SoundEvents.f_12317_));
        m.put(Jutsu.QUICK_BEHEADING_DANCE, c -> LeafClanJutsu.pathDash(c, 20.0f, 16.0, ParticleTypes.f_123796_, true, SoundEvents.f_12317_));
        m.put(Jutsu.SUMMON_KAMATARI, c -> SignatureJutsu.cloud(c, 7.0, 14.0f, 15790320, SoundEvents.f_12317_));
        m.put(Jutsu.DUST_WIND, c -> CanonEffects.hide(c, 120, Effects.dust(13154448, 1.4f), SoundEvents.f_11886_));
        m.put(Jutsu.AIR_CURRENT_WILD_DANCE, c -> SignatureJutsu.cloud(c, 6.0, 10.0f, 11593920, SoundEvents.f_11886_));
        m.put(Jutsu.GREAT_TASK_OF_THE_DRAGON, c -> SignatureJutsu.cloud(c, 9.0, 18.0f, 10016944, SoundEvents.f_11886_));
        m.put(Jutsu.GREAT_WIND_PROTECTIVE_WALL, c -> CanonEffects.barrier(c, 6.0, 200, 12120264));
        m.put(Jutsu.FLASHING_FIREWORKS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.VACUUM, 6, 2.6f, 30.0f, SoundEvents.f_11928_));
        m.put(Jutsu.BLACK_SECRET_MACHINE_ONE_SHOT, c -> CanonEffects.bind(c, 10.0, 100, 12.0f, 3816000, SoundEvents.f_11747_));
        m.put(Jutsu.BLACK_SECRET_MACHINE_TRIPLE_SHOT, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 9, 2.6f, 16.0f, SoundEvents.f_11847_, new MobEffectInstance(MobEffects.f_19614_, 100, 1)));
        m.put(Jutsu.BLACK_SECRET_SALAMANDER, c -> CanonEffects.barrier(c, 4.0, 200, 6974042));
        m.put(Jutsu.MECHANICAL_LIGHT_SHIELD_BLOCK, c -> CanonEffects.barrier(c, 3.0, 160, 10133672));
        m.put(Jutsu.POISON_MIST_HELL, c -> SignatureJutsu.cloud(c, 7.0, 6.0f, 8022688,
                SoundEvents.f_11937_, new MobEffectInstance(MobEffects.f_19614_, 160, 1), new MobEffectInstance(MobEffects.f_19597_, 80, 1)));
        m.put(Jutsu.SKILFUL_ACHIEVEMENT, c -> LoreJutsu.mindControl(c, 200, 10148088));
        m.put(Jutsu.MACHINERY_TRIANGLES, c -> CanonEffects.bind(c, 12.0, 120, 8.0f, 11550768, SoundEvents.f_11745_));
        m.put(Jutsu.MANIPULATING_ATTACK_BLADES, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 6, 2.4f, 12.0f, SoundEvents.f_12317_));
        // Uses the "karasu" id with count 4 and factor 7.0f; UEMATSU_TEN_PUPPETS reuses the id
        // with 5 and 6.0f.
        m.put(Jutsu.CHIKAMATSU_TEN_PUPPETS, c -> LoreJutsu.clones(c, "karasu", 4, 7.0f * c.power(), 600));
        m.put(Jutsu.CHIKAMATSU_HEAVEN_ATTACK, c -> SignatureJutsu.cloud(c, 7.0, 22.0f, 15788248, SoundEvents.f_12317_));
        m.put(Jutsu.UEMATSU_TEN_PUPPETS, c -> LoreJutsu.clones(c, "karasu", 5, 6.0f * c.power(), 500));
        m.put(Jutsu.COLLECTION_OF_ILLUSIONS, c -> LoreJutsu.genjutsu(c, 160, 1, false));
        m.put(Jutsu.LION_CLOSING_ROAR, SignatureJutsu::seal);
        m.put(Jutsu.THREE_JEWELS_SUCTION_CRUSHING, c -> CanonEffects.pull(c, 18.0, 16.0f, 13156528, SoundEvents.f_12312_));
        // healAll with 1.0f, the largest healAll float.
        m.put(Jutsu.ONES_OWN_LIFE_REINCARNATION, c -> CanonEffects.healAll(c, 10.0, 1.0f, 16314576));
        m.put(Jutsu.HEAVENLY_PUNISHMENT, c -> SignatureJutsu.cloud(c, 6.0, 30.0f, 14735552, SoundEvents.f_11913_));
        m.put(Jutsu.AIR_GOLD_DUST_WALL, c -> CanonEffects.barrier(c, 8.0, 260, 14729280));
        m.put(Jutsu.GOLD_DUST_IMPERIAL_FUNERAL, c -> SignatureJutsu.cloud(c, 7.0, 24.0f, 15255608,
                SoundEvents.f_144242_, new MobEffectInstance(MobEffects.f_19597_, 120, 4)));
        m.put(Jutsu.WATER_BLADE, c -> SignatureJutsu.strike(c, 5.0, 16.0f, 5941480, SoundEvents.f_11917_));
        m.put(Jutsu.IRON_SAND_DRIZZLE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 14, 2.6f, 24.0f, SoundEvents.f_11745_, new MobEffectInstance(MobEffects.f_19614_, 80, 0)));
        m.put(Jutsu.IRON_SAND_GATHERING_ASSAULT, c -> SignatureJutsu.strike(c, 18.0, 26.0f, 3158074, SoundEvents.f_11668_));
        m.put(Jutsu.IRON_SAND_WALL, c -> CanonEffects.barrier(c, 4.0, 200, 3158074));
        m.put(Jutsu.IRON_SAND_WAVE, c -> SignatureJutsu.cloud(c, 7.0, 14.0f, 3816004, SoundEvents.f_11745_));
        m.put(Jutsu.IRON_SAND_WEAPONRY, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 6, 2.4f, 12.0f, SoundEvents.f_11745_));
        m.put(Jutsu.BLACK_IRON_WINGS, c -> SignatureJutsu.aura(c, 400, Effects.dust(2105384, 1.2f),
                SoundEvents.f_12230_, new MobEffectInstance(MobEffects.f_19591_, 400, 0), new MobEffectInstance(MobEffects.f_19596_, 400, 1)));
        m.put(Jutsu.BLACK_IRON_FIST, c -> SignatureJutsu.strike(c, 5.0, 16.0f, 2763316, SoundEvents.f_11668_));
        m.put(Jutsu.IRON_SAND_CLONE, c -> LoreJutsu.clones(c, "shinki", 1, 4.0f * c.power(), 400));
        m.put(Jutsu.IRON_SAND_MARKING, c -> CanonEffects.sense(c, 40.0, 400, 4210762));
        m.put(Jutsu.MAGNET_IRON_GRAIN_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.MAGNETIC_SEALING_BLADE, c -> SignatureJutsu.strike(c, 5.0, 18.0f, 3158074, SoundEvents.f_12317_, new MobEffectInstance(MobEffects.f_19597_, 80, 2)));
        m.put(Jutsu.GREAT_STEAMING_EXPLOSIVE_BLAST, c -> SignatureJutsu.cloud(c, 7.0, 24.0f, 15757344, SoundEvents.f_11874_, new MobEffectInstance(MobEffects.f_19615_, 60, 1)));
        m.put(Jutsu.WATER_DRAGON_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WATER_DRAGON, 1.6f, 0.0f, SoundEvents.f_11917_) != null);
        m.put(Jutsu.THOUSAND_FLYING_WATER_NEEDLES, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 12, 2.6f, 30.0f, SoundEvents.f_11917_));
        m.put(Jutsu.ICE_ROCK_DOME, c -> CanonEffects.bind(c, 14.0, 160, 12.0f, 12118264, SoundEvents.f_11986_));
        m.put(Jutsu.CERTAIN_KILL_ICE_SPEARS, c -> ClanJutsu.spikeField(c, 5.0, 14.0f, Blocks.f_50354_, SoundEvents.f_11983_));
        m.put(Jutsu.LIGHTNING_WATER_DRAGON_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WATER_DRAGON, 1.8f, 0.0f, SoundEvents.f_12090_) != null);
        m.put(Jutsu.WATER_FORMATION_PILLAR, c -> ClanJutsu.spikeField(c, 5.0, 12.0f, Blocks.f_50203_, SoundEvents.f_11917_));
        m.put(Jutsu.BONE_MUTILATION, c -> LeafClanJutsu.pathDash(c, 22.0f, 14.0, ParticleTypes.f_123769_, false, SoundEvents.f_12317_));
        m.put(Jutsu.WATER_SPIKES, c -> ClanJutsu.spikeField(c, 5.0, 12.0f, Blocks.f_50203_, SoundEvents.f_11917_));
        m.put(Jutsu.ARMOURED_EYE, c -> CanonEffects.barrier(c, 3.0, 300, 15259808));
        m.put(Jutsu.LEAPING_BULLET_SHELL_TOWER, c -> ClanJutsu.spikeField(c, 6.0, 18.0f, Blocks.f_50377_, SoundEvents.f_12442_));
        m.put(Jutsu.SHADOW_STROKE, c -> SignatureJutsu.strike(c, 6.0, 20.0f, 5925456, SoundEvents.f_12316_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.PASSING_TYPHOON, c -> SignatureJutsu.cloud(c, 9.0, 20.0f, 10145968, SoundEvents.f_11886_));
        m.put(Jutsu.DROWNING_WATER_BLOB, c -> CanonEffects.bind(c, 10.0, 100, 6.0f, 6994160, SoundEvents.f_11774_));
        m.put(Jutsu.WATER_GUN_TWO_GUNS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 4, 2.8f, 8.0f, SoundEvents.f_11917_));
        m.put(Jutsu.GREAT_WATER_ARM, c -> SignatureJutsu.strike(c, 6.0, 18.0f, 5941480, SoundEvents.f_11917_));
        m.put(Jutsu.GREAT_WATER_LEG, c -> SignatureJutsu.strike(c, 5.0, 16.0f, 4888800, SoundEvents.f_11917_));
        m.put(Jutsu.TATE_EBOSHI, c -> TaijutsuJutsu.groundPunch(c, 6.0, 22.0f));
        m.put(Jutsu.WATER_HAIL, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 10, 2.4f, 24.0f, SoundEvents.f_11917_));
        m.put(Jutsu.FIRST_AXE_STRIKE, c -> SignatureJutsu.strike(c, 5.0, 20.0f, 10133672, SoundEvents.f_11668_, new MobEffectInstance(MobEffects.f_19613_, 80, 1)));
        // genjutsu with true as the boolean, one of the two entries that pass true.
        m.put(Jutsu.STEAMING_MULTISTORIED_BUILDING, c -> LoreJutsu.genjutsu(c, 200, 1, true));
        m.put(Jutsu.STEAMING_DANGER_TYRANNY, c -> SignatureJutsu.aura(c, 400, ParticleTypes.f_123796_,
                SoundEvents.f_11772_, new MobEffectInstance(MobEffects.f_19600_, 400, 3), new MobEffectInstance(MobEffects.f_19606_, 400, 1)));
        m.put(Jutsu.SLEEVE_CUTTER, c -> SignatureJutsu.strike(c, 6.0, 24.0f, 14737648, SoundEvents.f_12317_));
        m.put(Jutsu.SUMMON_GIANT_CLAM, c -> CanonEffects.hide(c, 240, ParticleTypes.f_123796_, SoundEvents.f_11772_));
        m.put(Jutsu.WATER_BALLOON, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.BUBBLE, 1.4f, 0.0f, SoundEvents.f_11917_) != null);
        m.put(Jutsu.EARTH_SPIDER_SEWING, c -> CanonEffects.bind(c, 16.0, 120, 10.0f, 13159632, SoundEvents.f_11745_));
        m.put(Jutsu.MASSACRE_METHOD_FORMATION, c -> SignatureJutsu.cloud(c, 7.0, 16.0f, 12107976, SoundEvents.f_12317_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.BLASTING_BRIDLE, c -> SignatureJutsu.cloud(c, 6.0, 20.0f, 15769664, SoundEvents.f_11913_));
        m.put(Jutsu.FANGS_RUSH, c -> BasicJutsu.lightningDash(c, 18.0f, 14.0));
        m.put(Jutsu.DEPTH_CHARGE, c -> SignatureJutsu.cloud(c, 6.0, 18.0f, 15790192, SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19597_, 40, 2)));
        m.put(Jutsu.LIGHTNING_FANG, c -> SignatureJutsu.strike(c, 18.0, 16.0f, 16314496, SoundEvents.f_12089_));
        m.put(Jutsu.THUNDER_GATE, c -> SignatureJutsu.cloud(c, 8.0, 22.0f, 15265936, SoundEvents.f_12090_));
        m.put(Jutsu.THUNDERSWORDS_THUNDERBOLT, c -> SignatureJutsu.strike(c, 20.0, 18.0f, 16314528, SoundEvents.f_12090_));
        m.put(Jutsu.SHARP_HAIR_SPEAR, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 10, 2.4f, 20.0f, SoundEvents.f_11687_));
        m.put(Jutsu.PRISONER_CURSED_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.CLEAR_MIRROR_STILL_WATER, c -> CanonEffects.barrier(c, 5.0, 240, 10148080));
        // Three 600-tick instances, 30 seconds each, at levels IV, III and II from amplifiers 3, 2
        // and 1.
        m.put(Jutsu.LIGHTNING_CHAKRA_MODE, c -> SignatureJutsu.aura(c, 600, ParticleTypes.f_175830_, SoundEvents.f_12090_, new MobEffectInstance(MobEffects.f_19596_, 600, 3), new MobEffectInstance(MobEffects.f_19600_, 600, 2), new MobEffectInstance(MobEffects.f_19606_, 600, 1)));
        m.put(Jutsu.LIGHTNING_STRAIGHT, c -> SignatureJutsu.strike(c, 5.0, 24.0f, 13693183, SoundEvents.f_12089_));
        m.put(Jutsu.LIGHTNING_OPPRESSION_CHOP, c -> SignatureJutsu.strike(c, 5.0, 26.0f, 12116223, SoundEvents.f_12089_));
        m.put(Jutsu.DOUBLE_LARIAT, c -> LeafClanJutsu.pathDash(c, 26.0f, 14.0, ParticleTypes.f_175830_, false, SoundEvents.f_12089_));
        m.put(Jutsu.IRON_CLAW, c -> SignatureJutsu.strike(c, 4.0, 22.0f, 12114160, SoundEvents.f_11668_, new MobEffectInstance(MobEffects.f_19597_, 40, 3)));
        m.put(Jutsu.RAIKAGE_ELBOW, c -> SignatureJutsu.strike(c, 4.0, 20.0f, 13164792, SoundEvents.f_11668_));
        m.put(Jutsu.RAIKAGE_DROP_KICK, c -> TaijutsuJutsu.groundPunch(c, 5.0, 24.0f));
        m.put(Jutsu.ACROBAT, c -> TaijutsuJutsu.barrage(c, 8, 3.0f, 12.0f));
        m.put(Jutsu.DISTURBANCE_TAIJUTSU, c -> TaijutsuJutsu.barrage(c, 7, 3.0f, 10.0f));
        m.put(Jutsu.HEADBUTT, c -> SignatureJutsu.strike(c, 3.5, 16.0f, 11550768, SoundEvents.f_11668_, new MobEffectInstance(MobEffects.f_19597_, 30, 2)));
        m.put(Jutsu.OCTOPUS_LEG_CLONE, c -> LoreJutsu.clones(c, "killer_b", 1, 6.0f * c.power(), 400));
        m.put(Jutsu.OCTOPUS_HOLD, c -> CanonEffects.bind(c, 12.0, 160, 8.0f, 9055019, SoundEvents.f_12388_));
        m.put(Jutsu.SUPERVIBRATO_SWORDS, c -> LeafClanJutsu.pathDash(c, 22.0f, 14.0, ParticleTypes.f_175830_, true, SoundEvents.f_12089_));
        m.put(Jutsu.TAILED_BEAST_EIGHT_TWISTS, c -> SignatureJutsu.cloud(c, 7.0, 24.0f, 10107450, SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.TAILED_BEAST_LARIAT, c -> LeafClanJutsu.pathDash(c, 28.0f, 16.0, Effects.dust(9055019, 1.8f), false, SoundEvents.f_215769_));
        m.put(Jutsu.CLOUD_DECEPTION_BEHEADING, c -> CanonEffects.blink(c, 16.0, 18.0f, 14212320, SoundEvents.f_11852_));
        m.put(Jutsu.REVERSE_MIST_BEHEADING, c -> LeafClanJutsu.pathDash(c, 18.0f, 12.0, ParticleTypes.f_123796_, true, SoundEvents.f_12317_));
        m.put(Jutsu.CAT_CLAW, c -> SignatureJutsu.strike(c, 4.0, 14.0f, 3832831, SoundEvents.f_11789_, new MobEffectInstance(MobEffects.f_19597_, 30, 1)));
        m.put(Jutsu.CAT_FLAME_ROARING_FIRE, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIREBALL, 5, 3, 1.5f, 20.0f, SoundEvents.f_11789_));
        m.put(Jutsu.CLAW_CREATION, c -> SignatureJutsu.aura(c, 400, Effects.dust(3832831, 1.2f), SoundEvents.f_11789_, new MobEffectInstance(MobEffects.f_19600_, 400, 1), new MobEffectInstance(MobEffects.f_19596_, 400, 1)));
        m.put(Jutsu.FLYING_CLAW, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.VACUUM, 3, 2.4f, 12.0f, SoundEvents.f_11789_));
        m.put(Jutsu.GREAT_CAT_CLAW_ATTACK, c -> SignatureJutsu.strike(c, 5.0, 24.0f, 2777320, SoundEvents.f_11789_, new MobEffectInstance(MobEffects.f_19597_, 40, 2)));
        m.put(Jutsu.MOUSE_HAIRBALL, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIREBALL, 1.4f, 0.0f, SoundEvents.f_11789_) != null);
        m.put(Jutsu.DOUBLE_BLACK_PANTHER, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.LIGHTNING, 2, 3, 1.8f, 14.0f, SoundEvents.f_12090_));
        m.put(Jutsu.WAVE_OF_INSPIRATION, c -> SignatureJutsu.cloud(c, 7.0, 16.0f, 14217471, SoundEvents.f_12089_));
        m.put(Jutsu.CRESCENT_MOON_BEHEADING, c -> SignatureJutsu.strike(c, 5.0, 18.0f, 14738664, SoundEvents.f_12317_));
        m.put(Jutsu.CLOUD_REVERSE_BEHEADING, c -> SignatureJutsu.strike(c, 5.0, 16.0f, 13685976, SoundEvents.f_12317_));
        m.put(Jutsu.THUNDER_BOMB, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIGHTNING, 1.8f, 0.0f, SoundEvents.f_12089_) != null);
        m.put(Jutsu.THUNDERBOLT, c -> SignatureJutsu.strike(c, 18.0, 14.0f, 16316608, SoundEvents.f_12090_));
        m.put(Jutsu.ILLUSION_FLASH_PILLAR, c -> SignatureJutsu.cloud(c, 6.0, 4.0f, 16777184, SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19610_, 80, 0), new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.FURIOUS_TAIL_STRIKE, c -> SignatureJutsu.strike(c, 6.0, 26.0f, 15231514, SoundEvents.f_215769_));
        m.put(Jutsu.TAIL_SWEEP, c -> SignatureJutsu.cloud(c, 6.0, 20.0f, 14704666, SoundEvents.f_215769_));
        m.put(Jutsu.LIGHT_WEIGHT_ROCK, c -> SignatureJutsu.aura(c, 600, Effects.dust(13154448, 1.0f), SoundEvents.f_144243_, new MobEffectInstance(MobEffects.f_19591_, 600, 0), new MobEffectInstance(MobEffects.f_19596_, 600, 1)));
        m.put(Jutsu.ULTRALIGHT_WEIGHT_ROCK, c -> SignatureJutsu.aura(c, 600, Effects.dust(14207136, 1.0f), SoundEvents.f_144243_, new MobEffectInstance(MobEffects.f_19591_, 600, 0), new MobEffectInstance(MobEffects.f_19596_, 600, 2), new MobEffectInstance(MobEffects.f_19603_, 600, 2)));
        // A 200-tick instance, 10 seconds, at amplifier 6, which gives level VII.
        m.put(Jutsu.ULTRA_ADDED_WEIGHT_ROCK, c -> SignatureJutsu.strike(c, 5.0, 22.0f, 9075296, SoundEvents.f_11668_, new MobEffectInstance(MobEffects.f_19597_, 200, 6)));
        m.put(Jutsu.MOVING_EARTH_CORE, c -> SignatureJutsu.cloud(c, 8.0, 18.0f, 9071178, SoundEvents.f_12442_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.GREAT_MOVING_EARTH_CORE, c -> SignatureJutsu.cloud(c, 10.0, 22.0f, 8018490, SoundEvents.f_12442_, new MobEffectInstance(MobEffects.f_19597_, 80, 3)));
        m.put(Jutsu.ROCK_CLONE, c -> LoreJutsu.clones(c, "onoki", 1, 4.0f * c.power(), 400));
        m.put(Jutsu.AKUTA, c -> SignatureJutsu.cloud(c, 8.0, 26.0f, 14735552, SoundEvents.f_11913_));
        m.put(Jutsu.DUSTLESS_BEWILDERING_COVER, c -> CanonEffects.hide(c, 300, ParticleTypes.f_123790_, SoundEvents.f_12052_));
        m.put(Jutsu.OPENING_EARTH_EXCAVATION, c -> ClanJutsu.spikeField(c, 6.0, 14.0f, Blocks.f_50069_, SoundEvents.f_12442_));
        m.put(Jutsu.ROCK_SHELTER, c -> CanonEffects.barrier(c, 5.0, 240, 8022608));
        m.put(Jutsu.ASH_STONE_SEAL, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.LIME, 3, 3, 1.4f, 14.0f, SoundEvents.f_11937_));
        m.put(Jutsu.REVERSE_ANTLION, c -> CanonEffects.pull(c, 16.0, 12.0f, 10520672, SoundEvents.f_12331_));
        m.put(Jutsu.SANDWICH_TECHNIQUE, c -> CanonEffects.bind(c, 14.0, 120, 14.0f, 9075296, SoundEvents.f_12442_));
        m.put(Jutsu.FLOWER_FRUIT_MOUNTAIN, c -> SignatureJutsu.cloud(c, 9.0, 26.0f, 14700576, SoundEvents.f_12032_, new MobEffectInstance(MobEffects.f_19615_, 60, 1)));
        m.put(Jutsu.SCORCHING_ARMOURED_FIST, c -> SignatureJutsu.strike(c, 5.0, 22.0f, 15228960, SoundEvents.f_12032_, new MobEffectInstance(MobEffects.f_19615_, 40, 0)));
        m.put(Jutsu.SCORCHING_STREAM_ROCK, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.LAVA, 6, 1.8f, 20.0f, SoundEvents.f_12032_));
        m.put(Jutsu.MONKEY_FLAME_ARSON, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIREBALL, 4, 3, 1.5f, 18.0f, SoundEvents.f_11705_));
        m.put(Jutsu.ERUPTING_STRONG_FOOT, c -> TaijutsuJutsu.groundPunch(c, 5.0, 22.0f));
        m.put(Jutsu.HORN_BREAKING, c -> SignatureJutsu.strike(c, 5.0, 22.0f, 15591126, SoundEvents.f_11668_));
        m.put(Jutsu.BUBBLES_TECHNIQUE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.BUBBLE, 6, 1.2f, 18.0f, SoundEvents.f_11773_));
        m.put(Jutsu.BUBBLES_BROAD_DEFENCE, c -> CanonEffects.barrier(c, 6.0, 200, 14215413));
        m.put(Jutsu.BUBBLES_DRIFT, c -> SignatureJutsu.aura(c, 400, ParticleTypes.f_123772_, SoundEvents.f_11773_, new MobEffectInstance(MobEffects.f_19591_, 400, 0), new MobEffectInstance(MobEffects.f_19596_, 400, 1)));
        m.put(Jutsu.BUBBLES_INK, c -> SignatureJutsu.cloud(c, 6.0, 4.0f, 3158080, SoundEvents.f_11773_, new MobEffectInstance(MobEffects.f_19610_, 100, 0)));
        m.put(Jutsu.EXPLOSIVE_BUBBLE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.BUBBLE, 1.2f, 0.0f, SoundEvents.f_11773_) != null);
        m.put(Jutsu.DROWNING_BUBBLE, c -> CanonEffects.bind(c, 12.0, 120, 8.0f, 14215413, SoundEvents.f_11774_));
        m.put(Jutsu.BLINDING_BUBBLES, c -> SignatureJutsu.cloud(c, 6.0, 2.0f, 16316671, SoundEvents.f_11773_, new MobEffectInstance(MobEffects.f_19610_, 80, 0)));
        m.put(Jutsu.BUBBLE_CLONE, c -> LoreJutsu.clones(c, "utakata", 1, 3.0f * c.power(), 300));
        m.put(Jutsu.SOAP_BUBBLE_SLIME, c -> SignatureJutsu.cloud(c, 6.0, 8.0f, 13166800, SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19597_, 100, 2), new MobEffectInstance(MobEffects.f_19614_, 80, 0)));
        m.put(Jutsu.ACID_PERMEATION, c -> SignatureJutsu.strike(c, 4.0, 18.0f, 12116160, SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19614_, 120, 2), new MobEffectInstance(MobEffects.f_19613_, 120, 1)));
        m.put(Jutsu.LEECH_GAP, c -> CanonEffects.pull(c, 16.0, 12.0f, 14937845, SoundEvents.f_12388_));
        m.put(Jutsu.WILD_WATER_WAVE, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.WATER_GUN, 4, 3, 1.6f, 16.0f, SoundEvents.f_11917_));
        m.put(Jutsu.HIDING_IN_SCALE_POWDER, c -> CanonEffects.hide(c, 240, Effects.dust(15917931, 1.0f), SoundEvents.f_11698_));
        m.put(Jutsu.FU_COCOON, c -> SignatureJutsu.aura(c, 300, Effects.dust(14739616, 1.0f), SoundEvents.f_11695_, new MobEffectInstance(MobEffects.f_19606_, 300, 2), new MobEffectInstance(MobEffects.f_19605_, 300, 1)));
        m.put(Jutsu.NET_SHAPED_PRISON, c -> CanonEffects.bind(c, 14.0, 120, 8.0f, 15263952, SoundEvents.f_12642_));
        m.put(Jutsu.TAKIGAKURE_WHIRLWIND, c -> SignatureJutsu.cloud(c, 7.0, 14.0f, 11067552, SoundEvents.f_11886_));
        m.put(Jutsu.WAVE_TRANSMISSION, c -> CanonEffects.sense(c, 40.0, 300, 13168816));
        m.put(Jutsu.IAI_BEHEADING, c -> CanonEffects.blink(c, 14.0, 24.0f, 15265008, SoundEvents.f_12317_));
        m.put(Jutsu.DANCING_BLADE_RISK, c -> LeafClanJutsu.pathDash(c, 22.0f, 12.0, ParticleTypes.f_123766_, true, SoundEvents.f_12317_));
        m.put(Jutsu.SAMURAI_FLASH, c -> BasicJutsu.lightningDash(c, 16.0f, 12.0));
        m.put(Jutsu.SAMURAI_SABRE, c -> SignatureJutsu.aura(c, 400, Effects.dust(11065592, 1.0f), SoundEvents.f_11739_, new MobEffectInstance(MobEffects.f_19600_, 400, 2)));
        // volleyWith with int 1 and 0.0f, the same numbers as MINI_RASENSHURIKEN but with the
        // VACUUM kind.
        m.put(Jutsu.CHAKRA_SHOCKWAVE_SLASH, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.VACUUM, 1, 2.6f, 0.0f, SoundEvents.f_12317_));
        m.put(Jutsu.FALLING_DESCENT_BLADE, c -> LeafClanJutsu.pathDash(c, 22.0f, 14.0, ParticleTypes.f_123766_, true, SoundEvents.f_11744_));
        m.put(Jutsu.EXPLODING_FLAME_FORMATION, c -> SignatureJutsu.cloud(c, 7.0, 20.0f, 15753248, SoundEvents.f_11913_));
        m.put(Jutsu.SUMMON_IBUSE, c -> SignatureJutsu.strike(c, 6.0, 20.0f, 6969930, SoundEvents.f_12357_, new MobEffectInstance(MobEffects.f_19614_, 120, 1)));
        m.put(Jutsu.IBUSE_POISONING, c -> SignatureJutsu.cloud(c, 9.0, 6.0f, 8022688, SoundEvents.f_11937_, new MobEffectInstance(MobEffects.f_19614_, 200, 2), new MobEffectInstance(MobEffects.f_19597_, 200, 2)));
        m.put(Jutsu.CROW_CLONE, c -> LoreJutsu.clones(c, "itachi_uchiha", 1, 4.0f * c.power(), 300));
        m.put(Jutsu.CLONE_GREAT_EXPLOSION, c -> SignatureJutsu.cloud(c, 5.0, 22.0f, 15761472, SoundEvents.f_11913_));
        m.put(Jutsu.MIRROR_HEAVEN_EARTH_CHANGE, c -> LoreJutsu.genjutsu(c, 160, 2, true));
        m.put(Jutsu.EPHEMERAL, c -> LoreJutsu.sleepArea(c, 6.0, 100, ParticleTypes.f_123762_));
        m.put(Jutsu.EARLY_SACRIFICE, c -> CanonEffects.hide(c, 120, ParticleTypes.f_123762_, SoundEvents.f_12230_));
        m.put(Jutsu.SENSING_BARRIER_PASS, c -> CanonEffects.hide(c, 300, Effects.dust(8425632, 1.4f), SoundEvents.f_12052_));
        m.put(Jutsu.CHAKRA_SUPPRESSION, c -> CanonEffects.hide(c, 400, Effects.dust(10528944, 1.4f), SoundEvents.f_12052_));
        m.put(Jutsu.TRANSCRIPTION_SEAL_AMATERASU, c -> SignatureJutsu.strike(c, 18.0, 20.0f, 1708064, SoundEvents.f_11705_, new MobEffectInstance(MobEffects.f_19615_, 120, 1)));
        m.put(Jutsu.STARCH_SYRUP_CAPTURING_FIELD, c -> SignatureJutsu.cloud(c, 7.0, 4.0f, 14207120, SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19597_, 160, 4)));
        // SWORD_OF_TOTSUKA reuses SignatureJutsu::seal, so it behaves like every other seal key.
        m.put(Jutsu.SWORD_OF_TOTSUKA, SignatureJutsu::seal);
        m.put(Jutsu.YATA_MIRROR, c -> CanonEffects.barrier(c, 4.0, 300, 15782000));
        // A lambda that passes its argument straight to amplificationSummoning.
        m.put(Jutsu.AMPLIFICATION_SUMMONING, c -> BasicJutsu.amplificationSummoning(c));
        m.put(Jutsu.ASURA_ATTACK, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 8, 2.4f, 10.0f, SoundEvents.f_11874_));
        m.put(Jutsu.FLAMING_ARROW_AMAZING_ABILITY, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.8f, 0.0f, SoundEvents.f_11874_) != null);
        m.put(Jutsu.FLAMING_ARROW_WARHEAD, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.FIREBALL, 6, 1.8f, 14.0f, SoundEvents.f_11874_));
        m.put(Jutsu.BLOCKING_ABSORPTION_SEAL, c -> CanonEffects.barrier(c, 3.0, 200, 9461984));
        m.put(Jutsu.CHAKRA_DISGUISE, c -> CanonEffects.hide(c, 300, Effects.dust(8415898, 1.4f), SoundEvents.f_12052_));
        m.put(Jutsu.FIVE_SEAL_BARRIER, c -> CanonEffects.barrier(c, 7.0, 400, 11571296));
        m.put(Jutsu.HIDDEN_DOORWAY, c -> CanonEffects.hide(c, 200, ParticleTypes.f_123762_, SoundEvents.f_12627_));
        m.put(Jutsu.MAGIC_LANTERN_BODY, c -> SignatureJutsu.aura(c, 500, Effects.dust(9068736, 1.2f), SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19606_, 500, 1), new MobEffectInstance(MobEffects.f_19596_, 500, 1)));
        m.put(Jutsu.MIRRORED_SUDDEN_ATTACKER, c -> CanonEffects.blink(c, 18.0, 14.0f, 10125512, SoundEvents.f_11852_));
        m.put(Jutsu.RAIN_TIGER_AT_WILL, c -> SignatureJutsu.cloud(c, 12.0, 18.0f, 6324400, SoundEvents.f_12541_, new MobEffectInstance(MobEffects.f_19597_, 80, 1)));
        m.put(Jutsu.SHAPESHIFTING, c -> CanonEffects.hide(c, 400, Effects.dust(10526896, 1.4f), SoundEvents.f_12052_));
        m.put(Jutsu.EXPLODING_WATER_COLLIDING_WAVE, c -> SignatureJutsu.cloud(c, 9.0, 14.0f, 3174592, SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.AIR_BULLETS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.VACUUM, 3, 2.4f, 6.0f, SoundEvents.f_12230_));
        m.put(Jutsu.GALE_PALM, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.AIR_PALM, 2.2f, 0.0f, SoundEvents.f_12230_) != null);
        m.put(Jutsu.DANCE_OF_THE_SHIKIGAMI, c -> SignatureJutsu.aura(c, 400, Effects.dust(15789798, 1.0f), SoundEvents.f_11713_, new MobEffectInstance(MobEffects.f_19591_, 400, 0), new MobEffectInstance(MobEffects.f_19603_, 400, 2), new MobEffectInstance(MobEffects.f_19596_, 400, 1)));
        m.put(Jutsu.PAPER_CHAKRAM, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.PAPER, 3, 2.6f, 8.0f, SoundEvents.f_12317_));
        m.put(Jutsu.PAPER_CLONE, c -> LoreJutsu.clones(c, "konan", 1, 3.0f * c.power(), 300));
        m.put(Jutsu.PAPER_DRIZZLE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.PAPER, 10, 2.2f, 22.0f, SoundEvents.f_11713_));
        m.put(Jutsu.PAPER_PERSON_OF_GOD, c -> SignatureJutsu.cloud(c, 10.0, 24.0f, 15789798, SoundEvents.f_11913_));
        m.put(Jutsu.PAPER_OCEAN, c -> SignatureJutsu.cloud(c, 12.0, 10.0f, 16316144, SoundEvents.f_11713_, new MobEffectInstance(MobEffects.f_19597_, 120, 3)));
        m.put(Jutsu.PILLAR_ENCIRCLEMENT, c -> CanonEffects.bind(c, 12.0, 100, 6.0f, 4227264, SoundEvents.f_11917_));
        m.put(Jutsu.WATER_SHARK_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WATER_SHARK, 1.8f, 0.0f, SoundEvents.f_11917_) != null);
        m.put(Jutsu.GREAT_SHARK_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WATER_SHARK, 1.4f, 0.0f, SoundEvents.f_11917_) != null);
        m.put(Jutsu.FIVE_FEEDING_SHARKS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_SHARK, 5, 1.8f, 18.0f, SoundEvents.f_11917_));
        m.put(Jutsu.THOUSAND_FEEDING_SHARKS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_SHARK, 14, 1.8f, 30.0f, SoundEvents.f_11917_));
        m.put(Jutsu.FOUR_SHARKS_RAIN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_SHARK, 4, 1.6f, 20.0f, SoundEvents.f_11917_));
        m.put(Jutsu.GREAT_EXPLODING_WATER_COLLIDING_WAVE, c -> SignatureJutsu.cloud(c, 14.0, 16.0f, 2648240, SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 120, 3)));
        m.put(Jutsu.SUBTERRANEAN_VOYAGE, c -> CanonEffects.hide(c, 200, Effects.dust(6969920, 1.4f), SoundEvents.f_11993_));
        // The third instance, f_19608_, lasts 500 ticks, 25 seconds, at level I.
        m.put(Jutsu.SAMEHADA_FUSION, c -> SignatureJutsu.aura(c, 500, Effects.dust(4219040, 1.6f), SoundEvents.f_11880_, new MobEffectInstance(MobEffects.f_19600_, 500, 2), new MobEffectInstance(MobEffects.f_19606_, 500, 1), new MobEffectInstance(MobEffects.f_19608_, 500, 0)));
        m.put(Jutsu.CLAY_C2_DRAGON, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.CLAY, 4, 1.6f, 14.0f, SoundEvents.f_11913_));
        // Its float, 60.0f, exceeds the float of every other cloud entry; there are no trailing
        // instances.
        m.put(Jutsu.CLAY_C0, c -> SignatureJutsu.cloud(c, 14.0, 60.0f, 16314592, SoundEvents.f_11913_));
        m.put(Jutsu.CLAY_CLONE, c -> LoreJutsu.clones(c, "deidara", 1, 4.0f * c.power(), 300));
        m.put(Jutsu.SUICIDE_BOMBING_CLONE, c -> SignatureJutsu.cloud(c, 6.0, 18.0f, 15784096, SoundEvents.f_11913_));
        m.put(Jutsu.EXPLOSIVE_CLAY_DOLLS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.CLAY, 6, 1.4f, 20.0f, SoundEvents.f_11913_));
        m.put(Jutsu.CLAY_BIRD_FLIGHT, c -> SignatureJutsu.aura(c, 600, Effects.dust(15789272, 1.0f), SoundEvents.f_12230_, new MobEffectInstance(MobEffects.f_19591_, 600, 0), new MobEffectInstance(MobEffects.f_19603_, 600, 3), new MobEffectInstance(MobEffects.f_19596_, 600, 1)));
        m.put(Jutsu.IWAGAKURE_KINJUTSU, c -> SignatureJutsu.aura(c, 400, Effects.dust(14207136, 1.0f), SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19600_, 400, 1)));
        // Uses the "sasori_puppet" id with count 4 and factor 6.0f, so a power of 2.0 gives 12.0.
        m.put(Jutsu.HUNDRED_PUPPETS, c -> LoreJutsu.clones(c, "sasori_puppet", 4, 6.0f * c.power(), 500));
        m.put(Jutsu.EIGHT_WAVES_OF_NEEDLES, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 14, 2.6f, 30.0f, SoundEvents.f_11687_, new MobEffectInstance(MobEffects.f_19614_, 120, 1)));
        m.put(Jutsu.PROSTHETIC_ARM_SENBON, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 6, 2.8f, 10.0f, SoundEvents.f_11687_, new MobEffectInstance(MobEffects.f_19614_, 80, 1)));
        m.put(Jutsu.THOUSAND_HANDS_MANIPULATION, c -> TaijutsuJutsu.barrage(c, 8, 3.0f, 14.0f));
        m.put(Jutsu.MEMORY_CONCEALING_SAND, c -> LoreJutsu.mindControl(c, 200, 13148264));
        m.put(Jutsu.HIRUKO_TAIL, c -> SignatureJutsu.strike(c, 7.0, 14.0f, 6969920, SoundEvents.f_12514_, new MobEffectInstance(MobEffects.f_19614_, 160, 2)));
        m.put(Jutsu.SCORPION_CORE_THREADS, c -> CanonEffects.pull(c, 16.0, 6.0f, 8438000, SoundEvents.f_11941_));
        m.put(Jutsu.KAKUZU_EARTH_SPEAR, c -> SignatureJutsu.aura(c, 300, Effects.dust(3816000, 1.2f), SoundEvents.f_12447_, new MobEffectInstance(MobEffects.f_19606_, 300, 3), new MobEffectInstance(MobEffects.f_19597_, 300, 0)));
        m.put(Jutsu.INTELLIGENT_HARD_WORK, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIRE_DRAGON, 2, 3, 1.4f, 10.0f, SoundEvents.f_11705_));
        m.put(Jutsu.PRESSURE_DAMAGE, c -> SignatureJutsu.cloud(c, 10.0, 20.0f, 13164760, SoundEvents.f_12230_, new MobEffectInstance(MobEffects.f_19597_, 40, 1)));
        m.put(Jutsu.STRANGE_MASK_EXPLODING_FLAME, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIREBALL, 1.6f, 0.0f, SoundEvents.f_11705_) != null);
        m.put(Jutsu.EVENT_RECORDING, c -> CanonEffects.sense(c, 48.0, 600, 2763312));
        m.put(Jutsu.MAYFLY, c -> CanonEffects.hide(c, 400, Effects.dust(2105380, 1.4f), SoundEvents.f_11993_));
        m.put(Jutsu.HIDING_WITH_CAMOUFLAGE, c -> CanonEffects.hide(c, 300, Effects.dust(6978144, 1.4f), SoundEvents.f_12052_));
        m.put(Jutsu.PROJECTION, c -> CanonEffects.sense(c, 60.0, 300, 4210762));
        m.put(Jutsu.TEMPORARY_PARALYSIS, c -> CanonEffects.bind(c, 10.0, 80, 2.0f, 5259338, SoundEvents.f_215762_));
        m.put(Jutsu.YOMOTSU_HIRASAKA, c -> CanonEffects.blink(c, 22.0, 18.0f, 9466048, SoundEvents.f_11852_));
        m.put(Jutsu.BLACK_ZETSU_POSSESSION, c -> LoreJutsu.mindControl(c, 200, 1579036));
        m.put(Jutsu.EIGHT_BRANCHES, c -> SignatureJutsu.strike(c, 9.0, 30.0f, 15263968, SoundEvents.f_12363_, new MobEffectInstance(MobEffects.f_19614_, 120, 1)));
        // volleyWith with the SNAKE kind, int 12 and 30.0f.
        m.put(Jutsu.TEN_THOUSAND_SNAKES, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.SNAKE, 12, 1.8f, 30.0f, SoundEvents.f_12388_));
        m.put(Jutsu.MANY_SHADOW_SNAKE_HANDS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.SNAKE, 6, 2.0f, 16.0f, SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19614_, 60, 1)));
        m.put(Jutsu.FOUR_BLACK_SNAKES, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.SNAKE, 4, 1.8f, 10.0f, SoundEvents.f_12388_));
        m.put(Jutsu.SLITHERING_SNAKE_MODE, c -> SignatureJutsu.aura(c, 500, Effects.dust(15263968, 1.4f), SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19596_, 500, 2), new MobEffectInstance(MobEffects.f_19606_, 500, 1), new MobEffectInstance(MobEffects.f_19605_, 500, 0)));
        m.put(Jutsu.SOFT_PHYSIQUE_MODIFICATION, c -> CanonEffects.pull(c, 14.0, 8.0f, 14209216, SoundEvents.f_12388_));
        m.put(Jutsu.SNAKE_MOUTH_BIND, c -> CanonEffects.bind(c, 10.0, 120, 8.0f, 9071258, SoundEvents.f_12388_));
        m.put(Jutsu.SNAKE_RECONNECTION, c -> LoreJutsu.heal(c, 0.4f, 200, 1));
        m.put(Jutsu.SELF_HEALING, c -> LoreJutsu.heal(c, 0.3f, 160, 1));
        m.put(Jutsu.TRIPLE_RASHOMON, c -> CanonEffects.barrier(c, 4.0, 300, 9058874));
        m.put(Jutsu.KUSANAGI_LONGSWORD, c -> SignatureJutsu.strike(c, 14.0, 22.0f, 14212320, SoundEvents.f_12520_));
        m.put(Jutsu.VANISHING_FACIAL_COPY, c -> CanonEffects.hide(c, 400, Effects.dust(13154472, 1.4f), SoundEvents.f_12052_));
        m.put(Jutsu.CASUALTY_PUPPET, c -> LoreJutsu.clones(c, "sound_ninja", 2, 4.0f * c.power(), 400));
        m.put(Jutsu.WHITE_SNAKE_POSSESSION, c -> LoreJutsu.mindControl(c, 220, 15790312));
        m.put(Jutsu.SUMMON_MANDA, c -> SignatureJutsu.strike(c, 9.0, 28.0f, 9064608, SoundEvents.f_12363_, new MobEffectInstance(MobEffects.f_19614_, 100, 1)));
        m.put(Jutsu.UNDERWORLD_TURNOVER, c -> CanonEffects.blink(c, 24.0, 10.0f, 6965898, SoundEvents.f_11852_));
        m.put(Jutsu.YIN_HEALING_WOUND_DESTRUCTION, c -> LoreJutsu.heal(c, 0.5f, 240, 2));
        m.put(Jutsu.DEAD_SOUL, c -> LoreJutsu.mindControl(c, 220, 6982256));
        m.put(Jutsu.BODY_FLUID_SHEDDING, c -> CanonEffects.hide(c, 160, ParticleTypes.f_123753_, SoundEvents.f_12388_));
        m.put(Jutsu.INORGANIC_REINCARNATION, c -> ClanJutsu.spikeField(c, 7.0, 18.0f, Blocks.f_50069_, SoundEvents.f_12442_));
        m.put(Jutsu.WHITE_RAGE, c -> SignatureJutsu.cloud(c, 10.0, 16.0f, 15790312, SoundEvents.f_215771_, new MobEffectInstance(MobEffects.f_19604_, 120, 0), new MobEffectInstance(MobEffects.f_19597_, 80, 2)));
        m.put(Jutsu.WHITE_SNAKE_SAGE_MODE, c -> SignatureJutsu.aura(c, 600, Effects.dust(15263984, 1.6f), SoundEvents.f_11739_, new MobEffectInstance(MobEffects.f_19600_, 600, 2), new MobEffectInstance(MobEffects.f_19606_, 600, 2), new MobEffectInstance(MobEffects.f_19605_, 600, 1)));
        m.put(Jutsu.STRANGE_TRANSMISSION, c -> CanonEffects.sense(c, 60.0, 400, 8030832));
        m.put(Jutsu.CHAKRA_ABSORBING_SNAKES, c -> SignatureJutsu.strike(c, 10.0, 10.0f, 8429680, SoundEvents.f_12388_, new MobEffectInstance(MobEffects.f_19613_, 160, 1)));
        m.put(Jutsu.CHAKRA_DRAINING_SEAL, SignatureJutsu::seal);
        m.put(Jutsu.CLONE_SNAKES, c -> LoreJutsu.clones(c, "kabuto_yakushi", 1, 3.0f * c.power(), 300));
        m.put(Jutsu.EARTH_SHORE_RETURN, c -> CanonEffects.barrier(c, 3.0, 160, 9072720));
        m.put(Jutsu.TWIN_DEMONS, c -> TaijutsuJutsu.barrage(c, 6, 3.0f, 12.0f));
        m.put(Jutsu.DANCE_OF_THE_CAMELLIA, c -> SignatureJutsu.strike(c, 4.5, 16.0f, 15789280, SoundEvents.f_12313_));
        m.put(Jutsu.DANCE_OF_THE_WILLOW, c -> TaijutsuJutsu.barrage(c, 6, 3.0f, 12.0f));
        m.put(Jutsu.DANCE_OF_THE_CLEMATIS_VINE, c -> CanonEffects.pull(c, 16.0, 10.0f, 15261900, SoundEvents.f_11708_));
        m.put(Jutsu.DANCE_OF_THE_CLEMATIS_FLOWER, c -> SignatureJutsu.strike(c, 5.0, 30.0f, 16051936, SoundEvents.f_11708_));
        m.put(Jutsu.TEN_FINGER_DRILLING_BULLETS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.BONE, 10, 2.6f, 14.0f, SoundEvents.f_11708_));
        m.put(Jutsu.CURSED_SEAL_OF_EARTH, c -> SignatureJutsu.aura(c, 500, Effects.dust(3811872, 1.4f), SoundEvents.f_12554_, new MobEffectInstance(MobEffects.f_19600_, 500, 2), new MobEffectInstance(MobEffects.f_19596_, 500, 1), new MobEffectInstance(MobEffects.f_19606_, 500, 1)));
        m.put(Jutsu.SOUND_FOUR_CURSED_SEALS, c -> SignatureJutsu.aura(c, 400, Effects.dust(2759210, 1.2f), SoundEvents.f_12554_, new MobEffectInstance(MobEffects.f_19600_, 400, 1), new MobEffectInstance(MobEffects.f_19596_, 400, 1)));
        m.put(Jutsu.BARRIER_METHOD_FORMATION, c -> CanonEffects.barrier(c, 5.0, 240, 9068720));
        m.put(Jutsu.FOUR_BLACK_FOGS, c -> SignatureJutsu.cloud(c, 8.0, 2.0f, 1579036, SoundEvents.f_11937_, new MobEffectInstance(MobEffects.f_19610_, 120, 0), new MobEffectInstance(MobEffects.f_216964_, 120, 0)));
        m.put(Jutsu.ARHAT_FIST, c -> TaijutsuJutsu.barrage(c, 5, 3.0f, 12.0f));
        m.put(Jutsu.EARTH_PRISON_DOME, c -> CanonEffects.bind(c, 10.0, 160, 4.0f, 8022608, SoundEvents.f_12447_));
        m.put(Jutsu.EARTH_MAUSOLEUM_DUMPLING, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.ROD, 1.2f, 0.0f, SoundEvents.f_12442_) != null);
        m.put(Jutsu.SPIDER_STICKING_SPIT, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIME, 2.0f, 0.0f, SoundEvents.f_12388_) != null);
        m.put(Jutsu.SPIDER_BIND, c -> CanonEffects.bind(c, 14.0, 120, 4.0f, 15790312, SoundEvents.f_12642_));
        m.put(Jutsu.SPIDER_WEB_AREA, c -> SignatureJutsu.cloud(c, 8.0, 2.0f, 16053484, SoundEvents.f_12642_, new MobEffectInstance(MobEffects.f_19597_, 160, 3)));
        m.put(Jutsu.SPIDER_WEB_FLOWER, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 6, 2.0f, 18.0f, SoundEvents.f_12642_, new MobEffectInstance(MobEffects.f_19597_, 80, 2)));
        m.put(Jutsu.SPIDER_WEB_UNROLLING, c -> CanonEffects.barrier(c, 4.0, 200, 15790312));
        m.put(Jutsu.SPIDER_COCOON, c -> CanonEffects.bind(c, 10.0, 160, 2.0f, 16052448, SoundEvents.f_12642_));
        m.put(Jutsu.RAIN_OF_SPIDERS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 10, 1.4f, 30.0f, SoundEvents.f_12432_, new MobEffectInstance(MobEffects.f_19614_, 80, 1)));
        m.put(Jutsu.ARMOUR_OF_STICKY_GOLD, c -> SignatureJutsu.aura(c, 400, Effects.dust(15253568, 1.0f), SoundEvents.f_144243_, new MobEffectInstance(MobEffects.f_19606_, 400, 2)));
        m.put(Jutsu.SUMMON_KYODAIGUMO, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 8, 1.4f, 30.0f, SoundEvents.f_12432_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.MULTIPLE_CONNECTED_FISTS, c -> TaijutsuJutsu.barrage(c, 6, 3.0f, 10.0f));
        m.put(Jutsu.MULTIPLE_CONNECTED_FEET, c -> TaijutsuJutsu.barrage(c, 5, 3.0f, 12.0f));
        m.put(Jutsu.MULTIPLE_CONNECTED_WHIRLWINDS, c -> LeafClanJutsu.pathDash(c, 14.0f, 8.0, Effects.dust(11565192, 1.4f), true, SoundEvents.f_12317_));
        m.put(Jutsu.PARASITE_DEMON_DEMOLITION, c -> SignatureJutsu.strike(c, 3.5, 10.0f, 6957626, SoundEvents.f_12554_, new MobEffectInstance(MobEffects.f_19615_, 160, 1)));
        m.put(Jutsu.DARK_SEALING_METHOD, SignatureJutsu::seal);
        m.put(Jutsu.ILLUSIONARY_WARRIORS_MELODY, c -> LoreJutsu.genjutsu(c, 160, 2, false));
        m.put(Jutsu.SUMMON_DOKI, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 3, 1.4f, 20.0f, SoundEvents.f_12363_));
        m.put(Jutsu.REVOLT_OF_THE_DEMON_WORLD, c -> SignatureJutsu.cloud(c, 8.0, 14.0f, 6957674, SoundEvents.f_12554_, new MobEffectInstance(MobEffects.f_19615_, 100, 1)));
        m.put(Jutsu.RESONATING_ECHO_DRILL, c -> SignatureJutsu.strike(c, 4.5, 12.0f, 10528944, SoundEvents.f_215771_, new MobEffectInstance(MobEffects.f_19604_, 120, 0)));
        m.put(Jutsu.PISTON_FIST, c -> SignatureJutsu.strike(c, 5.0, 20.0f, 13660224, SoundEvents.f_12312_));
        m.put(Jutsu.PISTON_FIST_STYLE_ONE, c -> SignatureJutsu.strike(c, 6.0, 30.0f, 12607536, SoundEvents.f_12312_));
        m.put(Jutsu.BROADAXE, c -> SignatureJutsu.strike(c, 5.0, 22.0f, 10506288, SoundEvents.f_12317_));
        m.put(Jutsu.JET_BOOSTER_JUMP, c -> LeafClanJutsu.pathDash(c, 14.0f, 14.0, ParticleTypes.f_123744_, false, SoundEvents.f_11874_));
        m.put(Jutsu.MULTIPLE_LOTUS_CANNONS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 10, 2.4f, 20.0f, SoundEvents.f_11874_));
        // CELL_REGEN_ABSORPTION calls heal and CELL_REGEN_EJECTION on the next line calls healAll,
        // so the pair uses different helpers.
        m.put(Jutsu.CELL_REGEN_ABSORPTION, c -> LoreJutsu.heal(c, 0.4f, 200, 1));
        m.put(Jutsu.CELL_REGEN_EJECTION, c -> CanonEffects.healAll(c, 6.0, 0.4f, 14721136));
        m.put(Jutsu.JUGO_CURSED_TRANSFORMATION, c -> SignatureJutsu.aura(c, 500, Effects.dust(9058848, 1.6f), SoundEvents.f_215769_, new MobEffectInstance(MobEffects.f_19600_, 500, 3), new MobEffectInstance(MobEffects.f_19606_, 500, 1)));
        m.put(Jutsu.MINDS_EYE_OF_THE_KAGURA, c -> CanonEffects.sense(c, 80.0, 600, 14696528));
        m.put(Jutsu.TIGHT_BINDING_GOLDEN_CHAIN, c -> CanonEffects.bind(c, 16.0, 180, 6.0f, 15253568, SoundEvents.f_11745_));
        m.put(Jutsu.SUMMON_IRON_MAIDEN, c -> CanonEffects.bind(c, 10.0, 120, 10.0f, 6974066, SoundEvents.f_12055_));
        m.put(Jutsu.SUMMON_TORTURE_CHAMBER, c -> LoreJutsu.genjutsu(c, 200, 2, false));
        // Uses the "white_zetsu" id with count 2 and factor 3.0f.
        m.put(Jutsu.PARASITE_CLONE, c -> LoreJutsu.clones(c, "white_zetsu", 2, 3.0f * c.power(), 400));
        m.put(Jutsu.OBJECT_MANIPULATION, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 6, 2.2f, 18.0f, SoundEvents.f_12520_));
        m.put(Jutsu.SHIN_SPACE_TIME, c -> CanonEffects.blink(c, 18.0, 12.0f, 12591136, SoundEvents.f_11852_));
        m.put(Jutsu.EIGHTY_GODS_VACUUM_ATTACK, c -> TaijutsuJutsu.barrage(c, 8, 4.0f, 16.0f));
        m.put(Jutsu.EXPANSIVE_TRUTH_SEEKING_BALL, c -> SignatureJutsu.cloud(c, 10.0, 30.0f, 1052692, SoundEvents.f_215771_, new MobEffectInstance(MobEffects.f_19615_, 100, 1)));
        m.put(Jutsu.GOD_NATIVITY_OF_A_WORLD_OF_TREES, c -> CanonEffects.bind(c, 24.0, 200, 4.0f, 6979648, SoundEvents.f_12630_));
        m.put(Jutsu.HAIR_BINDING, c -> CanonEffects.bind(c, 12.0, 100, 4.0f, 15261936, SoundEvents.f_12642_));
        m.put(Jutsu.HEAVENLY_ICE_CHAMBER, c -> SignatureJutsu.cloud(c, 9.0, 12.0f, 12116216, SoundEvents.f_11983_, new MobEffectInstance(MobEffects.f_19597_, 200, 4)));
        m.put(Jutsu.RABBIT_HAIR_NEEDLE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.BONE, 12, 2.6f, 16.0f, SoundEvents.f_11687_));
        m.put(Jutsu.WILL_MATERIALISATION, c -> SignatureJutsu.aura(c, 400, Effects.dust(14207216, 1.4f), SoundEvents.f_11739_, new MobEffectInstance(MobEffects.f_19606_, 400, 2), new MobEffectInstance(MobEffects.f_19605_, 400, 1)));
        m.put(Jutsu.CREATION_OF_ALL_THINGS, c -> CanonEffects.healAll(c, 10.0, 0.5f, 15788224));
        m.put(Jutsu.DEVA_PATH, c -> SignatureJutsu.cloud(c, 7.0, 14.0f, 13148400, SoundEvents.f_215771_, new MobEffectInstance(MobEffects.f_19613_, 80, 1)));
        m.put(Jutsu.DRILLING_HAND_SAGE_LIGHTNING, c -> SignatureJutsu.strike(c, 5.0, 30.0f, 16314528, SoundEvents.f_12089_));
        // blink with 0.0f as its float, as in OTSUTSUKI_TELEPORTATION.
        m.put(Jutsu.TELEPORTATION_SEAL, c -> CanonEffects.blink(c, 24.0, 0.0f, 14737656, SoundEvents.f_11852_));
        m.put(Jutsu.DESTRUCTIVE_JINRAI, c -> BasicJutsu.lightningDash(c, 28.0f, 16.0));
        m.put(Jutsu.HINOKAGUTSUCHI, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.6f, 0.0f, SoundEvents.f_11705_) != null);
        m.put(Jutsu.LIGHTNING_FLASH_PALM, c -> SignatureJutsu.strike(c, 6.0, 18.0f, 10518783, SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19597_, 40, 2)));
        m.put(Jutsu.AMENOMIHASHIRA, c -> TaijutsuJutsu.groundPunch(c, 7.0, 32.0f));
        m.put(Jutsu.BIG_TRUTH_SEEKING_BALL, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.TRUTH, 1.2f, 0.0f, SoundEvents.f_215771_) != null);
        m.put(Jutsu.FIERCE_ATTACK_WIND_SPHERE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.VACUUM, 2.0f, 0.0f, SoundEvents.f_12230_) != null);
        m.put(Jutsu.HANDS_OF_BONDS, c -> TaijutsuJutsu.barrage(c, 10, 3.0f, 18.0f));
        m.put(Jutsu.SIX_PATHS_KUNITSUKAMI, c -> SignatureJutsu.aura(c, 600, Effects.dust(16293952, 1.4f), SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19600_, 600, 3), new MobEffectInstance(MobEffects.f_19606_, 600, 2)));
        m.put(Jutsu.SWIFT_WIND_WALL, c -> CanonEffects.barrier(c, 5.0, 200, 13695208));
        // cloud with 14.0 and 40.0f, second only to CLAY_C0 in float.
        m.put(Jutsu.GOLDEN_WHEEL_REINCARNATION_EXPLOSION, c -> SignatureJutsu.cloud(c, 14.0, 40.0f, 16306272, SoundEvents.f_11913_));
        m.put(Jutsu.LOCALISED_REINCARNATION_EXPLOSION, c -> SignatureJutsu.strike(c, 20.0, 26.0f, 8433912, SoundEvents.f_11913_));
        m.put(Jutsu.PUPPET_REINCARNATION, c -> LoreJutsu.clones(c, "toneri_otsutsuki", 2, 4.0f * c.power(), 400));
        m.put(Jutsu.PUPPET_CURSING_SPHERE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.TRUTH, 1.4f, 0.0f, SoundEvents.f_11862_) != null);
        m.put(Jutsu.SILVER_WHEEL_REINCARNATION_EXPLOSION, c -> SignatureJutsu.cloud(c, 10.0, 30.0f, 13687024, SoundEvents.f_11913_));
        m.put(Jutsu.TENSEIGAN_CHAKRA_MODE, c -> SignatureJutsu.aura(c, 600, Effects.dust(9488632, 1.4f), SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19600_, 600, 2), new MobEffectInstance(MobEffects.f_19606_, 600, 2), new MobEffectInstance(MobEffects.f_19596_, 600, 1)));
        m.put(Jutsu.CAGED_HEAT_ARSON_PRISON, c -> SignatureJutsu.cloud(c, 8.0, 22.0f, 15753248, SoundEvents.f_11705_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.CHAKRA_EDIBLE_CREATION, c -> LoreJutsu.heal(c, 0.6f, 200, 2));
        m.put(Jutsu.DEEP_CRIMSON_SPIRAL, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LAVA, 1.8f, 0.0f, SoundEvents.f_11705_) != null);
        m.put(Jutsu.BLAZE_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.8f, 0.0f, SoundEvents.f_11705_) != null);
        m.put(Jutsu.FLASH_SLICE, c -> LeafClanJutsu.pathDash(c, 22.0f, 14.0, Effects.dust(15263992, 1.4f), false, SoundEvents.f_12317_));
        m.put(Jutsu.INUKAITAKERUNOMIKOTO, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIREBALL, 3, 3, 1.6f, 12.0f, SoundEvents.f_12363_));
        m.put(Jutsu.POWERFUL_BREATH, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIGHTNING, 2.4f, 0.0f, SoundEvents.f_12090_) != null);
        m.put(Jutsu.METEORITE_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.MONKEY_ROCK, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.LAVA, 4, 1.6f, 14.0f, SoundEvents.f_12442_));
        m.put(Jutsu.PHEASANT_HUNTER, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 5, 2.6f, 10.0f, SoundEvents.f_11687_));
        m.put(Jutsu.WATER_BULLET_ORCA, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WATER_SHARK, 1.8f, 0.0f, SoundEvents.f_11917_) != null);
        m.put(Jutsu.TORRENT_BULLET, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 6, 2.4f, 10.0f, SoundEvents.f_11917_));
        m.put(Jutsu.TAKAMIMUSUBINOKAMI, c -> SignatureJutsu.aura(c, 600, Effects.dust(13641768, 1.4f), SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19600_, 600, 3), new MobEffectInstance(MobEffects.f_19596_, 600, 2)));
        // blink with 30.0 and 0.0f.
        m.put(Jutsu.OTSUTSUKI_TELEPORTATION, c -> CanonEffects.blink(c, 30.0, 0.0f, 3156040, SoundEvents.f_11852_));
        m.put(Jutsu.AMANOHABAYA, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 3, 2.8f, 6.0f, SoundEvents.f_12520_));
        m.put(Jutsu.FURIOUS_SMELTING, c -> SignatureJutsu.strike(c, 6.0, 26.0f, 14198880, SoundEvents.f_11668_));
        m.put(Jutsu.ODACHI_MOW_DOWN, c -> LeafClanJutsu.pathDash(c, 26.0f, 10.0, Effects.dust(12097648, 1.4f), true, SoundEvents.f_12317_));
        m.put(Jutsu.AMENOSUBARUBOSHINOMIKOTO, c -> CanonEffects.pull(c, 20.0, 10.0f, 9097456, SoundEvents.f_11941_));
        m.put(Jutsu.AMENOSUBARU_GYOKKO, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 8, 2.6f, 18.0f, SoundEvents.f_12520_));
        m.put(Jutsu.AMENOSUBARU_RYUGU, c -> SignatureJutsu.cloud(c, 8.0, 20.0f, 5812448, SoundEvents.f_12521_, new MobEffectInstance(MobEffects.f_19597_, 60, 2)));
        m.put(Jutsu.EARTH_CORRIDOR, c -> ClanJutsu.spikeField(c, 6.0, 14.0f, Blocks.f_50069_, SoundEvents.f_12442_));
        m.put(Jutsu.ORIGAMI_REPLACEMENT, c -> CanonEffects.hide(c, 120, Effects.dust(15786176, 1.4f), SoundEvents.f_11713_));
        m.put(Jutsu.TEMPORAL_REWIND, c -> LoreJutsu.heal(c, 0.5f, 60, 1));
        m.put(Jutsu.BLACK_HOLY_HAMMER, c -> TaijutsuJutsu.groundPunch(c, 6.0, 30.0f));
        m.put(Jutsu.DAIHAKOTEN, c -> CanonEffects.barrier(c, 6.0, 160, 3813936));
        m.put(Jutsu.DAIKOKUTEN_DIVINE_DESCENT, c -> SignatureJutsu.cloud(c, 8.0, 34.0f, 5917242, SoundEvents.f_11668_));
        m.put(Jutsu.DAIKOKUTEN_FALLING_STAR, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 5, 1.6f, 16.0f, SoundEvents.f_11668_));
        m.put(Jutsu.DAIKOKUTEN_KARMA_FLAME, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIREBALL, 4, 3, 1.6f, 16.0f, SoundEvents.f_11705_));
        m.put(Jutsu.SUKUNAHIKONA_TWIN_CRASH, c -> SignatureJutsu.strike(c, 7.0, 32.0f, 6969416, SoundEvents.f_11668_));
        m.put(Jutsu.GENJUTSU_COMMUNICATION, c -> CanonEffects.sense(c, 60.0, 600, 10107584));
        m.put(Jutsu.INSTANT_EARTH_BURIAL, c -> ClanJutsu.spikeField(c, 7.0, 22.0f, Blocks.f_50493_, SoundEvents.f_11993_));
        m.put(Jutsu.LACQUER_BLOOM, c -> ClanJutsu.spikeField(c, 7.0, 26.0f, Blocks.f_50730_, SoundEvents.f_12442_));
        m.put(Jutsu.PIERCING_FUNERAL_FOOT, c -> SignatureJutsu.strike(c, 5.0, 28.0f, 14207152, SoundEvents.f_12316_));
        m.put(Jutsu.SUKUNAHIKONA_INSTANT_APPEARANCE, c -> CanonEffects.blink(c, 20.0, 24.0f, 3816004, SoundEvents.f_11852_));
        m.put(Jutsu.SUKUNAHIKONA_RAIN_OF_EARLY_SUMMER, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 14, 2.4f, 30.0f, SoundEvents.f_11687_));
        m.put(Jutsu.SUKUNAHIKONA_RAPID_SUCCESSION, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.ROD, 8, 2.8f, 12.0f, SoundEvents.f_12520_));
        m.put(Jutsu.DAIKOKUTEN_COLLAPSE, c -> SignatureJutsu.cloud(c, 7.0, 28.0f, 4866104, SoundEvents.f_11668_));
        m.put(Jutsu.SOARING_FLAME_BULLET, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIREBALL, 1.8f, 0.0f, SoundEvents.f_11705_) != null);
        m.put(Jutsu.KAMA_DISCHARGE, c -> KekkeiGenkaiJutsu.laser(c, 1, 26.0f));
        m.put(Jutsu.KAMA_GREAT_BURIAL_WAVE, c -> SignatureJutsu.cloud(c, 9.0, 24.0f, 2763312, SoundEvents.f_215771_));
        m.put(Jutsu.REVERSE_SCALE, c -> SignatureJutsu.strike(c, 5.0, 18.0f, 3815994, SoundEvents.f_12314_));
        m.put(Jutsu.REVOLVING_BLADE_DANCE, c -> LeafClanJutsu.pathDash(c, 18.0f, 10.0, Effects.dust(4210762, 1.4f), true, SoundEvents.f_12317_));
        m.put(Jutsu.SCALE_FRAGMENT, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.BONE, 6, 2.4f, 14.0f, SoundEvents.f_11687_));
        m.put(Jutsu.SHAPE_TRANSFORMATION_STRIKE, c -> SignatureJutsu.strike(c, 6.0, 20.0f, 2763314, SoundEvents.f_12316_));
        m.put(Jutsu.THORN_EXPLOSION, c -> ClanJutsu.spikeField(c, 6.0, 20.0f, Blocks.f_50505_, SoundEvents.f_12442_));
        m.put(Jutsu.TRACKING_CRIMSON_BULLET, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.LAVA, 4, 2.0f, 12.0f, SoundEvents.f_11705_));
        m.put(Jutsu.VIOLENT_ARM, c -> SignatureJutsu.strike(c, 6.0, 22.0f, 3813944, SoundEvents.f_12057_));
        m.put(Jutsu.DESTRUCTION_BEAM, c -> KekkeiGenkaiJutsu.laser(c, 1, 26.0f));
        m.put(Jutsu.GREAT_CRUSHING_FUNERAL, c -> TaijutsuJutsu.groundPunch(c, 6.0, 26.0f));
        m.put(Jutsu.RISING_THORN, c -> ClanJutsu.spikeField(c, 5.0, 18.0f, Blocks.f_50069_, SoundEvents.f_12442_));
        m.put(Jutsu.RUNWAY_BOOSTER, c -> LeafClanJutsu.pathDash(c, 16.0f, 18.0, Effects.dust(16298048, 1.4f), false, SoundEvents.f_11932_));
        m.put(Jutsu.SELF_DESTRUCTION, c -> SignatureJutsu.cloud(c, 8.0, 34.0f, 16289848, SoundEvents.f_11913_));
        m.put(Jutsu.DARK_CLOUD, c -> SignatureJutsu.cloud(c, 7.0, 8.0f, 3807818, SoundEvents.f_11862_, new MobEffectInstance(MobEffects.f_19614_, 140, 1), new MobEffectInstance(MobEffects.f_19610_, 60, 0)));
        m.put(Jutsu.PLANET_BRANDING_BLAST, c -> SignatureJutsu.cloud(c, 9.0, 30.0f, 14698520, SoundEvents.f_12032_, new MobEffectInstance(MobEffects.f_19597_, 60, 1)));
        m.put(Jutsu.IMPALING_SPEAR_TREE, c -> ClanJutsu.spikeField(c, 8.0, 24.0f, Blocks.f_49999_, SoundEvents.f_12630_));
        // Fires the BEAST_BOMB kind through shoot at 2.6f, where CONTINUOUS_TAILED_BEAST_BALLS
        // fires the same kind through volleyWith.
        m.put(Jutsu.MINI_TAILED_BEAST_BALL_SNIPER, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.BEAST_BOMB, 2.6f, 0.0f, SoundEvents.f_215771_) != null);
        m.put(Jutsu.REFLECTION, c -> CanonEffects.barrier(c, 3.0, 200, 15790328));
        m.put(Jutsu.FLAME_ATTACK, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIREBALL, 4, 3, 1.6f, 12.0f, SoundEvents.f_11705_));
        m.put(Jutsu.FIVE_FIRE_GODS_FAN, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.FIRE_DRAGON, 5, 3, 1.8f, 30.0f, SoundEvents.f_11705_));
        m.put(Jutsu.FROG_SUPPRESSION, c -> CanonEffects.bind(c, 12.0, 160, 6.0f, 10139720, SoundEvents.f_11745_));
        m.put(Jutsu.TRUE_FIRE_FLAMING_MOUNTAIN, c -> SignatureJutsu.cloud(c, 10.0, 30.0f, 16273440, SoundEvents.f_11705_, new MobEffectInstance(MobEffects.f_19615_, 80, 1)));
        // Uses the "koji_kashin" id with count 4 and factor 6.0f.
        m.put(Jutsu.TEN_DIRECTIONS, c -> LoreJutsu.clones(c, "koji_kashin", 4, 6.0f * c.power(), 300));
        m.put(Jutsu.TOAD_SMOKE, c -> CanonEffects.hide(c, 160, Effects.dust(10526864, 1.4f), SoundEvents.f_11937_));
        m.put(Jutsu.TOAD_SPYING, c -> CanonEffects.sense(c, 50.0, 600, 9084992));
        m.put(Jutsu.TRUE_FIRE_OF_SAMADHI, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 2.2f, 0.0f, SoundEvents.f_11705_) != null);
        m.put(Jutsu.BORUTO_STREAM, c -> TaijutsuJutsu.barrage(c, 6, 3.0f, 14.0f));
        // COMPRESSION_RASENGAN passes false and SUPER_COMPRESSION_RASENGAN on the next line passes
        // true, the only difference between the two.
        m.put(Jutsu.COMPRESSION_RASENGAN, c -> BasicJutsu.rasengan(c, false));
        m.put(Jutsu.SUPER_COMPRESSION_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.LIGHTNING_BALL_SHURIKEN, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.LIGHTNING, 4, 2.4f, 14.0f, SoundEvents.f_12089_));
        m.put(Jutsu.KARMA_SEAL, c -> SignatureJutsu.aura(c, 400, Effects.dust(1710626, 1.4f), SoundEvents.f_11739_, new MobEffectInstance(MobEffects.f_19600_, 400, 2), new MobEffectInstance(MobEffects.f_19596_, 400, 1)));
        m.put(Jutsu.THUNDERCLAP_ARROW, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIGHTNING, 2.6f, 0.0f, SoundEvents.f_12090_) != null);
        m.put(Jutsu.THUNDERCLAP_WAVE, c -> SignatureJutsu.cloud(c, 7.0, 16.0f, 12114175, SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19597_, 40, 2)));
        m.put(Jutsu.RASENGAN_UNISON, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.STUDENT_TEACHER_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.SURGING_SEA, c -> SignatureJutsu.cloud(c, 6.0, 10.0f, 3707104, SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 60, 1)));
        m.put(Jutsu.LIGHTNING_BALL, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIGHTNING, 2.0f, 0.0f, SoundEvents.f_12089_) != null);
        m.put(Jutsu.BANQUET_OF_LIGHTNING, c -> SignatureJutsu.cloud(c, 8.0, 22.0f, 7903472, SoundEvents.f_12090_));
        m.put(Jutsu.LIGHTNING_STRIKE_ARMOUR, c -> SignatureJutsu.aura(c, 400, Effects.dust(10010879, 1.4f), SoundEvents.f_11736_, new MobEffectInstance(MobEffects.f_19596_, 400, 2), new MobEffectInstance(MobEffects.f_19600_, 400, 1)));
        m.put(Jutsu.OHIRUME, c -> LoreJutsu.genjutsu(c, 180, 2, false));
        m.put(Jutsu.GREAT_SNAKE_THRUST, c -> SignatureJutsu.strike(c, 7.0, 18.0f, 12114152, SoundEvents.f_12316_));
        m.put(Jutsu.HIDDEN_SHADOW_SNAKE_BURIAL, c -> CanonEffects.bind(c, 12.0, 100, 6.0f, 10008776, SoundEvents.f_12388_));
        m.put(Jutsu.HIDDEN_SHADOW_WILD_SNAKE_HANDS, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.SNAKE, 6, 2.0f, 18.0f, SoundEvents.f_12388_));
        m.put(Jutsu.SNAKE_LIGHTNING, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIGHTNING, 2.2f, 0.0f, SoundEvents.f_12089_) != null);
        m.put(Jutsu.LIGHTNING_STRIKE, c -> SignatureJutsu.strike(c, 5.0, 14.0f, 11591928, SoundEvents.f_12089_));
        m.put(Jutsu.SAGE_GREAT_SNAKE_LIGHTNING, c -> SignatureJutsu.cloud(c, 9.0, 26.0f, 8966376, SoundEvents.f_12090_));
        m.put(Jutsu.SNAKE_SPYING, c -> CanonEffects.sense(c, 40.0, 600, 7905456));
        m.put(Jutsu.NET_SHADOW_PARALYSIS, c -> CanonEffects.bind(c, 14.0, 120, 2.0f, 1579036, SoundEvents.f_144212_));
        m.put(Jutsu.SHADOW_CAGE, c -> CanonEffects.bind(c, 12.0, 140, 4.0f, 2105380, SoundEvents.f_144212_));
        m.put(Jutsu.CHAKRA_LOCK_ON, c -> CanonEffects.sense(c, 40.0, 400, 14739616));
        m.put(Jutsu.EMPTY_CRASH, c -> TaijutsuJutsu.groundPunch(c, 5.0, 20.0f));
        m.put(Jutsu.PARTIAL_MULTI_SIZE, c -> SignatureJutsu.strike(c, 6.0, 18.0f, 15777904, SoundEvents.f_12057_));
        m.put(Jutsu.GOZU_TENNO, c -> SignatureJutsu.cloud(c, 7.0, 18.0f, 6965898, SoundEvents.f_12363_, new MobEffectInstance(MobEffects.f_19613_, 80, 1)));
        m.put(Jutsu.WATER_SPIRIT_WAVE, c -> SignatureJutsu.cloud(c, 6.0, 10.0f, 5810408, SoundEvents.f_11917_, new MobEffectInstance(MobEffects.f_19597_, 40, 1)));
        m.put(Jutsu.MULTIPLE_WATER_SPIRIT_WAVE, c -> SignatureJutsu.volleyWith(c, JutsuProjectile.Kind.WATER_GUN, 5, 2.2f, 18.0f, SoundEvents.f_11917_));
        m.put(Jutsu.GHOST_FIRE, c -> LoreJutsu.genjutsu(c, 120, 1, false));
        // The last put: register then returns, and the caller's map holds every entry added above
        // together with whatever it held before.
        m.put(Jutsu.EIGHT_TRIGRAMS_VACUUM_PALM, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.AIR_PALM, 2.4f, 0.0f, SoundEvents.f_12230_) != null);
    }
}
