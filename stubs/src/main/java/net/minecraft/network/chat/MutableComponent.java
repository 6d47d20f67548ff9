// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

public interface MutableComponent {
}
