/*
 * Keeps a capped client-side list of ground decals built from effect packets, ages them once per
 * client tick and draws each one as a flat textured square after translucent blocks. add picks a
 * texture kind from the packet's extra value and lowers the decal onto the first surface below.
 * When the list is full, add evicts the oldest entry. tick removes decals whose age reaches their
 * life, and render turns age and life into opacity. All three handlers share the static DECALS
 * list, which is cleared on logout.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.network.FxPacket;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Client rendering for decal effects: a pulsing telegraph ring for windups,
 * and lingering scorch/crack decals that fade out. Decals are laid as flat
 * quads on the ground under the impact point.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class ClientDecals {

    /**
     * The index into this array is the decal kind: 0 is the pulsing telegraph, and every other
     * kind is a scorch or crack that fades out; add clamps packet values into this range.
     */
    private static final ResourceLocation[] TEXTURES = {
            NarutoCraft.id("textures/misc/telegraph.png"),
            NarutoCraft.id("textures/misc/scorch.png"),
            NarutoCraft.id("textures/misc/cracks.png")
    };
    /**
     * Once the list holds this many decals, add removes index 0, the oldest, before appending.
     */
    private static final int MAX = 128;

    /**
     * Kept in creation order because add appends and tick removes in place, so index 0 is always
     * the oldest surviving decal.
     */
    private static final List<Decal> DECALS = new ArrayList<>();

    private ClientDecals() {
    }

    /**
     * Position, size, spin and lifetime are fixed at creation; only age changes, once per unpaused
     * client tick.
     */
    private static final class Decal {
        final int kind;
        final double x;
        final double y;
        final double z;
        final float radius;
        final float rotation;
        final int life;
        /**
         * Ticks elapsed so far; tick removes the decal when this reaches life.
         */
        int age;

        Decal(int kind, double x, double y, double z, float radius, int life, float rotation) {
            this.kind = kind;
            this.x = x;
            this.y = y;
            this.z = z;
            this.radius = radius;
            this.life = life;
            this.rotation = rotation;
        }
    }

    public static void add(FxPacket p) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || !ClientFx.inRange(p.x(), p.y(), p.z())) {
            return;
        }
        // Out-of-range extra values clamp to the nearest kind, e.g. 7 becomes 2 and -1 becomes 0.
        int kind = Math.max(0, Math.min(TEXTURES.length - 1, p.extra()));
        // Settle onto the ground under the impact point.
        BlockPos pos = BlockPos.m_274561_(p.x(), p.y() + 0.5, p.z());
        // Steps down at most 8 blocks while the block beneath has an empty shape, so a mid-air
        // impact lands on the first surface below; past 8 steps it stays at that height.
        for (int i = 0; i < 8 && level.m_8055_(pos.m_7495_())
                .m_60812_(level, pos.m_7495_()).m_83281_(); i++) {
            pos = pos.m_7495_();
        }
        // Lifts the quad 0.02 above the block top, plus 0.001 per existing decal so overlapping
        // quads sit at different heights; with 127 decals the extra is 0.127.
        double ground = pos.m_123342_() + 0.02 + 0.001 * DECALS.size();

        if (DECALS.size() >= MAX) {
            DECALS.remove(0);
        }
        // Life is floored at 2 ticks, which keeps the division in render nonzero; rotation is a
        // random angle in [0, 360) degrees, used only by non-telegraph kinds.
        DECALS.add(new Decal(kind, p.x(), ground, p.z(), p.radius(), Math.max(2, p.count()),
                level.f_46441_.m_188501_() * 360f));
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Ignores the start phase and paused frames, so decals age once per real tick and freeze
        // while the game is paused.
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().m_91104_()) {
            return;
        }
        Iterator<Decal> it = DECALS.iterator();
        while (it.hasNext()) {
            Decal d = it.next();
            // Pre-increment: a decal with life 2 reaches age 1 on the first tick and is removed on
            // the second.
            if (++d.age >= d.life) {
                it.remove();
            }
        }
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        // Draws once per frame, at the stage after translucent blocks, and skips all setup when
        // there is nothing to draw.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || DECALS.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            return;
        }
        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        float partial = event.getPartialTick();

        for (Decal d : DECALS) {
            float t = (d.age + partial) / d.life;   // 0 -> 1 over the decal's life
            float size = d.radius;
            float alpha;
            int light;
            if (d.kind == 0) {
                // Telegraph: brightens toward detonation with a slight pulse.
                alpha = 0.45f + 0.45f * t + 0.10f * (float) Math.sin((d.age + partial) * 0.9f);
                // Full-bright packed light, so the telegraph stays visible in the dark.
                light = 0xF000F0;
            } else {
                // Scorch/crack: fades out over the last fifth of its life.
                alpha = t < 0.8f ? 0.85f : 0.85f * (1f - (t - 0.8f) / 0.2f);
                // Uses the world light sampled just above the decal, so scorches match their
                // surroundings.
                light = LevelRenderer.m_109541_(mc.f_91073_, BlockPos.m_274561_(d.x, d.y + 0.5, d.z));
            }

            pose.m_85836_();
            // The pose stack works relative to the camera, so world positions are offset by the
            // camera position.
            pose.m_85837_(d.x - cam.f_82479_, d.y - cam.f_82480_, d.z - cam.f_82481_);
            // Telegraphs stay unrotated; other kinds spin by their random angle around the
            // vertical axis.
            pose.m_252781_(Axis.f_252436_.m_252977_(d.kind == 0 ? 0f : d.rotation));
            VertexConsumer vc = buffers.m_6299_(RenderType.m_110473_(TEXTURES[d.kind]));
            quad(pose, vc, size, alpha, light);
            if (d.kind == 0) {
                // Inner, fainter ring that grows with the windup.
                quad(pose, vc, size * Math.min(1f, t), alpha * 0.5f, light);
            }
            pose.m_85849_();
        }
        // Flushes the batched quads so they are drawn during this stage.
        buffers.m_109911_();
    }

    /**
     * Emits one square spanning -r to r in x and z at height 0, with white color, the full texture
     * in UV and an upward normal. Alpha is clamped to [0, 1] and then scaled to a byte, so 1.05
     * gives 255 and 0.5 gives 127.
     */
    private static void quad(PoseStack pose, VertexConsumer vc, float r, float alpha, int light) {
        Matrix4f matrix = pose.m_85850_().m_252922_();
        Matrix3f normal = pose.m_85850_().m_252943_();
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255);
        vc.m_252986_(matrix, -r, 0f, -r).m_6122_(255, 255, 255, a).m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0f, 1f, 0f).m_5752_();
        vc.m_252986_(matrix, -r, 0f, r).m_6122_(255, 255, 255, a).m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0f, 1f, 0f).m_5752_();
        vc.m_252986_(matrix, r, 0f, r).m_6122_(255, 255, 255, a).m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0f, 1f, 0f).m_5752_();
        vc.m_252986_(matrix, r, 0f, -r).m_6122_(255, 255, 255, a).m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0f, 1f, 0f).m_5752_();
    }

    @SubscribeEvent
    public static void loggedOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clears decals so they do not carry over into the next world or server.
        DECALS.clear();
    }
}
