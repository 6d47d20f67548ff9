// Stand-in for org.spongepowered.asm.mixin.gen.Accessor (the library it belongs to): only what the mod calls.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
}
