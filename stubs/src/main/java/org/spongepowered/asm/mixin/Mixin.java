// Stand-in for org.spongepowered.asm.mixin.Mixin (Mixin): marks a mixin and its target classes (no mixins are applied here).
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mixin {
    /**
     * Required here; in Mixin it defaults to empty.
     */
    Class<?>[] value();
}
