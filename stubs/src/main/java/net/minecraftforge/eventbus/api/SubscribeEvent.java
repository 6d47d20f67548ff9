// Stand-in for net.minecraftforge.eventbus.api.SubscribeEvent (Forge 47 event bus): marks a listener method.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    /**
     * Forge also has receiveCanceled(), default false, which this stub lacks.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
