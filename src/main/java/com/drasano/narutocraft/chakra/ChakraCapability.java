/*
 * Wraps a single ChakraData per attached instance and exposes it as a Forge capability.
 * get(player) is the lookup that the rest of the mod uses. getCapability answers only for CHAKRA,
 * and NBT saving and loading delegate straight to ChakraData.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.NarutoCraft;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one player's ChakraData, attached to every player by ChakraEvents.attach and saved with
 * the player through ChakraData.save/load.
 */
public class ChakraCapability implements ICapabilitySerializable<CompoundTag> {

    /**
     * The capability is obtained through a CapabilityToken, so it is looked up by the ChakraData
     * type rather than created here.
     */
    public static final Capability<ChakraData> CHAKRA = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation KEY = NarutoCraft.id("chakra");

    private final ChakraData data = new ChakraData();
    // Never invalidated here, so it keeps answering after the player's reviveCaps().
    private final LazyOptional<ChakraData> holder = LazyOptional.of(() -> data);

    /**
     * Returns an empty LazyOptional when the player has no such capability, which is why callers
     * go through ifPresent, map or orElse.
     */
    public static LazyOptional<ChakraData> get(Player player) {
        return player.getCapability(CHAKRA);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // orEmpty hands back the holder only when the requested capability is CHAKRA. Any other
        // capability, from any side, gets an empty optional.
        return CHAKRA.orEmpty(cap, holder);
    }

    @Override
    public CompoundTag serializeNBT() {
        // The tag comes entirely from ChakraData.save, and deserializeNBT feeds it back to load,
        // so the two must read and write the same keys.
        return data.save();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.load(tag);
    }
}
