// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** No GPU here: every render-state call is accepted and does nothing. */
public class RenderSystem {
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void defaultBlendFunc() { }
    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) { }
    public static void depthMask(boolean mask) { }
    public static void setShader(Supplier<ShaderInstance> shader) { }
    public static void setShaderTexture(int unit, ResourceLocation texture) { }
    public static void setShaderColor(float r, float g, float b, float a) { }
}
