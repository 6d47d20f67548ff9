// Stand-in for com.mojang.logging.LogUtils (Minecraft 1.20.1): only what the mod calls.
package com.mojang.logging;

public class LogUtils {
}
