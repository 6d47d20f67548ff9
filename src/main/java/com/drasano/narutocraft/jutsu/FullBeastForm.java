package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.JinchurikiForm;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.TailedBeast;

import java.util.function.Function;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sizing helpers for a player in a tailed beast's full form.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class FullBeastForm {

    /** Lower bound for the beast's scale. */
    public static final float MIN_SCALE = 0.55F;
    /** Minimum height of the scaled beast. */
    public static final float MIN_HEIGHT = 3.2F;
    /**
     * Prefix for beast action identifiers.
     */
    public static final String ACTION = "beast:";

    /** Installed on the client at runtime; the server answers by capability. */
    public static Function<Player, TailedBeast> clientLookup = p -> null;

    private FullBeastForm() {
    }

    public static float scale(TailedBeast beast) {
        // Scales so the beast is at least MIN_HEIGHT tall, never below MIN_SCALE; e.g. height 10 gives
        // max(0.55, 0.32) = 0.55.
        return Math.max(MIN_SCALE, MIN_HEIGHT / beast.height);
    }

    /** The beast's scaled height. */
    public static float height(TailedBeast beast) {
        return beast.height * scale(beast);
    }

    /** Eye height for the player inside the beast. */
    public static float eyeHeight(TailedBeast beast) {
        // Eye height never drops below the normal player eye height of 1.62.
        return Math.max(1.62F, height(beast) * 0.8F);
    }

    /** The full-tier beast the player is currently wearing, on either logical side. */
    public static TailedBeast of(Player player) {
        // Client-side worlds use the installed lookup, as capability data is read only on the
        // server here.
        if (player.m_9236_().f_46443_) {
            return clientLookup.apply(player);
        }
        return ChakraCapability.get(player)
                .map(d -> d.getBeast() != null && d.isModeActive(Mode.BEAST_CLOAK)
                        && d.getBeastForm().kind() == JinchurikiForm.Kind.FULL
                        ? d.getBeast() : null)
                .orElse(null);
    }

    /** Raises the player's eye height while in full beast form. */
    @SubscribeEvent
    public static void size(EntityEvent.Size event) {
        // Size events fire before the player is in a world, when the lookup cannot work yet.
        if (!(event.getEntity() instanceof Player player) || !player.isAddedToWorld()) {
            return;
        }
        TailedBeast beast = of(player);
        if (beast != null) {
            event.setNewEyeHeight(eyeHeight(beast));
        }
    }
}
