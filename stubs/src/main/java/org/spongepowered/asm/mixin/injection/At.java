// Stand-in for org.spongepowered.asm.mixin.injection.At (Mixin): where in the target method an injection goes.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    /**
     * No target, ordinal or shift here, unlike Mixin's At.
     */
    String value();
}
