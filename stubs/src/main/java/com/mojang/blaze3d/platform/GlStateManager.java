// Stand-in for com.mojang.blaze3d.platform.GlStateManager (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { ONE }
    public enum DestFactor { ONE }
}
