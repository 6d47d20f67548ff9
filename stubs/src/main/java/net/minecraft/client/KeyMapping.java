// Stand-in for net.minecraft.client.KeyMapping (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client;

public class KeyMapping {
}
