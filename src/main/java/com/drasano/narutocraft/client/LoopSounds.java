/*
 * Plays up to two looping client sounds: a chakra-charge loop, and a jutsu loop for the Rasengan
 * and Chidori families. At the end of each client tick it starts a new Loop when the matching
 * state is on and the previous instance is absent or finished. A Loop follows the player every
 * tick and polls its supplier to fade its volume in or out, stopping itself once faded out. The
 * static fields hold only the latest instance, so no second copy is queued while one is still
 * playing or fading.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ClientChakra;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Long sustained charges keep a sound instance running for their whole duration and fade
 * out on release.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class LoopSounds {
    /**
     * Latest charge loop, replaced only once done() reports it finished. A charge resumed during
     * fade-out revives this same instance through its supplier.
     */
    private static Loop charge;
    private static Loop jutsu;

    private LoopSounds() {}

    private static final class Loop extends AbstractTickableSoundInstance {
        private final LocalPlayer player;
        private final BooleanSupplier active;
        /**
         * Volume step from 0 to 8: one up per active tick, one down per inactive tick.
         */
        private int fade;

        Loop(SoundEvent sound, LocalPlayer player, BooleanSupplier active) {
            super(sound, SoundSource.PLAYERS, RandomSource.m_216327_());
            this.player = player;
            this.active = active;
            // Looping without delay, starting almost silent at the player's position.
            this.f_119578_ = true;
            this.f_119579_ = 0;
            // Starts near silent; the first tick sets the real volume from fade.
            this.f_119573_ = 0.01f;
            f_119575_ = player.m_20185_();
            f_119576_ = player.m_20186_();
            f_119577_ = player.m_20189_();
        }

        @Override
        public void m_7788_() {
            if (player.m_213877_()) {
                m_119609_();
                return;
            }
            f_119575_ = player.m_20185_();
            f_119576_ = player.m_20186_();
            f_119577_ = player.m_20189_();
            // Fade in over eight ticks while active, fade out and stop once inactive.
            fade = active.getAsBoolean() ? Math.min(8, fade + 1) : fade - 1;
            // Volume rises linearly to 0.7 at full fade; after three active ticks it is 0.7 * 3 /
            // 8 = 0.2625.
            f_119573_ = 0.7f * fade / 8f;
            // Stopping needs both a non-positive fade and an inactive supplier, so a loop
            // reactivated mid-fade keeps playing and fades back in.
            if (fade <= 0 && !active.getAsBoolean()) {
                m_119609_();
            }
        }

        /**
         * Exposes the inherited stopped state, which the tick handler checks before queueing a
         * fresh instance.
         */
        boolean done() {
            return m_7801_();
        }
    }

    /**
     * Jutsu whose held charge plays the Rasengan loop; chidoriFamily picks the lightning loop
     * instead.
     */
    private static boolean rasenganFamily(Jutsu j) {
        return j == Jutsu.RASENGAN || j == Jutsu.SAGE_ART_RASENGAN || j == Jutsu.RASENSHURIKEN
                || j == Jutsu.VANISHING_RASENGAN || j == Jutsu.RASENGAN_UZUHIKO;
    }

    private static boolean chidoriFamily(Jutsu j) {
        return j == Jutsu.CHIDORI || j == Jutsu.LIGHTNING_BLADE || j == Jutsu.LIGHTNING_HOUND;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        var mc = Minecraft.m_91087_();
        // Acts only in the END phase, with a local player present and after ClientChakra has
        // received data.
        if (event.phase != TickEvent.Phase.END || mc.f_91074_ == null || !ClientChakra.received) return;
        LocalPlayer player = mc.f_91074_;
        if (ClientChakra.DATA.isCharging() && (charge == null || charge.done())) {
            charge = new Loop(ModSounds.CHAKRA_CHARGE_LOOP.get(), player, () -> ClientChakra.DATA.isCharging());
            mc.m_91106_().m_120367_(charge);
        }
        // A negative jutsu charge means nothing is held; zero already counts as holding.
        boolean holding = ClientChakra.DATA.getJutsuCharge() >= 0;
        Jutsu selected = ClientChakra.DATA.getSelected();
        // The sound is picked from the selection when the loop starts. Changing the selection
        // while holding does not swap it, because the running loop only watches the charge.
        if (holding && (jutsu == null || jutsu.done())
                && (rasenganFamily(selected) || chidoriFamily(selected))) {
            var sound = rasenganFamily(selected) ? ModSounds.JUTSU_RASENGAN_LOOP.get()
                    : ModSounds.LIGHTNING_CHIDORI_LOOP.get();
            jutsu = new Loop(sound, player, () -> ClientChakra.DATA.getJutsuCharge() >= 0);
            mc.m_91106_().m_120367_(jutsu);
        }
    }
}
