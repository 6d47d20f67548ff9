// Stand-in for com.mojang.authlib.minecraft.MinecraftProfileTexture (Minecraft 1.20.1): only what the mod calls.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    /** The kinds of texture a profile carries. */
    public enum Type { SKIN }
}
