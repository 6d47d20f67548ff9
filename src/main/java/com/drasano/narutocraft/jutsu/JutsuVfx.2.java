package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.registry.GlowOptions;
import com.drasano.narutocraft.registry.ModParticles;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

/**
 * The visual choreography of a jutsu.
 *
 * <p>A cast's look is a {@link Spec}: a list of {@link Layer}s, each naming an
 * {@link ChakraEffectEntity.Kind effect} and where to spawn it ({@link At}), plus particle
 * {@link Accent accents} that follow a {@link Pat pattern}.
 */
public final class JutsuVfx {

    /** Where a layer spawns relative to the caster or target. */
    public enum At {
        FEET,
        CHEST,
        HAND,
        FRONT,
        AHEAD,
        TARGET,
        TARGET_CHEST,
        ABOVE,
        SKY
    }

    /** One shaped effect: kind, anchor, colour, size and lifetime. */
    public record Layer(ChakraEffectEntity.Kind kind, At at, int rgb, float size, int life) {}

    /** Trajectory shapes for particle accents. */
    public enum Pat { PUFF, HALO, COIL, TRAIL, FALL, COLUMN }

    /** A particle stream of {@code count} particles following a pattern. */
    public record Accent(Pat pat, Supplier<ParticleOptions> particle, int count) {}

    /** A fully-specified visual for a jutsu. */
    public record Spec(Jutsu jutsu, List<Layer> layers, List<Accent> accents, int flashRgb, float flash,
                       float shake, @Nullable ChakraEffectEntity.Kind hit) {
        /** Base colour: the colour of the first layer. */
        public int color() { return layers.get(0).rgb(); }
        /** Identity of the visual form (layer kinds + anchors + colours). */
        public String lookKey() {
            StringBuilder k = new StringBuilder();
            for (Layer l : layers) k.append(l.kind()).append('@').append(l.at()).append('#')
                    .append(Integer.toHexString(l.rgb())).append(' ');
            return k.toString();
        }

        public @Nullable ChakraEffectEntity.Kind hit() {
            return hit;
        }
    }

    /** Default spec, coloured by the jutsu's nature. */
    private static Spec fallback(Jutsu j) {
        int c = j.nature != null ? switch (j.nature) {
            case FIRE -> 0xFF7A1A; case LIGHTNING -> 0xA8D8FF; case WATER -> 0x4FA8FF;
            case WIND -> 0xC8FFF0; case EARTH -> 0xC09060; } : 0x9FD8FF;
        return new Spec(j, List.of(
                new Layer(ChakraEffectEntity.Kind.SEAL_ARRAY, At.FEET, c, 1.8f, 14),
                new Layer(hitKind(j), At.HAND, c, 1.2f, 10)),
                List.of(new Accent(Pat.PUFF, () -> ParticleTypes.f_123810_, 20)), c, 0f, 0f, null);
    }

