// Stand-in for net.minecraft.client.particle.Particle (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

/** A particle that really moves: gravity, friction, age and lifetime; no collision with blocks. */
public abstract class Particle {
    protected final ClientLevel f_107208_; // level
    protected double f_107209_; // xo
    protected double f_107210_; // yo
    protected double f_107211_; // zo
    protected double f_107212_; // x
    protected double f_107213_; // y
    protected double f_107214_; // z
    protected double f_107215_; // xd
    protected double f_107216_; // yd
    protected double f_107217_; // zd
    protected boolean f_107219_ = true; // hasPhysics
    protected boolean f_107220_; // removed
    protected final RandomSource f_107223_ = RandomSource.m_216327_(); // random
    protected int f_107224_; // age
    protected int f_107225_; // lifetime
    protected float f_107226_; // gravity
    protected float f_107227_ = 1F; // rCol
    protected float f_107228_ = 1F; // gCol
    protected float f_107229_ = 1F; // bCol
    protected float f_107230_ = 1F; // alpha
    protected float f_107231_; // roll
    protected float f_107204_; // oRoll
    protected float f_172258_ = 0.98F; // friction

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
        this.f_107225_ = (int) (4F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        // Velocities are stored exactly as given; vanilla's constructor adds random jitter to them
        // and rescales the result.
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    public void m_5989_() { // tick
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        // Unlike vanilla, there is no on-ground check, so xd and zd never get the extra 0.7
        // damping after landing.
        f_107216_ -= 0.04 * f_107226_;
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    public void m_107274_() { f_107220_ = true; } // remove
    public boolean m_107276_() { return !f_107220_; } // isAlive

    public void m_107253_(float r, float g, float b) { f_107227_ = r; f_107228_ = g; f_107229_ = b; } // setColor

    public abstract ParticleRenderType m_7556_(); // getRenderType

    public abstract void m_5779_(VertexConsumer consumer, Camera camera, float partialTick); // render

    protected int m_6355_(float partialTick) { return LevelRenderer.m_109541_(f_107208_, BlockPos.m_274561_(f_107212_, f_107213_, f_107214_)); } // getLightColor
}
