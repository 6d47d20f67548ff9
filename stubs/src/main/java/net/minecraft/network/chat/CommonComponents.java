// Stand-in for net.minecraft.network.chat.CommonComponents (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

public class CommonComponents {
}