    /** Particle shorthands. */
    private static final class P {
        static final Object FLAME      = ParticleTypes.f_123744_;
        static final Object SOUL_FIRE  = ParticleTypes.f_123745_;
        static final Object SMALL_FLAME= ParticleTypes.f_175834_;
        static final Object LAVA       = ParticleTypes.f_123756_;
        static final Object DRIP_LAVA  = ParticleTypes.f_123800_;
        static final Object SMOKE      = GlowOptions.of(0x3A3A40, 2.2f, GlowOptions.Style.SMOKE);
        static final Object COSY_SMOKE = GlowOptions.of(0x8A8A90, 2.6f, GlowOptions.Style.SMOKE);
        static final Object ESPARK     = ParticleTypes.f_175830_;
        static final Object END_ROD    = ParticleTypes.f_123810_;
        static final Object CHERRY     = ParticleTypes.f_276452_;
        static final Object SNOW       = ParticleTypes.f_175821_;
        static final Object SONIC      = ParticleTypes.f_235902_;
        static final Object SCULK_SOUL = ParticleTypes.f_235898_;
        static final Object SOUL       = ParticleTypes.f_123746_;
        static final Object CLOUD      = GlowOptions.of(0xF4F4F8, 2.0f, GlowOptions.Style.PUFF);
        static final Object VPOOF      = GlowOptions.of(0xFFFFFF, 1.3f, GlowOptions.Style.PUFF);
        static final Object WITCH      = ParticleTypes.f_123771_;
        static final Object ENCHANT    = ParticleTypes.f_123809_;
        static final Object PORTAL_P   = ParticleTypes.f_123760_;
        static final Object REV_PORTAL = ParticleTypes.f_123789_;
        static final Object GLOW       = ParticleTypes.f_175827_;
        static final Object INK        = ParticleTypes.f_123765_;
        static final Object GLOW_INK   = ParticleTypes.f_175826_;
        static final Object BUBBLE     = ParticleTypes.f_123795_;
        static final Object BUBBLE_POP = ParticleTypes.f_123772_;
        static final Object SPLASH     = ParticleTypes.f_123769_;
        static final Object FALL_WATER = ParticleTypes.f_123804_;
        static final Object DRIP_WATER = ParticleTypes.f_123803_;
        static final Object NAUTILUS   = ParticleTypes.f_123775_;
        static final Object HEART      = ParticleTypes.f_123750_;
        static final Object HAPPY      = ParticleTypes.f_123748_;
        static final Object ANGRY      = ParticleTypes.f_123792_;
        static final Object CRIT       = ParticleTypes.f_123797_;
        static final Object MAGIC_CRIT = ParticleTypes.f_123808_;
        static final Object SWEEP      = ParticleTypes.f_123766_;
        static final Object TOTEM      = ParticleTypes.f_123767_;
        static final Object FIREWORK   = ParticleTypes.f_123815_;
        static final Object ASH        = ParticleTypes.f_123783_;
        static final Object WHITE_ASH  = ParticleTypes.f_123790_;
        static final Object CRIMSON_SPORE = ParticleTypes.f_123784_;
        static final Object WARPED_SPORE  = ParticleTypes.f_123785_;
        static final Object SPORE_AIR     = ParticleTypes.f_175833_;
        static final Object SPORE_FALL    = ParticleTypes.f_175832_;
        static final Object SLIME      = ParticleTypes.f_123753_;
        static final Object WAX        = ParticleTypes.f_175828_;
        static final Object SCRAPE     = ParticleTypes.f_175831_;
        static final Object NOTE       = ParticleTypes.f_123758_;
        static final Object HONEY      = ParticleTypes.f_123779_;
        static final Object MYCELIUM   = ParticleTypes.f_123757_;
        static final Object EXPLOSION  = ParticleTypes.f_123813_;
        static final Object DRAGON_BREATH = ParticleTypes.f_123799_;
        static final Object FISHING    = ParticleTypes.f_123816_;
        static final Object DAMAGE     = ParticleTypes.f_123798_;
        static final Object SCULK_POP  = ParticleTypes.f_235900_;
        static final Object DOLPHIN    = ParticleTypes.f_123776_;
        static final Object OBSIDIAN_TEAR = ParticleTypes.f_123787_;
        // The mod's own particles and block-crumb particles.
        static final Object SWIRL_P    = ModParticles.CHAKRA_SWIRL, SLASH_P    = ModParticles.SLASH, WAVE_P     = ModParticles.SHOCKWAVE;
        static final Object SPARK      = ModParticles.SPARK, BLACK_FLAME = ModParticles.BLACK_FLAME;
        static final Object FIRE       = ModParticles.FIRE, IMPACT = ModParticles.IMPACT, LEAF = ModParticles.LEAF;
        static final Object SAND       = ModParticles.SAND, POOF = ModParticles.POOF, WATER  = ModParticles.WATER;
    static final Object STONE=
                Effects.block(Blocks.f_50069_);

    static final Object DIRT= Effects.block(Blocks.f_50493_);

    static final Object MUD= Effects.block(Blocks.f_220864_);

    static final Object LOG= Effects.block(Blocks.f_49999_);

    static final Object SPRUCE= Effects.block(Blocks.f_50000_);

    static final Object PLANKS= Effects.block(Blocks.f_50705_);

    static final Object BONE= Effects.block(Blocks.f_50453_);

    static final Object SAND_B= Effects.block(Blocks.f_49992_);

    static final Object CORAL= Effects.block(Blocks.f_50585_);

    static final Object CALCITE= Effects.block(Blocks.f_152497_);

    static final Object ICE= Effects.block(Blocks.f_50354_);

    static final Object BASALT= Effects.block(Blocks.f_50730_);

    static final Object MAGMA= Effects.block(Blocks.f_50450_);

    static final Object GOLD= Effects.block(Blocks.f_50074_);

    static final Object AMETHYST= Effects.block(Blocks.f_152490_);
        // Coloured dust (colour, size).
        static final Object BLACK   = Effects.dust(0x0A0A10, 1.6f), BLACK_S = Effects.dust(0x101018, 0.8f), WHITE   = Effects.dust(0xFFFFFF, 1.2f);
        static final Object RED     = Effects.dust(0xD01020, 1.4f), BLOOD   = Effects.dust(0x8A0010, 1.0f), PURPLE  = Effects.dust(0x9A40FF, 1.4f);
        static final Object VIOLET  = Effects.dust(0x6A40C0, 1.2f), GOLD_D  = Effects.dust(0xFFD040, 1.2f), GREEN   = Effects.dust(0x60E060, 1.2f);
        static final Object POISON  = Effects.dust(0x80E040, 1.0f), PINK    = Effects.dust(0xFF90C8, 1.2f), INK_D   = Effects.dust(0x181820, 1.4f);
        static final Object BLUE    = Effects.dust(0x3070FF, 1.3f), CYAN    = Effects.dust(0x80F0FF, 1.0f), ORANGE  = Effects.dust(0xFF8020, 1.4f);
        static final Object BROWN   = Effects.dust(0x7A5030, 1.2f), CORAL_D = Effects.dust(0xFF8A70, 1.0f), PASTEL  = Effects.dust(0xF0D0FF, 1.0f);
        static final Object INSECT  = Effects.dust(0x1A1A08, 0.7f), IRON    = Effects.dust(0x30303A, 1.0f), STEAM   = Effects.dust(0xF0F0F0, 2.2f);
    }
}
