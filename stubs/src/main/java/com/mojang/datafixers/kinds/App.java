// Stand-in for com.mojang.datafixers.kinds.App (DataFixerUpper, Minecraft 1.20.1): a value of kind F applied to A.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
