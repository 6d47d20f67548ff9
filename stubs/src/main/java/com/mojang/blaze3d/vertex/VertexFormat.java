// Stand-in for com.mojang.blaze3d.vertex.VertexFormat (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    /**
     * Holds only a name; the game's format lists its vertex elements.
     */
    public VertexFormat(String name) { this.name = name; }

    @Override public String toString() { return "VertexFormat[" + name + "]"; }

    public enum Mode { TRIANGLES, TRIANGLE_FAN, QUADS }
}
