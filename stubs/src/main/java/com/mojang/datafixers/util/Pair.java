// Stand-in for com.mojang.datafixers.util.Pair (Minecraft 1.20.1): only what the mod calls.
package com.mojang.datafixers.util;

public class Pair {
}
