// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() { poseStack.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate(double,double,double)
    public void m_252880_(float x, float y, float z) { poseStack.getLast().pose.translate(x, y, z); } // translate(float,float,float)

    public void m_85841_(float x, float y, float z) { // scale
        Pose p = poseStack.getLast();
        p.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) p.normal.scale(-1F);
        } else {
            float ix = 1F / x, iy = 1F / y, iz = 1F / z;
            // This takes an exact cube root, where Minecraft uses the approximate
            // Mth.fastInvCubeRoot, so normal matrices can differ slightly from the game's.
            float k = (float) Math.cbrt(ix * iy * iz);
            p.normal.scale(ix / k, iy / k, iz / k);
        }
    }

    public void m_252781_(Quaternionf q) { Pose p = poseStack.getLast(); p.pose.rotate(q); p.normal.rotate(q); } // mulPose

    public void m_85836_() { Pose p = poseStack.getLast(); poseStack.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); } // pushPose
    public void m_85849_() { poseStack.removeLast(); } // popPose
    public Pose m_85850_() { return poseStack.getLast(); } // last()

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_252922_() { return pose; } // pose()
        public Matrix3f m_252943_() { return normal; } // normal()
    }
}
