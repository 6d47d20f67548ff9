// Stand-in for org.spongepowered.asm.mixin.Mixin (the library it belongs to): only what the mod calls.
package org.spongepowered.asm.mixin;

public @interface Mixin {
}
