// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A posed node of a model: pivot (pixels), rotation (radians), scale, boxes and named children. */
public final class ModelPart {
    public float f_104200_; // x
    public float f_104201_; // y
    public float f_104202_; // z
    public float f_104203_; // xRot
    public float f_104204_; // yRot
    public float f_104205_; // zRot
    public float f_233553_ = 1F; // xScale
    public float f_233554_ = 1F; // yScale
    public float f_233555_ = 1F; // zScale
    public boolean f_104207_ = true; // visible
    public boolean f_233556_; // skipDraw
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public void m_233560_(PartPose pose) { this.initialPose = pose; } // setInitialPose

    public void m_233569_() { // resetPose
        m_171322_(initialPose);
        f_233553_ = f_233554_ = f_233555_ = 1F;
    }

    public void m_171322_(PartPose pose) { // loadPose
        f_104200_ = pose.f_171405_; f_104201_ = pose.f_171406_; f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_; f_104204_ = pose.f_171409_; f_104205_ = pose.f_171410_;
    }

    public void m_104315_(ModelPart other) { // copyFrom
        f_233553_ = other.f_233553_; f_233554_ = other.f_233554_; f_233555_ = other.f_233555_;
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
    }

    public boolean m_233562_(String name) { return children.containsKey(name); } // hasChild

    public ModelPart m_171324_(String name) { // getChild
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); } // getAllParts

    public void m_104299_(PoseStack pose) { // translateAndRotate
        pose.m_252880_(f_104200_ / 16F, f_104201_ / 16F, f_104202_ / 16F);
        if (f_104203_ != 0F || f_104204_ != 0F || f_104205_ != 0F) pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        if (f_233553_ != 1F || f_233554_ != 1F || f_233555_ != 1F) pose.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    public void m_104306_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { // render(..., colour)
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        pose.m_85836_();
        m_104299_(pose);
        if (!f_233556_) for (Cube cube : cubes) cube.emit(pose.m_85850_(), buffer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(pose, buffer, light, overlay, r, g, b, a);
        pose.m_85849_();
    }

    /** One box of a part, in pixels; drawing sends its six faces to the vertex sink. */
    public static final class Cube {
        private final float[] min;
        private final float[] max;

        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.min = new float[]{minX, minY, minZ};
            this.max = new float[]{maxX, maxY, maxZ};
        }

        /**
         * Every corner gets texture coordinates (0, 0), whereas the game's cube maps each face to
         * its own region of the part's texture.
         */
        void emit(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
            Matrix4f m = pose.m_252922_();
            Matrix3f n = pose.m_252943_();
            for (int axis = 0; axis < 3; axis++) {
                for (int side = 0; side < 2; side++) {
                    float[] normal = new float[3];
                    normal[axis] = side == 0 ? -1F : 1F;
                    int ua = (axis + 1) % 3, va = (axis + 2) % 3;
                    for (int k = 0; k < 4; k++) {
                        float[] p = new float[3];
                        p[axis] = side == 0 ? min[axis] : max[axis];
                        p[ua] = (k == 1 || k == 2) ? max[ua] : min[ua];
                        p[va] = k >= 2 ? max[va] : min[va];
                        out.m_252986_(m, p[0] / 16F, p[1] / 16F, p[2] / 16F).m_85950_(r, g, b, a).m_7421_(0F, 0F)
                                .m_86008_(overlay).m_85969_(light).m_252939_(n, normal[0], normal[1], normal[2]).m_5752_();
                    }
                }
            }
        }
    }
}
