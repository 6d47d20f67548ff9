// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
