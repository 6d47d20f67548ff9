// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/** Collects a part's boxes: origin and size in pixels, grown by a deformation. */
public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); } // create

    /**
     * Ignores u and v; vanilla uses them as the texture origin of the boxes that follow.
     */
    public CubeListBuilder m_171514_(int u, int v) { return this; } // texOffs: texture coordinates are not kept (nothing is textured here)

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_); } // addBox

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation grow) { // addBox(..., CubeDeformation)
        cubes.add(new ModelPart.Cube(x - grow.growX, y - grow.growY, z - grow.growZ,
                x + w + grow.growX, y + h + grow.growY, z + d + grow.growZ));
        return this;
    }

    List<ModelPart.Cube> cubes() { return cubes; }
}
