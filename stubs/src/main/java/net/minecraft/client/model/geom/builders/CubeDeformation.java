// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model.geom.builders;

/** How far a cube is grown on each side, in pixels. */
public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0F); // NONE
    final float growX;
    final float growY;
    final float growZ;

    public CubeDeformation(float grow) { this(grow, grow, grow); }

    public CubeDeformation(float growX, float growY, float growZ) { this.growX = growX; this.growY = growY; this.growZ = growZ; }

    public CubeDeformation m_171469_(float grow) { return new CubeDeformation(growX + grow, growY + grow, growZ + grow); } // extend
}
