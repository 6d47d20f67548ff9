// Stand-in for net.minecraftforge.common.capabilities.CapabilityProvider (Forge 47): the base that gives an object (an Entity) its attached capabilities.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Capabilities are gathered on first use, by posting AttachCapabilitiesEvent&lt;B&gt; on the FORGE bus
 * (asking for a capability while that event runs answers empty). invalidateCaps() hides them all
 * until reviveCaps().
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private CapabilityDispatcher capabilities;
    private boolean gathered;
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    @SuppressWarnings("unchecked")
    private CapabilityDispatcher dispatcher() {
        if (!gathered) {
            gathered = true;
            AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilities = new CapabilityDispatcher(event.getCapabilities());
        }
        return capabilities;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        CapabilityDispatcher d = dispatcher();
        return valid && d != null ? d.getCapability(cap, side) : LazyOptional.empty();
    }

    /**
     * Only hides capabilities; Forge's also invalidates the LazyOptionals already handed out and
     * runs their listeners.
     */
    public void invalidateCaps() { valid = false; }

    public void reviveCaps() { valid = true; }

    /** What the owner saves under "ForgeCaps". */
    protected final CompoundTag serializeCaps() {
        CapabilityDispatcher d = dispatcher();
        return d == null ? new CompoundTag() : d.serializeNBT();
    }

    /** Loads what serializeCaps() saved. */
    protected final void deserializeCaps(CompoundTag tag) {
        CapabilityDispatcher d = dispatcher();
        if (d != null) d.deserializeNBT(tag);
    }
}
