// Stand-in for net.minecraftforge.common.capabilities.CapabilityDispatcher (Forge 47): the providers attached to one object, asked in order.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public final class CapabilityDispatcher implements ICapabilitySerializable<CompoundTag> {
    private final Map<ResourceLocation, ICapabilityProvider> providers;

    /**
     * Only the provider map is taken here. Forge's constructors also take invalidation listeners
     * and an optional parent provider.
     */
    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> providers) {
        this.providers = new LinkedHashMap<>(providers);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider p : providers.values()) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** One entry per serializable provider, keyed by its id. */
    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        providers.forEach((id, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.m_128365_(id.toString(), s.serializeNBT()); // put
        });
        return tag;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeNBT(CompoundTag tag) {
        providers.forEach((id, p) -> {
            Tag saved = tag.m_128423_(id.toString()); // get
            if (p instanceof INBTSerializable s && saved != null) s.deserializeNBT(saved);
        });
    }
}
