/*
 * Spawns and animates one billboard particle type for every glow effect. The constructor reads
 * style, color and size from the options, sets a per-style lifetime, motion and size scale, then
 * calls update(), which rebuilds the frame, size, color and alpha. The tick method calls update()
 * again each tick after the base tick. The style picks which of two shared render passes draws the
 * particle, and the UV methods map the current frame to one column of that pass's sheet.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.registry.GlowOptions;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * One particle class serving every glow effect, recolored by tint from
 * {@link GlowOptions}. Light styles draw flipbook frames from
 * {@code fx/glow_sheet.png} additively at full bright; the other styles
 * (soft clouds) draw one of four variants from {@code fx/smoke_sheet.png}
 * with normal alpha blending.
 */
public class GlowParticle extends SingleQuadParticle {

    /** Any additive (bright) glow. */
    public static final ParticleRenderType ADDITIVE = new ParticleRenderType() {
        // Uses ONE/ONE blending, so each quad's color is added to what lies behind it: black
        // texels add nothing and overlaps grow brighter. Depth writes are off, so overlapping
        // glows do not hide each other regardless of draw order.
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
            textureManager.m_118506_(SHEET).m_117960_(true, false);
            RenderSystem.setShaderTexture(0, SHEET);
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        // Draws the batch, then restores the default blend function and depth writes so later
        // passes are not left additive.
        public void m_6294_(Tesselator tesselator) {
            tesselator.m_85914_();
            RenderSystem.defaultBlendFunc();
            RenderSystem.depthMask(true);
        }

        public String toString() { return "narutocraft:additive_glow"; }
    };

    private static final ResourceLocation SHEET = NarutoCraft.id("textures/fx/glow_sheet.png");
    private static final ResourceLocation SMOKE_SHEET = NarutoCraft.id("textures/fx/smoke_sheet.png");
    /**
     * UVs divide by this, so the glow sheet is treated as 19 equal columns in a single row. The
     * highest index in FIRST is 18 with one frame, which covers U from 18/19 to 1.
     */
    private static final int FRAMES_TOTAL = 19;

    /**
     * Soft cloud pass: smoke_sheet.png with the default alpha blend and no depth
     * writes.
     */
    public static final ParticleRenderType CLOUD = new ParticleRenderType() {
        // The same setup as the additive pass but with the default alpha blend, so the end step
        // below only has to restore depth writes.
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
            textureManager.m_118506_(SMOKE_SHEET).m_117960_(true, false);
            RenderSystem.setShaderTexture(0, SMOKE_SHEET);
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        public void m_6294_(Tesselator tesselator) {
            tesselator.m_85914_();
            RenderSystem.depthMask(true);
        }

        public String toString() { return "narutocraft:soft_cloud"; }
    };

    // Flipbook bands on the glow sheet, indexed by style ordinal: first frame
    // index and frame count.
    private static final int[] FIRST = { 0, 4, 8, 14,  0, 0, 18 };
    /**
     * For example, ordinal 2 loops or steps through frames 8 to 13, while entries with a count of
     * 1 hold a single still frame.
     */
    private static final int[] FRAMES = { 4, 4, 6, 4,  1, 1, 1 };

    private final GlowOptions.Style style;
    private final float baseSize;
    private final float red, green, blue;
    private int frame;
    /**
     * Radians added to the roll every tick; only the cloud styles set it, so it stays zero for the
     * others.
     */
    private float spin;

    GlowParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz,
                 GlowOptions options) {
        super(level, x, y, z, dx, dy, dz);
        this.style = options.style();
        int rgb = options.rgb();
        // Light styles are pushed a quarter of the way toward white.
        float over = options.style().light() ? 0.25f : 0.0f;
        // A worked case with over = 0.25: a channel of 0x80 (0.502) becomes 0.502 + 0.25 × (1 −
        // 0.502) ≈ 0.627.
        this.red = Mth.m_14179_(over, ((rgb >> 16) & 0xFF) / 255.0f, 1.0f);
        this.green = Mth.m_14179_(over, ((rgb >> 8) & 0xFF) / 255.0f, 1.0f);
        this.blue = Mth.m_14179_(over, (rgb & 0xFF) / 255.0f, 1.0f);

        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        this.f_107219_ = false;

        // Random scale between 0.8 and 1.2 of the requested size. For example, a size of 1.0 on
        // MOTE ends up between 0.28 and 0.42.
        float size = options.size() * (0.8f + this.f_107223_.m_188501_() * 0.4f);
        switch (style) {
            case MOTE -> {
                // The random bound is exclusive, so a MOTE lives 14 to 22 ticks.
                this.f_107225_ = 14 + this.f_107223_.m_188503_(9);
                this.f_107226_ = -0.004f;
                this.f_172258_ = 0.9f;
                size *= 0.35f;
            }
            case EMBER -> {
                this.f_107225_ = 10 + this.f_107223_.m_188503_(9);
                this.f_107226_ = 0.04f;
                this.f_172258_ = 0.96f;
                size *= 0.12f;
            }
            case WISP -> {
                this.f_107225_ = 12 + this.f_107223_.m_188503_(7);
                this.f_107226_ = -0.03f;
                this.f_172258_ = 0.92f;
                size *= 0.3f;
            }
            case GLINT -> {
                this.f_107225_ = 6 + this.f_107223_.m_188503_(4);
                this.f_107226_ = 0.0f;
                this.f_172258_ = 0.7f;
                size *= 0.45f;
                // A random roll of up to ±0.3 rad is written to both the previous and current
                // roll, so interpolation shows no swing on the first frame.
                this.f_107204_ = (this.f_107223_.m_188501_() - 0.5f) * 0.6f;
                this.f_107231_ = this.f_107204_;
            }
            case RING -> {
                this.f_107225_ = 8 + this.f_107223_.m_188503_(5);
                this.f_107226_ = 0.0f;
                this.f_172258_ = 0.8f;
                size *= 0.5f;
            }
            case PUFF, SMOKE -> {
                // Soft clouds: rising, slowly spinning, long-lived.
                this.f_107225_ = 22 + this.f_107223_.m_188503_(14);
                this.f_107226_ = style == GlowOptions.Style.SMOKE ? -0.012f : -0.004f;
                this.f_172258_ = 0.88f;
                size *= 0.45f;
                this.f_107204_ = this.f_107223_.m_188501_() * 6.2831855f;
                this.f_107231_ = this.f_107204_;
                this.spin = (this.f_107223_.m_188501_() - 0.5f) * 0.06f;
                // For clouds, frame keeps this variant for the whole life, because update()
                // returns before touching frame for non-light styles.
                this.frame = this.f_107223_.m_188503_(4); // sheet cloud variant
            }
        }
        this.baseSize = size;
        this.f_107663_ = size;
        this.f_107230_ = 1.0f;
        // Run once here so the first rendered frame already has its envelope size, color and sheet
        // frame instead of the raw constructor values.
        this.update();
    }

    /** Frame pick + size/brightness envelope; called on spawn and every tick. */
    private void update() {
        if (!this.style.light()) {
            // t runs from 0 at spawn to 1 at the end of the lifetime.
            float t = (float) this.f_107224_ / this.f_107225_;
            // Clouds swell fast early, then slow down.
            this.f_107663_ = this.baseSize * (0.6f + 1.6f * (1.0f - (1.0f - t) * (1.0f - t)));
            this.m_107253_(this.red, this.green, this.blue);
            // Quick fade-in, then a fade-out over the rest of the lifetime.
            this.f_107230_ = Math.min(1.0f, t * 6.0f)
                * (1.0f - t) * (this.style == GlowOptions.Style.SMOKE ? 0.75f : 0.85f);
            // The previous roll is set from the current one before advancing, so render-time
            // interpolation blends between consecutive ticks.
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += this.spin;
            return;
        }
        int base = FIRST[this.style.ordinal()];
        int frames = FRAMES[this.style.ordinal()];
        int step;
        if (style == GlowOptions.Style.EMBER || style == GlowOptions.Style.MOTE) {
            // Embers and motes loop through their band every 3 ticks per frame.
            step = this.f_107224_ / 3 % frames;
        } else {
            // Other light styles pass through their band once over the lifetime. With 4 frames and
            // a lifetime of 8, age 5 gives 5 × 4 / 8 = 2. The min clamps the final tick, and
            // max(1) guards against a zero lifetime.
            step = Math.min(frames - 1, this.f_107224_ * frames / Math.max(1, this.f_107225_));
        }
        this.frame = base + step;

        float t = (float) this.f_107224_ / this.f_107225_;
        float bright;
        switch (style) {
            case MOTE -> {
                this.f_107663_ = this.baseSize * (1.0f - 0.5f * t);
                bright = (float) Math.pow(1.0f - t, 1.2);
            }
            case EMBER -> {
                this.f_107663_ = this.baseSize * (1.0f - 0.4f * t);
                // A fresh random factor between 0.6 and 1.0 each tick makes embers flicker.
                bright = (0.6f + 0.4f * this.f_107223_.m_188501_()) * (1.0f - t * t);
            }
            case WISP -> {
                this.f_107663_ = this.baseSize * (1.0f - 0.6f * t);
                bright = Math.min(1.0f, (1.0f - t) * 1.6f);
            }
            case RING -> {
                // Shockwave ring: fast ease-out expansion with a quadratic fade.
                this.f_107663_ = this.baseSize * (0.4f + 2.2f * (1.0f - (1.0f - t) * (1.0f - t)));
                bright = (1.0f - t) * (1.0f - t);
            }
            default -> {
                // Swell out then pinch off.
                this.f_107663_ = this.baseSize * Mth.m_14031_((float) Math.PI * Math.min(1.0f, t * 1.2f));
                bright = 1.0f;
            }
        }
        // Light styles dim by darkening their color rather than alpha: under additive blending a
        // darker color is a fainter glow.
        this.m_107253_(this.red * bright, this.green * bright, this.blue * bright);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Skip the envelope once the base tick has marked the particle removed.
        if (this.f_107220_) return;
        if (this.style == GlowOptions.Style.WISP) {
            // Small random horizontal drift.
            this.f_107215_ += (this.f_107223_.m_188501_() - 0.5f) * 0.01f;
            this.f_107217_ += (this.f_107223_.m_188501_() - 0.5f) * 0.01f;
        }
        this.update();
    }

    @Override
    protected float m_5970_() {
        // Light styles take one column of 19. Clouds use frame / 4, so the smoke sheet holds four
        // variants side by side.
        return this.style.light() ? this.frame / (float) FRAMES_TOTAL : this.frame / 4.0f;
    }

    @Override
    protected float m_5952_() {
        return this.style.light() ? (this.frame + 1) / (float) FRAMES_TOTAL
            : (this.frame + 1) / 4.0f;
    }

    @Override
    protected float m_5951_() { return 0.0f; }

    @Override
    protected float m_5950_() { return 1.0f; }

    @Override
    public ParticleRenderType m_7556_() {
        return this.style.light() ? ADDITIVE : CLOUD;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Light styles always render full-bright.
        return this.style.light() ? 0xF000F0 : super.m_6355_(partialTick);
    }

    /**
     * Builds a GlowParticle straight from the options, with no sprite set passed in, because the
     * sheets are bound by the render passes.
     */
    public static class Provider implements ParticleProvider<GlowOptions> {
        @Override
        public Particle m_6966_(GlowOptions options, ClientLevel level,
                                double x, double y, double z, double dx, double dy, double dz) {
            return new GlowParticle(level, x, y, z, dx, dy, dz, options);
        }
    }
}
