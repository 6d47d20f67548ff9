// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client;

public class Minecraft {
}
