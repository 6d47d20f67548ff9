// Stand-in for com.mojang.brigadier.StringReader (Minecraft 1.20.1): only what the mod calls.
package com.mojang.brigadier;

public class StringReader {
}
