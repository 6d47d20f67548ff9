// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** A part of a mesh definition: its boxes, its pose and its named children. */
public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<ModelPart.Cube> cubes, PartPose partPose) { this.cubes = cubes; this.partPose = partPose; }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { // addOrReplaceChild
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes()), pose);
        children.put(name, child);
        return child;
    }

    /**
     * The texture size is passed down but unused here; vanilla computes each face's UVs from it.
     */
    public ModelPart m_171583_(int texWidth, int texHeight) { // bake
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, def) -> baked.put(name, def.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes, baked);
        part.m_233560_(partPose);
        part.m_171322_(partPose);
        return part;
    }
}
