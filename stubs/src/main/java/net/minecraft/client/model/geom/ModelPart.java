// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model.geom;

public class ModelPart {
}
