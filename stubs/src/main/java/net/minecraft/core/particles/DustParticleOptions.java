// Stand-in for net.minecraft.core.particles.DustParticleOptions (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Locale;
import net.minecraft.network.FriendlyByteBuf;
import org.joml.Vector3f;

/** A coloured dust particle. */
public class DustParticleOptions implements ParticleOptions {
    public static final ParticleOptions.Deserializer<DustParticleOptions> f_123656_ = new ParticleOptions.Deserializer<>() { // DESERIALIZER
        @Override public DustParticleOptions m_5739_(ParticleType<DustParticleOptions> type, StringReader r) throws CommandSyntaxException { // fromCommand()
            r.expect(' '); float x = r.readFloat(); r.expect(' '); float y = r.readFloat(); r.expect(' '); float z = r.readFloat(); r.expect(' ');
            return new DustParticleOptions(new Vector3f(x, y, z), r.readFloat());
        }
        @Override public DustParticleOptions m_6507_(ParticleType<DustParticleOptions> type, FriendlyByteBuf buf) { // fromNetwork()
            return new DustParticleOptions(new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()), buf.readFloat());
        }
    };
    private final Vector3f color;
    private final float scale;
    public DustParticleOptions(Vector3f color, float scale) { this.color = color; this.scale = Math.max(0.01f, Math.min(4.0f, scale)); }
    public Vector3f m_252837_() { return color; } // getColor()
    public float m_175813_() { return scale; } // getScale()
    @Override public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.f_123805_; } // getType()
    @Override public void m_7711_(FriendlyByteBuf buf) { buf.writeFloat(color.x()); buf.writeFloat(color.y()); buf.writeFloat(color.z()); buf.writeFloat(scale); } // writeToNetwork(FriendlyByteBuf)
    @Override public String m_5942_() { return String.format(Locale.ROOT, "minecraft:dust %.2f %.2f %.2f %.2f", color.x(), color.y(), color.z(), scale); } // writeToString()
}
