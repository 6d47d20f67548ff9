/*
 * Plays server-driven cutscenes on the client. handle applies each CutscenePacket by type: 0
 * starts a scene, 1 maps actor names to entity ids, 2 shows a dialogue line, 3 stops, 4 overrides
 * the day time, 5 starts a fade, 6 starts a tint, and 7 changes the shot. clientTick advances the
 * shared static counters once per tick and moves the invisible ArmorStand camera. The render
 * handlers read those counters with the partial tick to draw letterbox bars, title card, dialogue,
 * fade, tint and skip hint. While scene is non-null, the HUD and hand are hidden and movement
 * input is zeroed; stop restores the previous view and clears scene, and the bars then ease out
 * over 10 ticks.
 */
package com.drasano.narutocraft.client;

import com.google.gson.JsonParser;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.cutscene.Cutscene;
import com.drasano.narutocraft.network.CutscenePacket;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.Input;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side cutscene playback: camera, letterbox, title card, dialogue and screen effects.
 * Scene-local coordinates are converted to world space around the scene's anchor and facing.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class CutsceneClient {

    private CutsceneClient() {}

    /**
     * Null means no scene is playing, and every handler checks it first; shot and tick index into
     * scene.shots.
     */
    private static Cutscene scene;
    private static Vec3 anchor = Vec3.f_82478_;
    private static float anchorYaw;
    private static int shot;
    private static int tick;
    /**
     * Ticks since the scene started; it drives the title card timing.
     */
    private static int age;
    /** How long Space has been held; 20 ticks triggers the skip request. */
    private static int skipHeld;
    /**
     * Ranges from 0 to 10 and rises or falls by one each tick, so the letterbox takes half a
     * second to open or close.
     */
    private static int barsTicks;
    /**
     * Set by stop so active() turns false at once; clientTick clears it on the next tick once
     * scene is null.
     */
    private static boolean ending;
    /**
     * Invisible, no-gravity armor stand that the view is moved to; it is never added to the world
     * and exists only while a scene plays.
     */
    private static ArmorStand camera;
    /**
     * Kept across back-to-back scenes so stop can return to the viewer that was in use before the
     * first one.
     */
    @Nullable
    private static Entity previousCamera;
    /** actor name -> client entity id */
    private static final Map<String, Integer> ACTORS = new HashMap<>();
    /** Current dialogue line. */
    private static Component sayWho = Component.m_237119_();
    private static Component sayLine = Component.m_237119_();
    private static String sayPortrait = "";
    /**
     * sayAge counts ticks since the line arrived, and sayTicks is how long it stays fully visible;
     * 0 means no line.
     */
    private static int sayAge;
    private static int sayTicks;
    /** Client-side day time; -1 means "do not touch the world clock". */
    private static long timeOverride = -1;
    /**
     * Each effect runs while its Ticks value is positive, and clientTick zeroes it once its Age
     * reaches it.
     */
    private static int fadeAge;
    private static int fadeTicks;
    private static int tintAge;
    private static int tintTicks;
    private static int tintRgb;
    private static float tintAlpha;

    /** True while a scene is playing and not ending. */
    public static boolean active() {
        return scene != null && !ending;
    }

    public static void handle(CutscenePacket p) {
        Minecraft mc = Minecraft.m_91087_();
        // Packets that arrive with no world or player loaded are dropped.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;
        switch (p.type()) {
            case 0 -> {
                // Resets every per-scene counter so state from an earlier scene cannot leak in;
                // actors and dialogue must be resent for the new scene.
                scene = Cutscene.parse("client", JsonParser.parseString(p.text()).getAsJsonObject());
                anchor = new Vec3(p.x(), p.y(), p.z());
                anchorYaw = p.yaw();
                skipHeld = 0;
                age = 0;
                tick = 0;
                shot = 0;
                ending = false;
                ACTORS.clear();
                sayTicks = 0;
                tintTicks = 0;
                fadeTicks = 0;
                timeOverride = -1;
                // The armor stand is created with mc.f_91073_ but never spawned, so it only serves
                // as a point of view.
                camera = new ArmorStand(EntityType.f_20529_, mc.f_91073_);
                camera.m_6842_(true);
                camera.m_20242_(true);
                placeCamera(0f);
                placeCamera(0f); // settle interpolation so the first frame is not from the origin
                // A scene that starts while another is playing keeps the original viewer rather
                // than saving the old camera stand.
                if (previousCamera == null) {
                    previousCamera = mc.m_91288_();
                }
                mc.m_91118_(camera);
            }
            case 1 -> ACTORS.put(p.text(), p.value());
            case 2 -> {
                sayWho = p.speaker();
                sayLine = p.line();
                sayPortrait = p.portrait();
                sayAge = 0;
                // Short or zero durations are raised to 20 ticks so a line stays up at least one
                // second.
                sayTicks = Math.max(20, p.value());
            }
            case 3 -> stop();
            case 4 -> timeOverride = p.value();
            case 5 -> {
                fadeAge = 0;
                // A floor of 2 ticks keeps the fade and tint maths from dividing by zero or ending
                // before they start.
                fadeTicks = Math.max(2, p.value());
            }
            case 6 -> {
                tintAge = 0;
                tintTicks = Math.max(2, p.value());
                // Type 6 reuses the x field for the RGB colour and the yaw field for peak opacity.
                tintRgb = (int) p.x();
                tintAlpha = p.yaw();
            }
            case 7 -> {
                // Out-of-range shot indices are ignored, so shot is always a valid index of
                // scene.shots.
                if (scene != null && p.value() < scene.shots.size()) {
                    shot = p.value();
                    tick = 0;
                }
            }
            default -> {}
        }
    }

    /**
     * Does nothing if no scene is playing. Otherwise it puts the view back on previousCamera, or
     * on the player if none was saved, and drops the scene.
     */
    private static void stop() {
        Minecraft mc = Minecraft.m_91087_();
        if (scene == null) return;
        ending = true;
        mc.m_91118_(previousCamera != null ? previousCamera : mc.f_91074_);
        previousCamera = null;
        scene = null;
        camera = null;
        timeOverride = -1;
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // keep the letterbox easing even after the scene object is gone
        barsTicks = Mth.m_14045_(barsTicks + (active() ? 1 : -1), 0, 10);
        if (scene == null) {
            ending = false;
            return;
        }
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            stop();
            return;
        }
        age++;
        sayAge++;
        // The age counters are pre-incremented, so a 20-tick fade ends on its 20th tick.
        if (fadeTicks > 0 && ++fadeAge >= fadeTicks) fadeTicks = 0;
        if (tintTicks > 0 && ++tintAge >= tintTicks) tintTicks = 0;
        // The time override is re-applied every tick, and every frame in sky, so the world clock
        // cannot drift away from it.
        if (timeOverride >= 0) mc.f_91073_.m_104746_(timeOverride);
        // The skip request is sent once, on exactly the 20th held tick. Letting go resets the
        // count, and holding longer does not send it again.
        if (mc.f_91066_.f_92089_.m_90857_() && mc.f_91080_ == null) {
            if (++skipHeld == 20) {
                ModNetwork.sendToServer(new JutsuActionPacket(JutsuActionPacket.Action.SKIP_CUTSCENE));
            }
        } else {
            skipHeld = 0;
        }
        if (shot < scene.shots.size()) {
            // The clamp stops tick at the shot's last frame: with a 40-tick shot it holds at 39
            // until a type 7 packet moves on.
            tick = Math.min(tick + 1, scene.shots.get(shot).ticks() - 1);
        }
        placeCamera(0f);
    }

    /** Positions the camera for the current shot, optionally a fraction of a tick ahead. */
    private static void placeCamera(float ahead) {
        // With no shots there is nothing to frame, and the camera stays where it is.
        if (camera == null || scene == null || scene.shots.isEmpty()) return;
        int s = Math.min(shot, scene.shots.size() - 1);
        Cutscene.Shot sh = scene.shots.get(s);
        // A shot index past the end holds the last shot at its final tick. Otherwise, ahead lets
        // callers sample between ticks.
        float t = shot >= scene.shots.size() ? sh.ticks() : tick + ahead;
        Vec3 track = null;
        // A tracked actor is used only if its name was registered and its entity is still loaded.
        // Its world position is turned into scene-local coordinates before it is handed to
        // Cutscene.cameraAt.
        if (sh.camera().track() != null && ACTORS.containsKey(sh.camera().track())) {
            Entity e = Minecraft.m_91087_().f_91073_.m_6815_(ACTORS.get(sh.camera().track()).intValue());
            if (e != null) track = toScene(e.m_20182_());
        }
        // p holds scene-local x, y, z, then yaw relative to the anchor, then pitch.
        double[] p = Cutscene.cameraAt(sh.camera(), sh.ticks(), t, track);
        Vec3 w = Cutscene.toWorld(anchor, anchorYaw, p[0], p[1], p[2]);
        float yaw = anchorYaw + (float) p[3];
        // The current pose is copied into the previous-pose fields before the move, so rendering
        // interpolates from the last tick. Calling placeCamera twice on start makes both poses
        // equal.
        camera.f_19854_ = camera.m_20185_();
        camera.f_19855_ = camera.m_20186_();
        camera.f_19856_ = camera.m_20189_();
        camera.f_19859_ = camera.m_146908_();
        camera.f_19860_ = camera.m_146909_();
        double eye = camera.m_20192_();
        // The eye height is subtracted so the camera's eye, not its feet, lands on the computed
        // point.
        camera.m_6034_(w.f_82479_, w.f_82480_ - eye, w.f_82481_);
        float prev = camera.m_146908_();
        // The yaw is built from the previous yaw plus the adjusted difference rather than set
        // outright, which keeps it continuous with the prior frame for interpolation.
        camera.m_146922_(prev + Mth.m_14177_(yaw - prev));
        camera.m_146926_((float) p[4]);
        camera.m_5616_(camera.m_146908_());
    }

    /** Inverse of Cutscene.toWorld: world position to scene-local coords around the anchor. */
    private static Vec3 toScene(Vec3 world) {
        // Forward is (-sin, cos) of the anchor yaw, and right is (-cos, -sin). The result is
        // (offset·right, dy, offset·forward); with yaw 0, a point 3 blocks along +z becomes (0, 0,
        // 3).
        double r = Math.toRadians(anchorYaw);
        double fx = -Math.sin(r);
        double fz = Math.cos(r);
        double rx = -fz;
        double rz = fx;
        Vec3 d = world.m_82546_(anchor);
        return new Vec3(d.f_82479_ * rx + d.f_82481_ * rz, d.f_82480_, d.f_82479_ * fx + d.f_82481_ * fz);
    }

    @SubscribeEvent
    public static void sky(TickEvent.RenderTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event.phase == TickEvent.Phase.START && scene != null && timeOverride >= 0 && mc.f_91073_ != null) {
            mc.f_91073_.m_104746_(timeOverride);
        }
    }

    /**
     * HIGHEST priority cancels each overlay before other listeners draw it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void hideHud(RenderGuiOverlayEvent.Pre event) {
        if (scene != null) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void hideHand(RenderHandEvent event) {
        if (scene != null) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void holdStill(MovementInputUpdateEvent event) {
        // Zeroes both movement axes and all six flags, so the player cannot move while the camera
        // is detached.
        if (scene == null) return;
        Input in = event.getInput();
        in.f_108567_ = 0;
        in.f_108566_ = 0;
        in.f_108572_ = false;
        in.f_108573_ = false;
        in.f_108571_ = false;
        in.f_108570_ = false;
        in.f_108569_ = false;
        in.f_108568_ = false;
    }

    @SubscribeEvent
    public static void overlay(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics g = event.getGuiGraphics();
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();
        float partial = event.getPartialTick();
        // keep easing the letterbox after the scene clears itself
        float bars = Mth.m_14036_((barsTicks + (active() ? partial : -partial)) / 10f, 0f, 1f);
        if (bars <= 0f) return;
        // Smoothstep easing up to 11% of the height: halfway (bars 0.5) gives 0.5, so on a
        // 240-pixel screen each bar is 13 pixels.
        int bh = (int) (h * 0.11f * (bars * bars * (3f - 2f * bars)));
        // colour tint over the whole screen
        if (scene != null && tintTicks > 0) {
            float t = tintAge + partial;
            // The tint ramps in over 6 ticks, ramps out over the last 6, and is scaled by
            // tintAlpha.
            float k = Mth.m_14036_(Math.min(t / 6f, (tintTicks - t) / 6f), 0f, 1f) * tintAlpha;
            g.m_280509_(0, 0, w, h, ((int) (k * 255) << 24) | (tintRgb & 0xFFFFFF));
        }
        if (scene != null && fadeTicks > 0) {
            float t = (fadeAge + partial) / fadeTicks;
            // triangle: opaque at the midpoint (the cut hides behind it), clear at the edges
            float k = t < 0.5f ? t * 2f : (1f - t) * 2f;
            // Multiplying by 1.3 saturates the triangle, so a 20-tick fade is fully opaque from
            // about tick 7.7 to 12.3.
            g.m_280509_(0, 0, w, h, (int) (Mth.m_14036_(k * 1.3f, 0f, 1f) * 255) << 24);
        }
        // The bars are drawn after tint and fade so they stay solid black on top.
        g.m_280509_(0, 0, w, bh, 0xFF000000);
        g.m_280509_(0, h - bh, w, h, 0xFF000000);
        // After stop, only the easing bars remain; none of the text below is drawn.
        if (scene == null) return;
        Font font = mc.f_91062_;
        float tAge = age + partial;
        // title card: fade in, hold, fade out
        if (tAge < 70 && !scene.title.isEmpty()) {
            // The title fades in over 10 ticks and out over the last 12 of 70: at tAge 5 the
            // opacity is 0.5.
            float a = Mth.m_14036_(Math.min(tAge / 10f, (70 - tAge) / 12f), 0f, 1f);
            int alpha = ((int) (a * 255)) << 24;
            // Near-transparent frames are skipped. Font colours with very low alpha can render
            // opaque.
            if (alpha >>> 24 > 4) {
                Component title = Lang.tr(scene.key + ".title", scene.title);
                Component sub = Lang.tr(scene.key + ".subtitle", scene.subtitle);
                // The title is scaled 2.4 times around its centre, so the underline width below is
                // its measured width times 2.4 plus 20.
                g.m_280168_().m_85836_();
                g.m_280168_().m_252880_(w / 2f, h * 0.38f, 0);
                g.m_280168_().m_85841_(2.4f, 2.4f, 1f);
                g.m_280614_(font, title, -font.m_92852_(title) / 2, 0, alpha | 0xFFE6B0, true);
                g.m_280168_().m_85849_();
                // The underline grows to full width over the first 18 ticks.
                int lineW = (int) (Math.min(1f, tAge / 18f)
                        * (font.m_92852_(title) * 2.4f + 20));
                g.m_280509_(w / 2 - lineW / 2, (int) (h * 0.38f) + 26,
                        w / 2 + lineW / 2, (int) (h * 0.38f) + 27, alpha | 0xC8A050);
                if (!scene.subtitle.isEmpty()) {
                    g.m_280614_(font, sub, w / 2 - font.m_92852_(sub) / 2, (int) (h * 0.38f) + 33,
                            alpha | 0xE8E8E8, true);
                }
            }
        }
        // dialogue: progressive reveal then hold; the box fades whole after.
        if (sayTicks > 0 && sayAge < sayTicks + 10) {
            float a = Mth.m_14036_(Math.min((sayAge + partial) / 4f,
                    (sayTicks + 10 - sayAge - partial) / 6f), 0f, 1f);
            int alpha = ((int) (a * 255)) << 24;
            if (alpha >>> 24 > 4) {
                String full = sayLine.getString();
                // Text appears at 1.8 characters per tick: after 10 ticks 18 characters show, and
                // the wrapping is redone on every frame.
                int shown = Math.min(full.length(),
                        (int) ((sayAge + partial) * 1.8f));
                List<FormattedCharSequence> lines = font.m_92923_(FormattedText.m_130775_(full.substring(0, shown)),
                        Math.min(w - 120, 320));
                // The box height is at least 36 and grows by 10 pixels per wrapped line.
                int boxH = Math.max(36, 14 + lines.size() * 10);
                int y = h - bh - boxH - 6;
                int x = w / 2 - Math.min(w - 120, 320) / 2;
                boolean portrait = !sayPortrait.isEmpty();
                int textW = 0;
                for (FormattedCharSequence l : lines) textW = Math.max(textW, font.m_92724_(l));
                textW = Math.max(textW, font.m_92852_(sayWho));
                // The background uses at most about 59% of the text opacity, so it stays
                // translucent.
                int backA = (int) (a * 150) << 24;
                // the portrait sticks out to the left of the text panel
                g.m_280509_(x - (portrait ? 46 : 6), y - 4, x + textW + 6, y + boxH - 2, backA);
                if (portrait) DialogueBox.face(mc, g, sayPortrait, x - 40, y + 2, 32);
                if (!sayWho.getString().isEmpty()) {
                    g.m_280614_(font, sayWho, x, y, alpha | 0xFFD27F, true);
                }
                for (int i = 0; i < lines.size(); i++) {
                    g.m_280649_(font, lines.get(i), x, y + 12 + i * 10, alpha | 0xFFFFFF, true);
                }
            }
        }
        // skip hint
        String hint = Lang.str("gui.narutocraft.cutscene.skip",
                "Hold Space to skip");
        // The hint sits right-aligned inside the bottom bar, and the bar under it fills as
        // skipHeld nears 20.
        int hx = w - font.m_92895_(hint) - 8;
        int hy = h - bh / 2 - 4;
        g.m_280056_(font, hint, hx, hy, 0x90B0B0B0, false);
        if (skipHeld > 0) {
            g.m_280509_(hx, hy + 10, hx + (int) (font.m_92895_(hint) * Math.min(1f, skipHeld / 20f)), hy + 11,
                    0xFFFFD27F);
        }
    }
}
