/*
 * A particle whose lifetime, size, gravity, glow, sway and fade all come from a Style record.
 * Provider binds one sprite set and one Style so the particle system can spawn instances. The
 * constructor randomises lifetime and starting size and sets the initial motion. Each tick after
 * the base update, it picks the sprite frame by age, then rescales, fades and sways the particle
 * from its age fraction.
 */
package com.drasano.narutocraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

/** Sprite-animated particle whose behaviour is configured by a {@link Style}. */
public class NarutoParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private final Style style;
    private final float baseSize;

    /**
     * growth is applied to the size over life, sway drives sideways drift and spin, and fade turns
     * on the quadratic alpha falloff.
     */
    public record Style(int lifetime, float size, float growth, float gravity,
                        boolean glow, float sway, boolean fade) {
    }

    protected NarutoParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz,
                             SpriteSet sprites, Style style) {
        super(level, x, y, z, dx, dy, dz);
        this.sprites = sprites;
        this.style = style;
        // Overwrites whatever motion the base constructor set, so particles move exactly as
        // spawned.
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        // Adds up to a quarter extra lifetime at random, so 20 becomes 20 to 24. max(1, ...) keeps
        // the random bound positive for lifetimes under 4.
        this.f_107225_ = style.lifetime() + this.f_107223_.m_188503_(Math.max(1, style.lifetime() / 4));
        // Random start size from 0.85 up to just under 1.15 times the style size.
        this.baseSize = style.size() * (0.85f + this.f_107223_.m_188501_() * 0.3f);
        this.f_107663_ = baseSize;
        this.f_107226_ = style.gravity();
        this.f_107219_ = false;
        // Random start angle only when sway is on, otherwise 0. The previous-angle copy matches it
        // so the first frame shows no spin.
        this.f_107231_ = this.f_107223_.m_188501_() * (float) (Math.PI * 2) * (style.sway() > 0 ? 1 : 0);
        this.f_107204_ = this.f_107231_;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (this.f_107220_) return;
        this.m_108339_(sprites);
        // Age fraction t runs from 0 to 1 over the particle's life.
        float t = (float) this.f_107224_ / this.f_107225_;
        // Size is capped at 3, whatever baseSize and growth give.
        this.f_107663_ = Math.min(3f, baseSize * Mth.m_14179_(t, 1f, style.growth()));
        // Alpha is 1 - t², which gives 0.75 at half life and 0 at the end.
        if (style.fade()) this.f_107230_ = 1f - t * t;
        if (style.sway() > 0) {
            // Adds a sine wobble to x motion and turns by sway * 0.05 per tick, keeping the old
            // angle first so rendering can interpolate.
            this.f_107215_ += Math.sin(this.f_107224_ * 0.3 + this.f_107231_) * style.sway() * 0.01;
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += style.sway() * 0.05f;
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Glowing styles use a fixed full-bright light value instead of the world light.
        return style.glow() ? 0xF000F0 : super.m_6355_(partialTick);
    }

    /**
     * Factory: each spawn builds a new particle that shares this sprite set and style.
     */
    public record Provider(SpriteSet sprites, Style style) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double dx, double dy, double dz) {
            return new NarutoParticle(level, x, y, z, dx, dy, dz, sprites, style);
        }
    }
}
