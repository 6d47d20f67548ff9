// Stand-in for net.minecraft.world.BossEvent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/** A boss bar's state: name, progress, colour, overlay and flags. */
public abstract class BossEvent {
    protected Component f_18840_; // name
    protected float f_146638_; // progress
    protected BossBarColor f_18842_; // color
    protected BossBarOverlay f_18843_; // overlay
    protected boolean f_18844_; // darkenScreen

    /**
     * The id is dropped here; the game keeps it and returns it from getId().
     */
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.f_18840_ = name; this.f_18842_ = color; this.f_18843_ = overlay; this.f_146638_ = 1.0F;
    }

    public Component m_18861_() { return f_18840_; } // getName()
    public void m_6456_(Component name) { this.f_18840_ = name; } // setName(Component)
    public float m_142717_() { return f_146638_; } // getProgress()
    public void m_142711_(float progress) { this.f_146638_ = progress; } // setProgress(float)
    public void m_6451_(BossBarColor color) { this.f_18842_ = color; } // setColor(BossBarColor)
    public BossEvent m_7003_(boolean darken) { this.f_18844_ = darken; return this; } // setDarkenScreen(boolean)

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
