// Stand-in for net.minecraft.util.GsonHelper (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.util;

public class GsonHelper {
}
