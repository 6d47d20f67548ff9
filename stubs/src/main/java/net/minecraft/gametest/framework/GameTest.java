// Stand-in for net.minecraft.gametest.framework.GameTest (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.gametest.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GameTest {
    /**
     * Lacks setupTicks, required and others.
     */
    int m_177042_() default 100; // timeoutTicks()
    String m_177043_() default "defaultBatch"; // batch()
    String m_177046_() default ""; // template()
}
