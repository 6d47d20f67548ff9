/*
 * Carries a glow particle's colour, size and style through the three forms particle options take:
 * the codec, the command text parsed by DESERIALIZER, and the network buffer written by m_7711_
 * and read by m_6507_. Every reader maps the style number through floorMod over the Style count,
 * so an out-of-range number wraps to a valid style instead of throwing.
 */
package com.drasano.narutocraft.registry;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Particle configuration for {@link ModParticles#GLOW}: a tint, a size and a style.
 */
public record GlowOptions(int rgb, float size, Style style) implements ParticleOptions {

    /** Shapes a glow particle can take. */
    public enum Style {
        MOTE, EMBER, WISP, GLINT, // light
        PUFF, SMOKE, RING;

        /** Whether this style counts as a light particle; PUFF and SMOKE do not. */
        public boolean light() {
            return this != PUFF && this != SMOKE;
        }
    }

    /**
     * Style is stored by ordinal; with seven styles, 9 decodes as WISP and -1 as RING.
     */
    public static final Codec<GlowOptions> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.INT.fieldOf("rgb").forGetter(GlowOptions::rgb),
            Codec.FLOAT.fieldOf("size").forGetter(GlowOptions::size),
            Codec.INT.fieldOf("style").forGetter(o -> o.style.ordinal())
    ).apply(inst, (rgb, size, style) -> new GlowOptions(rgb, size, Style.values()[Math.floorMod(style, Style.values().length)])));

    public static final ParticleOptions.Deserializer<GlowOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public GlowOptions m_5739_(ParticleType<GlowOptions> type, StringReader reader) throws CommandSyntaxException {
            // The reader starts just after the particle id, so each value is preceded by a space,
            // matching the text m_5942_ produces.
            reader.expect(' ');
            int rgb = reader.readInt();
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            int style = reader.readInt();
            return new GlowOptions(rgb, size, Style.values()[Math.floorMod(style, Style.values().length)]);
        }

        @Override
        public GlowOptions m_6507_(ParticleType<GlowOptions> type, FriendlyByteBuf buf) {
            return new GlowOptions(buf.readInt(), buf.readFloat(), Style.values()[Math.floorMod(buf.readByte(), Style.values().length)]);
        }
    };

    public static GlowOptions of(int rgb, float size, Style style) {
        return new GlowOptions(rgb, size, style);
    }

    @Override
    public ParticleType<?> m_6012_() {
        return ModParticles.GLOW.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeInt(rgb);
        buf.writeFloat(size);
        // The style goes out as one byte and is read back signed, which the floorMod in m_6507_
        // absorbs. The order of writes must match the order of reads.
        buf.writeByte(style.ordinal());
    }

    @Override
    public String m_5942_() {
        return "narutocraft:glow " + rgb + " " + size + " " + style.ordinal();
    }
}
