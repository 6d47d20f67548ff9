// Stand-in for com.mojang.serialization.Codec (Minecraft 1.20.1): only what the mod calls.
package com.mojang.serialization;

public interface Codec {
}
