// Stand-in for net.minecraft.client.particle.SingleQuadParticle (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A particle drawn as one camera-facing square of a given size and texture span. */
public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_; // quadSize

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2F;
    }

    /** Four corners facing the camera, turned by the roll, at the interpolated position, with the sprite's span, colour and light. */
    @Override
    public void m_5779_(VertexConsumer consumer, Camera camera, float partialTick) { // render
        Vec3 cam = camera.m_90583_(); // getPosition
        float x = (float) (Mth.m_14139_(partialTick, f_107209_, f_107212_) - cam.f_82479_); // lerp
        float y = (float) (Mth.m_14139_(partialTick, f_107210_, f_107213_) - cam.f_82480_);
        float z = (float) (Mth.m_14139_(partialTick, f_107211_, f_107214_) - cam.f_82481_);
        Quaternionf turn = new Quaternionf(camera.m_253121_()); // rotation
        if (f_107231_ != 0F) turn.rotateZ(Mth.m_14179_(partialTick, f_107204_, f_107231_)); // lerp(oRoll, roll)
        float[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};
        float[][] uv = {{m_5952_(), m_5950_()}, {m_5952_(), m_5951_()}, {m_5970_(), m_5951_()}, {m_5970_(), m_5950_()}};
        int light = m_6355_(partialTick);
        for (int i = 0; i < 4; i++) {
            Vector3f v = new Vector3f(corners[i][0], corners[i][1], 0F).rotate(turn).mul(f_107663_).add(x, y, z);
            consumer.m_5483_(v.x(), v.y(), v.z()).m_7421_(uv[i][0], uv[i][1]).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(light).m_5752_(); // vertex, uv, color, uv2, endVertex
        }
    }

    protected abstract float m_5970_(); // getU0
    protected abstract float m_5952_(); // getU1
    protected abstract float m_5951_(); // getV0
    protected abstract float m_5950_(); // getV1
}
