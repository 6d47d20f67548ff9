// Stand-in for net.minecraftforge.common.capabilities.CapabilityToken (Forge 47): an anonymous subclass captures the capability's type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    protected CapabilityToken() {}

    /** The binary name of T, read from the anonymous subclass's generic superclass. */
    String getType() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType pt)) throw new IllegalStateException("CapabilityToken needs a type argument: new CapabilityToken<X>(){}");
        return CapabilityManager.nameOf(pt.getActualTypeArguments()[0]);
    }
}
