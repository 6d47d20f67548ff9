// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
}
