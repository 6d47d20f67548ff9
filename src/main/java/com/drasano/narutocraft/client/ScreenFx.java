/*
 * Turns ScreenFxPacket messages into short client effects kept in static fields: handle records
 * each effect, the client tick counts the timers down, and the viewport and GUI handlers read them
 * every frame to move the camera, scale the FOV, and draw flash, impact and streak overlays. The
 * packet type selects the effect: 0 shake, 1 FOV, 2 impact frames, 3 entity freeze, 4 flash. Shake
 * and flash fade linearly with their remaining ticks, and a newcomer is compared against that
 * faded value. Frozen entity ids are tracked in FROZEN until their count runs out, then released
 * through ClientAnimations.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Client-side screen effects: camera shake, the FOV punch, full-screen flashes,
 * impact frames, entity freezes and speed lines. Shake and flash strength fall
 * off with the local player's distance from the event position, and a new one
 * only replaces the current one if it is stronger.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class ScreenFx {

    /**
     * Peak shake angle; the applied amount is shake × shakeTicks / shakeTotal, which decays
     * linearly to zero.
     */
    private static float shake;
    private static int shakeTicks, shakeTotal;

    /**
     * Strength of the FOV change and its countdown; fovTicks also shapes the falloff in fov().
     */
    private static float fov;
    private static int fovTicks;

    /**
     * While positive, the impact overlay replaces the speed streaks.
     */
    private static int impactTicks;

    /**
     * Flash colour without alpha, ticks left and starting ticks; flashAlpha holds the peak
     * opacity, capped at 0.7.
     */
    private static int flashRgb, flashTicks, flashTotal;
    private static float flashAlpha;

    /**
     * Entity id mapped to the ticks it stays frozen.
     */
    private static final Map<Integer, Integer> FROZEN = new HashMap<>();

    private ScreenFx() {
    }

    public static void handle(ScreenFxPacket p) {
        Minecraft mc = Minecraft.m_91087_();
        // With no local player there is no distance to measure, so every packet is dropped.
        if (mc.f_91074_ == null) return;
        switch (p.type()) {
            case 0 -> {
                double d = mc.f_91074_.m_20182_().m_82554_(new Vec3(p.x(), p.y(), p.z()));
                // Linear falloff reaching zero at 48 blocks: strength 2 at 12 blocks gives 2 ×
                // 0.75 = 1.5, and 48 blocks or more gives 0.
                float s = p.strength() * (float) Math.max(0, 1 - d / 48.0);
                // Compared with what remains of the current shake: peak 2 with 5 of 10 ticks left
                // counts as 1, so a new 1.5 wins and restarts both counters; Math.max avoids
                // dividing by zero before any shake has run.
                if (s > shake * shakeTicks / Math.max(1, shakeTotal)) {
                    shake = s;
                    shakeTicks = shakeTotal = p.ticks();
                }
            }
            case 1 -> {
                // Dropped when the dashZoom option is off; otherwise a new FOV change overwrites
                // the old one unconditionally.
                if (!NarutoConfig.CLIENT.dashZoom.get()) return;
                fov = p.strength();
                fovTicks = p.ticks();
            }
            case 2 -> {
                if (NarutoConfig.CLIENT.impactFrames.get()) impactTicks = p.ticks();
            }
            case 3 -> {
                // A repeated freeze for the same id resets its countdown instead of adding to it.
                FROZEN.put(p.entityId(), p.ticks());
                ClientAnimations.freeze(p.entityId(), true);
            }
            case 4 -> {
                if (!NarutoConfig.CLIENT.jutsuFlashes.get()) return;
                double d = mc.f_91074_.m_20182_().m_82554_(new Vec3(p.x(), p.y(), p.z()));
                // Flashes fall off over 32 blocks rather than 48.
                float a = p.strength() * (float) Math.max(0, 1 - d / 32.0);
                if (a > flashAlpha * flashTicks / Math.max(1, flashTotal)) {
                    // The comparison above uses the uncapped value, while the stored alpha is
                    // capped at 0.7.
                    flashAlpha = Math.min(0.7f, a);
                    flashRgb = p.entityId() & 0xFFFFFF;   // colour rides in entityId
                    // A minimum of 2 ticks, which also keeps flashTotal non-zero for the division
                    // in overlay.
                    flashTicks = flashTotal = Math.max(2, p.ticks());
                }
            }
            default -> {}
        }
    }

    /** True while an entity is being held by an impact freeze. */
    public static boolean isFrozen(Entity entity) {
        return FROZEN.containsKey(entity.m_19879_());
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the END phase, and not while m_91104_ is true, so every timer
        // holds still then.
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().m_91104_()) return;
        if (shakeTicks > 0) shakeTicks--;
        if (fovTicks > 0) fovTicks--;
        if (impactTicks > 0) impactTicks--;
        if (flashTicks > 0) flashTicks--;
        // Every frozen id loses one tick; entries at zero or below are removed and their freeze is
        // released in the same pass.
        FROZEN.replaceAll((id, t) -> t - 1);
        FROZEN.entrySet().removeIf(e -> {
            if (e.getValue() > 0) return false;
            ClientAnimations.freeze(e.getKey(), false);
            return true;
        });
    }

    @SubscribeEvent
    public static void camera(ViewportEvent.ComputeCameraAngles event) {
        if (shakeTicks <= 0) return;
        // Current strength times the screenShake option; shakeTotal is positive here because it is
        // only ever set together with shakeTicks. A scale of 0 makes k zero and skips the effect.
        float k = shake * shakeTicks / shakeTotal * NarutoConfig.CLIENT.screenShake.get().floatValue();
        if (k <= 0) return;
        // Wiggle driven by game time, layered on top of the real camera.
        double t = (Minecraft.m_91087_().f_91073_ != null
                ? Minecraft.m_91087_().f_91073_.m_46467_() : 0) + event.getPartialTick();
        // Three sines at different frequencies offset pitch, yaw and roll, so the wiggle does not
        // settle into one simple rhythm; roll gets 40% of k.
        event.setPitch(event.getPitch() + (float) Math.sin(t * 2.9) * k);
        event.setYaw(event.getYaw() + (float) Math.sin(t * 2.3 + 1.7) * k);
        event.setRoll(event.getRoll() + (float) Math.sin(t * 3.7) * k * 0.4f);
    }

    @SubscribeEvent
    public static void fov(ViewportEvent.ComputeFov event) {
        if (fovTicks <= 0) return;
        // f is 1 with 6 ticks left and above 1 when more remain: with fov 0.2 and 3 ticks left the
        // FOV is multiplied by 1 + 0.2 × 0.25 = 1.05.
        float f = fovTicks / 6f;
        event.setFOV(event.getFOV() * (1f + fov * f * f));
    }

    @SubscribeEvent
    public static void overlay(RenderGuiEvent.Post event) {
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        if (flashTicks > 0) {
            // k falls from 1 toward 0 as ticks run out, smoothed by the partial tick, and squaring
            // it eases the fade: peak 0.5 at k 0.5 gives 255 × 0.5 × 0.25 = 31.
            float k = (flashTicks - event.getPartialTick()) / flashTotal;
            int alpha = (int) (255 * flashAlpha * Math.max(0, k) * Math.max(0, k));
            // Alpha is shifted into the top byte above the stored RGB.
            if (alpha > 0) event.getGuiGraphics().m_280509_(0, 0, w, h, (alpha << 24) | flashRgb);
        }

        Minecraft mc = Minecraft.m_91087_();
        long tick = mc.f_91073_ != null ? mc.f_91073_.m_46467_() : 0;

        if (impactTicks > 0) {
            // Alternates each tick between a dark and a light overlay with contrasting streaks;
            // the early return below keeps the speed streaks off during an impact.
            boolean dark = impactTicks % 2 == 0;     // alternate dark and light frames
            event.getGuiGraphics().m_280509_(0, 0, w, h, dark ? 0xC8000000 : 0xB8FFFFFF);
            speedLines(event.getGuiGraphics(), w, h, 64, 0.16f,
                    dark ? 0xF0FFFFFF : 0xE0000000, tick * 31 + impactTicks, 2.4f);
            return;
        }

        // Speed streaks in first person, fading in with speed.
        if (mc.f_91074_ != null && mc.f_91066_.m_92176_().m_90612_()) {
            LocalPlayer player = mc.f_91074_;
            double speed = Math.sqrt(
                    (player.m_20185_() - player.f_19854_) * (player.m_20185_() - player.f_19854_)
                            + (player.m_20189_() - player.f_19856_) * (player.m_20189_() - player.f_19856_)
                            + (player.m_20186_() - player.f_19855_) * (player.m_20186_() - player.f_19855_));
            // Streaks show between 0.75 and 9 blocks per tick, and alpha reaches its cap of 150 at
            // 1.95: a speed of 1.35 gives 0.5 × 150 = 75.
            if (speed > 0.75 && speed < 9.0) {
                int a = (int) (Mth.m_14036_((float) (speed - 0.75) / 1.2f, 0f, 1f) * 150);
                speedLines(event.getGuiGraphics(), w, h, 40, 0.62f, (a << 24) | 0xFFFFFF,
                        tick * 17, 1.4f);
            }
        }
    }

    /** Radial streaks that taper to transparent towards the centre. */
    private static void speedLines(GuiGraphics gg, int w, int h, int count, float inner,
                                   int argb, long seed, float width) {
        // Seeded so the same seed always yields the same set of streaks.
        Random rnd = new Random(seed);
        float cx = w / 2f, cy = h / 2f;
        // Reach extends 5% past the centre-to-corner distance, so the outer ends lie beyond every
        // screen edge.
        float reach = (float) Math.hypot(cx, cy) * 1.05f;
        // Unpacks ARGB into 0 to 1 floats; the unsigned shift keeps alpha from going negative.
        float a = ((argb >>> 24) & 0xFF) / 255f;
        float r = ((argb >> 16) & 0xFF) / 255f;
        float g = ((argb >> 8) & 0xFF) / 255f;
        float b = (argb & 0xFF) / 255f;

        Matrix4f m = gg.m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder buf = Tesselator.m_85913_().m_85915_();
        buf.m_166779_(VertexFormat.Mode.TRIANGLES,
                DefaultVertexFormat.f_85815_);
        for (int i = 0; i < count; i++) {
            float ang = rnd.nextFloat() * 6.2831855f;
            // The inner tip lies between inner and inner plus 45% of the rest of reach: with inner
            // 0.62 that is 0.62 to about 0.79 of reach.
            float in = reach * (inner + rnd.nextFloat() * (1f - inner) * 0.45f);
            // The half-angle is divided by reach so that the outer base is 1 to 4 times width in
            // pixels wide: 1.4 to 5.6 pixels for width 1.4.
            float half = width * (0.5f + rnd.nextFloat() * 1.5f) / reach;
            float c0 = Mth.m_14089_(ang - half), s0 = Mth.m_14031_(ang - half);
            float c1 = Mth.m_14089_(ang + half), s1 = Mth.m_14031_(ang + half);
            // Both outer corners carry full colour and the inner tip has alpha 0, so blending
            // fades each triangle toward the centre.
            buf.m_252986_(m, cx + c0 * reach, cy + s0 * reach, 0).m_85950_(r, g, b, a).m_5752_();
            buf.m_252986_(m, cx + c1 * reach, cy + s1 * reach, 0).m_85950_(r, g, b, a).m_5752_();
            buf.m_252986_(m, cx + Mth.m_14089_(ang) * in, cy + Mth.m_14031_(ang) * in, 0)
                    .m_85950_(r, g, b, 0f).m_5752_();
        }
        BufferUploader.m_231202_(buf.m_231175_());
        RenderSystem.disableBlend();
    }
}
