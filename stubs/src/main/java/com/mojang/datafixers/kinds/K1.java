// Stand-in for com.mojang.datafixers.kinds.K1 (DataFixerUpper, Minecraft 1.20.1): the type-constructor marker.
package com.mojang.datafixers.kinds;

public interface K1 {
}
