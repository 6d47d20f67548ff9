// Stand-in for com.mojang.datafixers.types.Type (DataFixerUpper): only what the mod calls.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
