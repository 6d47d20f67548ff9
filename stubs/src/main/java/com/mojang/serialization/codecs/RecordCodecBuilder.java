// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (Minecraft 1.20.1): only what the mod calls.
package com.mojang.serialization.codecs;

public class RecordCodecBuilder {
}
