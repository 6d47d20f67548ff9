// Stand-in for net.minecraftforge.common.capabilities.ICapabilityProvider (Forge 47): something that can hand out capabilities.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public interface ICapabilityProvider {
    <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side);

    default <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
}
