// Stand-in for com.mojang.blaze3d.vertex.DefaultVertexFormat (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85813_ = new VertexFormat("particle"); // PARTICLE
    public static final VertexFormat f_85815_ = new VertexFormat("position_color"); // POSITION_COLOR
    public static final VertexFormat f_85818_ = new VertexFormat("position_color_tex"); // POSITION_COLOR_TEX
}
