/*
 * Draws light ribbons behind fast-moving living entities and smears behind blade swings, from
 * points sampled each frame. render, called after translucent blocks, samples nearby entities
 * unless the game is paused, prunes expired points, then draws each entity's dash and swing deques
 * as quads in two batched render types. Trail state lives in a map keyed by entity id, is dropped
 * a second after an entity stops producing points, and is cleared on logout. Ages use wall-clock
 * milliseconds, so points keep fading even while the game is paused.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.item.LegendaryWeaponItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Dash and weapon swing trails for nearby living entities. */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class ClientTrails {

    private ClientTrails() {}

    private static final ResourceLocation TRAIL = NarutoCraft.id("textures/fx/trail.png");
    private static final ResourceLocation SWING = NarutoCraft.id("textures/fx/swing.png");
    /**
     * Point lifetimes in milliseconds; a point older than this is pruned, and its age divided by
     * this value gives its texture coordinate.
     */
    private static final long DASH_MS = 240;
    private static final long SWING_MS = 170;
    private static final int DASH_RGB = 0xBFE8FF;
    private static final int SWING_RGB = 0xEAF6FF;

    /**
     * For a dash point, a is the chest position and b.x holds the width scale; for a swing point,
     * a is the hilt and b is the blade tip.
     */
    private record Point(Vec3 a, Vec3 b, long time) {}

    private static final class Trail {
        final ArrayDeque<Point> dash = new ArrayDeque<>();
        final ArrayDeque<Point> swing = new ArrayDeque<>();
        /**
         * Wall-clock time this entity last added a point; used to decide when the whole Trail can
         * be dropped.
         */
        long seen;
    }

    /**
     * Keyed by entity id, so an entity keeps one Trail across frames.
     */
    private static final Map<Integer, Trail> TRAILS = new HashMap<>();

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        // The event fires for several render stages; drawing only at this one keeps trails from
        // being drawn more than once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        long now = System.currentTimeMillis();
        float partial = event.getPartialTick();
        Vec3 cam = event.getCamera().m_90583_();
        boolean paused = mc.m_91104_();

        if (!paused) {
            for (Entity entity : mc.f_91073_.m_104735_()) {
                if (!(entity instanceof LivingEntity e) || e.m_213877_()
                        || e.m_20238_(cam) > 4096.0) continue;
                // The camera entity in first-person view is flagged so sample adds no points for
                // it.
                boolean firstPerson = e == mc.m_91288_()
                        && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON;
                sample(e, partial, now, firstPerson);
            }
        }

        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        RenderType dashType = FxRenderTypes.glow(TRAIL);
        RenderType swingType = FxRenderTypes.glow(SWING);
        Iterator<Map.Entry<Integer, Trail>> it = TRAILS.entrySet().iterator();
        while (it.hasNext()) {
            Trail t = it.next().getValue();
            prune(t.dash, now, DASH_MS);
            prune(t.swing, now, SWING_MS);
            // A Trail is removed only when both deques are empty and it has been unseen for over a
            // second; an entity that stops for a moment keeps its Trail.
            if (t.dash.isEmpty() && t.swing.isEmpty() && now - t.seen > 1000) {
                it.remove();
                continue;
            }
            // A quad needs two consecutive points, so deques with fewer than two are not drawn.
            if (t.dash.size() >= 2) ribbon(pose, buffers.m_6299_(dashType), t.dash, cam, now, DASH_MS, DASH_RGB);
            if (t.swing.size() >= 2) smear(pose, buffers.m_6299_(swingType), t.swing, cam, now, SWING_MS, SWING_RGB);
        }
        // Ends both batches so these quads are drawn in this stage.
        buffers.m_109912_(dashType);
        buffers.m_109912_(swingType);
    }

    private static void sample(LivingEntity e, float partial, long now, boolean firstPerson) {
        // Distance moved since the previous tick's position, in blocks per tick; 0.75 to 9.0
        // counts as a dash, and a jump above 9.0 is ignored.
        double speed = Math.sqrt(sq(e.m_20185_() - e.f_19854_) + sq(e.m_20186_() - e.f_19855_) + sq(e.m_20189_() - e.f_19856_));
        boolean dashing = speed > 0.75 && speed < 9.0 && !firstPerson && !e.m_20159_();
        float swing = e.m_21324_(partial);
        // The swing progress must be strictly between 0.02 and 0.98, and the main-hand item must
        // pass isBlade.
        boolean swinging = swing > 0.02F && swing < 0.98F && isBlade(e.m_21205_()) && !firstPerson;
        if (!dashing && !swinging) return;

        Trail t = TRAILS.computeIfAbsent(e.m_19879_(), id -> new Trail());
        t.seen = now;
        Vec3 pos = e.m_20318_(partial);
        // Width scale is the entity's height over 1.8, but never below 0.6; a 3.6-tall entity gets
        // 2.0 and a 0.9-tall one gets 0.6.
        float scale = Math.max(0.6F, e.m_20206_() / 1.8F);
        if (dashing) {
            // The dash point sits at 55% of the entity's height.
            Vec3 chest = pos.m_82520_(0, e.m_20206_() * 0.55, 0);
            t.dash.addLast(new Point(chest, new Vec3(scale, 0, 0), now));
        }
        if (swinging) {
            // Body yaw interpolated for this frame and turned into radians; fwd and right are the
            // horizontal facing and side unit vectors.
            float yaw = Mth.m_14189_(partial, e.f_20884_, e.f_20883_) * 0.017453292F;
            Vec3 fwd = new Vec3(-Mth.m_14031_(yaw), 0, Mth.m_14089_(yaw));
            Vec3 right = new Vec3(-Mth.m_14089_(yaw), 0, -Mth.m_14031_(yaw));
            // Swing progress maps linearly to an arm angle from 0.95 to 3.7915926 radians, so the
            // blade sweeps across the body as the swing advances.
            float a = Mth.m_14179_(swing, 0.95F, 3.7915926F);
            Vec3 shoulder = pos.m_82520_(0, 1.3 * scale, 0);
            // Hilt and tip lie on the same arc from a shoulder point, at radii 0.4 and 1.6
            // sideways, 0.3 and 1.05 up, and 0.45 and 0.95 forward, all times scale.
            Vec3 hilt = shoulder.m_82549_(right.m_82490_(Mth.m_14089_(a) * 0.4 * scale))
                    .m_82520_(0, Mth.m_14031_(a) * 0.3 * scale, 0).m_82549_(fwd.m_82490_(0.45 * scale));
            Vec3 tip = shoulder.m_82549_(right.m_82490_(Mth.m_14089_(a) * 1.6 * scale))
                    .m_82520_(0, Mth.m_14031_(a) * 1.05 * scale, 0).m_82549_(fwd.m_82490_(0.95 * scale));
            t.swing.addLast(new Point(hilt, tip, now));
        }
    }

    private static boolean isBlade(ItemStack stack) {
        Item item = stack.m_41720_();
        return item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem || item instanceof LegendaryWeaponItem;
    }

    /**
     * Points are added at the tail in time order, so expired ones are always at the head; after
     * that, at most the 48 newest are kept.
     */
    private static void prune(ArrayDeque<Point> points, long now, long life) {
        while (!points.isEmpty() && now - points.peekFirst().time() > life) points.removeFirst();
        while (points.size() > 48) points.removeFirst();
    }

    private static void ribbon(PoseStack pose, VertexConsumer vc, ArrayDeque<Point> points, Vec3 cam,
                               long now, long life, int rgb) {
        // Builds a camera-facing strip along the dash points, one quad per pair of neighbouring
        // points.
        Point[] p = points.toArray(new Point[0]);
        Matrix4f m = pose.m_85850_().m_252922_();
        float r = ((rgb >> 16) & 0xFF) / 255f, g = ((rgb >> 8) & 0xFF) / 255f, b = (rgb & 0xFF) / 255f;
        for (int i = 0; i + 1 < p.length; i++) {
            Vec3 a = p[i].a(), c = p[i + 1].a();
            Vec3 dir = c.m_82546_(a);
            // Segments shorter than 0.001 are skipped because their direction cannot be
            // normalised.
            if (dir.m_82556_() < 1.0e-6) continue;
            // The side vector is perpendicular to both the segment and the line to the camera, so
            // the strip faces the viewer.
            Vec3 side = dir.m_82537_(cam.m_82546_(a)).m_82541_();
            float u0 = (now - p[i].time()) / (float) life;
            float u1 = (now - p[i + 1].time()) / (float) life;
            // Width tapers with age: scale 1 at age 120 of 240 ms gives u 0.5 and half-width 0.32
            // * (1 - 0.3) = 0.224, falling to 0.128 at full age.
            float w0 = 0.32F * (float) p[i].b().f_82479_ * (1F - u0 * 0.60F);
            float w1 = 0.32F * (float) p[i + 1].b().f_82479_ * (1F - u1 * 0.60F);
            Vector3f a0 = rel(a.m_82549_(side.m_82490_(w0)), cam), a1 = rel(a.m_82546_(side.m_82490_(w0)), cam);
            Vector3f c0 = rel(c.m_82549_(side.m_82490_(w1)), cam), c1 = rel(c.m_82546_(side.m_82490_(w1)), cam);
            // The dash colour is dimmed to 90%.
            float k = 0.90F;
            vc.m_252986_(m, a0.x, a0.y, a0.z).m_85950_(r * k, g * k, b * k, 1F).m_7421_(u0, 0F).m_5752_();
            vc.m_252986_(m, a1.x, a1.y, a1.z).m_85950_(r * k, g * k, b * k, 1F).m_7421_(u0, 1F).m_5752_();
            vc.m_252986_(m, c1.x, c1.y, c1.z).m_85950_(r * k, g * k, b * k, 1F).m_7421_(u1, 1F).m_5752_();
            vc.m_252986_(m, c0.x, c0.y, c0.z).m_85950_(r * k, g * k, b * k, 1F).m_7421_(u1, 0F).m_5752_();
        }
    }

    private static void smear(PoseStack pose, VertexConsumer vc, ArrayDeque<Point> points, Vec3 cam,
                              long now, long life, int rgb) {
        // Each quad joins the hilt-tip edge of one swing sample to the next, so the smear fills
        // the area the blade swept.
        Point[] p = points.toArray(new Point[0]);
        Matrix4f m = pose.m_85850_().m_252922_();
        float r = ((rgb >> 16) & 0xFF) / 255f, g = ((rgb >> 8) & 0xFF) / 255f, b = (rgb & 0xFF) / 255f;
        for (int i = 0; i + 1 < p.length; i++) {
            float u0 = (now - p[i].time()) / (float) life;
            float u1 = (now - p[i + 1].time()) / (float) life;
            Vector3f h0 = rel(p[i].a(), cam), t0 = rel(p[i].b(), cam);
            Vector3f h1 = rel(p[i + 1].a(), cam), t1 = rel(p[i + 1].b(), cam);
            vc.m_252986_(m, h0.x, h0.y, h0.z).m_85950_(r, g, b, 1F).m_7421_(u0, 0F).m_5752_();
            vc.m_252986_(m, t0.x, t0.y, t0.z).m_85950_(r, g, b, 1F).m_7421_(u0, 1F).m_5752_();
            vc.m_252986_(m, t1.x, t1.y, t1.z).m_85950_(r, g, b, 1F).m_7421_(u1, 1F).m_5752_();
            vc.m_252986_(m, h1.x, h1.y, h1.z).m_85950_(r, g, b, 1F).m_7421_(u1, 0F).m_5752_();
        }
    }

    /**
     * Positions are made relative to the camera because the pose matrix here is centred on the
     * camera.
     */
    private static Vector3f rel(Vec3 v, Vec3 cam) {
        return new Vector3f((float) (v.f_82479_ - cam.f_82479_), (float) (v.f_82480_ - cam.f_82480_), (float) (v.f_82481_ - cam.f_82481_));
    }

    private static double sq(double d) {
        return d * d;
    }

    /**
     * Entity ids are only valid within one world, so trails are cleared on logout.
     */
    @SubscribeEvent
    public static void loggedOut(ClientPlayerNetworkEvent.LoggingOut event) {
        TRAILS.clear();
    }
}
