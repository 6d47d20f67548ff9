package com.drasano.narutocraft.client;

import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.network.ClientChakra;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * What the Byakugan can see: every living thing within 40 blocks of you, outlined, while the
 * Byakugan mode is active.
 */
public final class ByakuganVision {
    private ByakuganVision() {}

    public static boolean shouldOutline(Entity entity) {
        Minecraft mc = Minecraft.m_91087_();
        // The local player is never outlined. received is checked before DATA is read, so nothing
        // shows until the first chakra sync. The limit is 40 × 40 = 1600.
        return mc.f_91074_ != null
                && entity != mc.f_91074_
                && entity instanceof LivingEntity
                && ClientChakra.received
                && ClientChakra.DATA.getActiveMode() == Mode.BYAKUGAN
                && entity.m_20280_(mc.f_91074_) < 40.0 * 40.0;
    }
}
