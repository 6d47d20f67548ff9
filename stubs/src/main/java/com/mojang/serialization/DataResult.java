// Stand-in for com.mojang.serialization.DataResult (Minecraft 1.20.1): only what the mod calls.
package com.mojang.serialization;

public class DataResult {
}
