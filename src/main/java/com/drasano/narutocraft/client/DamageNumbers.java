/*
 * Shows floating damage numbers over nearby living entities. Each client tick, the tick handler
 * compares every living entity within 24 blocks of the player against its health from the previous
 * tick. It queues a Pop at the entity for each drop of at least 0.5, then replaces the stored
 * health map. The render handler draws each Pop after particles, rising and fading over its LIFE
 * ticks, and reset empties both lists.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.config.NarutoConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Floating combat numbers: any living thing near the player whose health drops shows the amount
 * as a damage popup.
 *
 * <p>Losses are detected by diffing health between client ticks.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class DamageNumbers {

    private DamageNumbers() {}

    /**
     * Every popup lives 20 ticks. MAX caps the queue, and the oldest entry is dropped first.
     */
    private static final int LIFE = 20;
    private static final int MAX = 64;
    /**
     * Entity id to the health seen last tick. Only entities seen on the latest tick are kept.
     */
    private static final Map<Integer, Float> HEALTH = new HashMap<>();
    private static final List<Pop> POPS = new ArrayList<>();

    private static final class Pop {
        final Vec3 at;
        final String text;
        final int color;
        /**
         * Incremented once per tick; a Pop is removed when it reaches LIFE.
         */
        int age;

        Pop(Vec3 at, String text, int color) {
            this.at = at;
            this.text = text;
            this.color = color;
        }
    }

    /** Records when the last chat message arrived. */
    @SubscribeEvent
    public static void onChat(ClientChatReceivedEvent event) {
        ChakraHud.lastChatAt =
                System.currentTimeMillis();
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Ageing runs before the world check, so existing popups still expire while the feature is
        // off.
        POPS.removeIf(p -> ++p.age >= LIFE);

        Minecraft mc = Minecraft.m_91087_();
        // no world or disabled: forget tracked health
        if (mc.f_91073_ == null || mc.f_91074_ == null || !NarutoConfig.CLIENT.damageNumbers.get()) {
            HEALTH.clear();
            return;
        }

        Map<Integer, Float> seen = new HashMap<>();
        for (LivingEntity e : mc.f_91073_.m_45976_(LivingEntity.class,
                mc.f_91074_.m_20191_().m_82400_(24.0))) {
            float hp = e.m_21223_();
            Float before = HEALTH.get(e.m_19879_());
            // ignore drops below 0.5 health
            if (before != null && before - hp >= 0.5f && e != mc.f_91074_) {
                float dmg = before - hp;
                // A loss of 12 gives red "12", a loss of 5 gives orange "5.0", and a loss of 2.5
                // gives white "2.5".
                int color = dmg >= 10 ? 0xFF4040 : dmg >= 4 ? 0xFFB030 : 0xFFFFFF;
                // The spawn point is jittered by up to 0.3 blocks on x and z so simultaneous hits
                // do not overlap, and it sits 0.3 above the entity's height.
                Vec3 at = e.m_20182_().m_82520_(
                        (e.m_217043_().m_188501_() - 0.5) * 0.6,
                        e.m_20206_() + 0.3,
                        (e.m_217043_().m_188501_() - 0.5) * 0.6);
                if (POPS.size() >= MAX) POPS.remove(0);
                POPS.add(new Pop(at, dmg >= 10
                        ? String.valueOf(Math.round(dmg))
                        : String.format("%.1f", dmg), color));
            }
            seen.put(e.m_19879_(), hp);
        }
        // Replacing the map with this tick's entries forgets entities that left range or died.
        HEALTH.clear();
        HEALTH.putAll(seen);
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || POPS.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        float pt = event.getPartialTick();

        for (Pop p : POPS) {
            // t goes from 0 to 1 over the popup's life and lifts it 0.8 blocks in total.
            float t = (p.age + pt) / LIFE;
            pose.m_85836_();
            pose.m_85837_(p.at.f_82479_ - cam.f_82479_, p.at.f_82480_ - cam.f_82480_ + t * 0.8,
                    p.at.f_82481_ - cam.f_82481_);
            pose.m_252781_(event.getCamera().m_253121_());
            // brief pop open at the start
            float s = 0.028f * (t < 0.15f ? 1f + (0.15f - t) * 4f : 1f);
            // Negating x and y flips the camera-facing text so it reads upright.
            pose.m_85841_(-s, -s, s);
            // Opacity stays full until t = 0.6 and then falls linearly. Alpha is floored at 8,
            // since very low font alpha can render opaque.
            int alpha = (int) (255 * Math.min(1f, (1f - t) * 2.5f));
            int argb = (Math.max(8, alpha) << 24) | p.color;
            font.m_271703_(p.text, -font.m_92895_(p.text) / 2f, 0, argb, true,
                    pose.m_85850_().m_252922_(), buffers, Font.DisplayMode.SEE_THROUGH,
                    0, 15728880);
            pose.m_85849_();
        }
        // All popups are flushed in one batch after the loop.
        buffers.m_109911_();
    }

    /**
     * Package-private; it empties both the tracked health and the visible popups.
     */
    static void reset() {
        HEALTH.clear();
        POPS.clear();
    }
}
