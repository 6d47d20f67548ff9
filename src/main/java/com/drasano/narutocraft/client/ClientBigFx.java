/*
 * Keeps up to 256 big chakra effects received from the server, ages them once per client tick,
 * draws them after particles and drops them all on logout. add rejects effects out of range or
 * when particle density is zero or below, and evicts the oldest when the list is full. tick
 * removes each effect once its age reaches its life. render translates to each effect relative to
 * the camera and passes age plus partial tick to ChakraEffectRenderer.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.network.BigFxPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side list of big chakra effects: ages them each tick and draws each one
 * with ChakraEffectRenderer. Skipped entirely when particle density is zero or below.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class ClientBigFx {

    private static final int MAX = 256;
    private static final List<Active> ACTIVE = new ArrayList<>();
    /**
     * Incremented once per new effect, so effects get distinct seeds until the int wraps.
     */
    private static int nextSeed;

    private ClientBigFx() {}

    private static final class Active {
        final BigFxPacket fx;
        final int seed;
        int age;

        Active(BigFxPacket fx) {
            this.fx = fx;
            this.seed = nextSeed++;
        }
    }

    public static void add(BigFxPacket fx) {
        // Skip effects out of range or with particles turned off.
        if (!ClientFx.inRange(fx.x(), fx.y(), fx.z())) {
            return;
        }
        if (NarutoConfig.CLIENT.particleDensity.get() <= 0D) {
            return;
        }
        // New effects are appended, so index 0 is always the oldest one.
        if (ACTIVE.size() >= MAX) ACTIVE.remove(0);
        ACTIVE.add(new Active(fx));
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so ages grow by one per tick, and not at all while m_91104_
        // returns true.
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().m_91104_()) return;
        Iterator<Active> it = ACTIVE.iterator();
        while (it.hasNext()) {
            Active a = it.next();
            // With a life of 20, age reaches 20 on the twentieth tick and the effect is removed,
            // so it is drawn with ages 0 to 19 plus the partial tick.
            if (++a.age >= a.fx.life()) it.remove();
        }
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || ACTIVE.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        float partial = event.getPartialTick();

        for (Active a : ACTIVE) {
            BigFxPacket fx = a.fx;
            pose.m_85836_();
            // Positions are made relative to the camera, and the m_85836_/m_85849_ pair around
            // each effect keeps translations from piling up.
            pose.m_85837_(fx.x() - cam.f_82479_, fx.y() - cam.f_82480_, fx.z() - cam.f_82481_);
            double cameraDistance = cam.m_82554_(new Vec3(fx.x(), fx.y(), fx.z()));
            ChakraEffectRenderer.draw(pose, buffers, fx.kindValue(), a.age + partial, fx.life(),
                    fx.size(), fx.rgb(), fx.yaw(), fx.pitch(), a.seed, cameraDistance);
            pose.m_85849_();
        }
        // The batched buffers are flushed once, after all effects have been drawn.
        buffers.m_109911_();
    }

    @SubscribeEvent
    public static void loggedOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ACTIVE.clear();
    }
}
