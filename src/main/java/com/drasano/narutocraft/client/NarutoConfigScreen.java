/*
 * Builds a settings screen with four tab buttons over the widgets of the selected tab only;
 * pressing a tab stores it in tab and calls m_232761_, after which m_7856_ rebuilds the option
 * list for that tab. Each option helper adds a widget whose change callback writes the config
 * value and saves the client spec right away, so there is no separate apply step. Widgets are
 * first gathered in options, then sized and placed in one or two columns, and only then added to
 * the screen. Rendering draws the background, title and widgets, adding a HUD preview on the HUD
 * tab, and closing returns to the parent screen.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.config.NarutoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.DoubleConsumer;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The in-game settings screen: the client config options, split into four tabs.
 */
public class NarutoConfigScreen extends Screen {

    private final Screen parent;
    /**
     * Kept on the screen instance, so the chosen tab survives each rebuild of the widgets.
     */
    private Tab tab = Tab.VISUALS;
    private final List<AbstractWidget> options = new ArrayList<>();

    public NarutoConfigScreen(Screen parent) {
        super(Lang.tr("gui.narutocraft.config.title", "Naruto: Will of Fire - Settings"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // m_7856_ runs again on every tab switch, so the list is emptied first or widgets from
        // earlier runs would pile up.
        options.clear();
        int tabW = 92;
        // Centres four 92 px tabs with three 4 px gaps: 92 * 4 + 12 = 380, so x0 is half the width
        // minus 190.
        int x0 = this.f_96543_ / 2 - (tabW * 4 + 12) / 2;
        for (Tab t : Tab.values()) {
            Button b = Button.m_253074_(tabName(t), btn -> {
                tab = t;
                m_232761_();
            }).m_252987_(x0 + t.ordinal() * (tabW + 4), 28, tabW, 20).m_253136_();
            // False for the current tab's button and true for the other three.
            b.f_93623_ = t != tab;
            m_142416_(b);
        }

        NarutoConfig.Client config = NarutoConfig.CLIENT;
        switch (tab) {
            case VISUALS -> {
                slider("particle_density", "Particles", config.particleDensity, 0.0, 1.0,
                        v -> (Math.round(v * 100.0)) + "%");
                slider("max_effect_distance", "Effect distance", config.maxEffectDistance, 16.0, 256.0,
                        v -> Math.round(v) + " blocks");
                slider("overlay_opacity", "Eye mode tint", config.overlayOpacity, 0.0, 1.0,
                        v -> (Math.round(v * 100.0)) + "%");
                slider("screen_shake", "Screen shake", config.screenShake, 0.0, 2.0,
                        v -> (Math.round(v * 100.0)) + "%");
                toggle("impact_frames", "Impact frames", config.impactFrames);
                toggle("jutsu_flashes", "Jutsu flashes", config.jutsuFlashes);
            }
            case COMFORT -> {
                toggle("charge_toggle", "Charge: tap to toggle", config.chargeToggle);
                toggle("guard_toggle", "Guard: tap to toggle", config.guardToggle);
                toggle("dash_zoom", "Camera zoom on dashes", config.dashZoom);
                toggle("nature_symbols", "Nature symbols", config.natureSymbols);
                toggle("typewriter", "Typewriter dialogue", config.typewriterDialogue);
                toggle("tutorial", "Lessons and hints", config.tutorial);
                toggle("damage_numbers", "Damage numbers", config.damageNumbers);
            }
            case HUD -> {
                slider("hud_scale", "HUD size", config.hudScale, 0.5, 2.0, v -> (Math.round(v * 100.0)) + "%");
                cycle("hud_corner", "HUD corner", config.hudCorner, NarutoConfig.HudCorner.values());
                slider("hud_x", "HUD offset X", config.hudOffsetX, -200.0, 200.0,
                        v -> String.valueOf(Math.round(v)));
                slider("hud_y", "HUD offset Y", config.hudOffsetY, -200.0, 200.0,
                        v -> String.valueOf(Math.round(v)));
                cycle("loadout_bar", "Loadout bar", config.loadoutBar, NarutoConfig.LoadoutBar.values());
            }
            case AUDIO -> toggle("music", "Music", config.music);
        }

        // Lay out the options under the tabs; if one column does not fit the screen height,
        // use two columns, keeping the row step between 21 and 24 px.
        int top = 56;
        int room = this.f_96544_ - 32 - top;
        // A column fits when each option gets 24 px. For example, height 240 gives room 240 - 32 -
        // 56 = 152: six options need 144 and stay in one column, while seven need 168 and switch
        // to two.
        boolean twoCols = options.size() * 24 > room;
        int rows = twoCols ? (options.size() + 1) / 2 : options.size();
        // For seven options in two columns with room 152, rows is 4 and 152 / 4 = 38 clamps to 24.
        // On a short screen the floor of 21 holds even if rows then run past the room. Math.max(1,
        // rows) avoids dividing by zero on an empty list.
        int step = Math.max(21, Math.min(24, room / Math.max(1, rows)));
        for (int i = 0; i < options.size(); i++) {
            AbstractWidget w = options.get(i);
            int col = twoCols ? i % 2 : 0;
            int row = twoCols ? i / 2 : i;
            // Two 152 px columns placed 158 px apart leave a 6 px gap, so both layouts span the
            // same 310 px starting 155 px left of centre.
            w.m_93674_(twoCols ? 152 : 310);
            w.m_252865_(this.f_96543_ / 2 - 155 + col * 158);
            w.m_253211_(top + row * step);
            m_142416_(w);
        }

        // The done button goes through m_7379_, so it leaves the screen the same way as any other
        // close.
        m_142416_(Button.m_253074_(CommonComponents.f_130655_, b -> m_7379_())
                .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 28, 200, 20)
                .m_253136_());
    }

    private Component tabName(Tab t) {
        return switch (t) {
            case VISUALS -> Lang.tr("gui.narutocraft.config.tab.visuals", "Visuals");
            case COMFORT -> Lang.tr("gui.narutocraft.config.tab.comfort", "Comfort");
            case HUD -> Lang.tr("gui.narutocraft.config.tab.hud", "HUD");
            case AUDIO -> Lang.tr("gui.narutocraft.config.tab.audio", "Audio");
        };
    }

    private Component label(String key, String english) {
        return Lang.tr("gui.narutocraft.config." + key, english);
    }

    private void toggle(String key, String english, ForgeConfigSpec.BooleanValue value) {
        options.add(CycleButton.m_168916_(value.get())
                .m_168936_(0, 0, 310, 20, label(key, english),
                        (b, v) -> save(value, v)));
    }

    private <E extends Enum<E>> void cycle(String key, String english, ForgeConfigSpec.EnumValue<E> value,
                                           E[] values) {
        // Shows each constant in lower case with underscores turned into spaces, so A_B is shown
        // as "a b".
        options.add(CycleButton.<E>m_168894_(e -> Component.m_237113_(e.name().toLowerCase(Locale.ROOT).replace('_', ' ')))
                .m_168961_(values)
                .m_168948_(value.get())
                .m_168936_(0, 0, 310, 20, label(key, english),
                        (b, v) -> save(value, v)));
    }

    private void slider(String key, String english, ForgeConfigSpec.DoubleValue value,
                        double min, double max, Function<Double, String> shown) {
        options.add(new Slider(label(key, english), min, max, value.get(), shown,
                v -> save(value, v)));
    }

    private void slider(String key, String english, ForgeConfigSpec.IntValue value,
                        double min, double max, Function<Double, String> shown) {
        // Integer settings take the slider's double rounded to the nearest whole number, so 12.6
        // is saved as 13.
        options.add(new Slider(label(key, english), min, max, value.get(), shown,
                v -> save(value, (int) Math.round(v))));
    }

    /**
     * Writes the spec on every single change, including each step of a slider drag that fires
     * m_5697_.
     */
    private static <T> void save(ForgeConfigSpec.ConfigValue<T> value, T v) {
        value.set(v);
        NarutoConfig.CLIENT_SPEC.save();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        // On the HUD tab, a preview of the HUD is drawn so its placement can be seen.
        if (tab == Tab.HUD) {
            // Drawn after super.m_88315_, so the preview sits on top of the widgets.
            ChakraHud.preview(g, this.f_96543_, this.f_96544_);
        }
    }

    @Override
    public void m_7379_() {
        // Only switches screens when f_96541_ is set; otherwise closing does nothing.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(parent);
        }
    }

    private enum Tab {
        VISUALS, COMFORT, HUD, AUDIO
    }

    /** A slider over [min, max] whose label shows the value through a formatter. */
    private static final class Slider extends AbstractSliderButton {
        private final Component label;
        private final double min;
        private final double max;
        private final Function<Double, String> shown;
        private final DoubleConsumer onChange;

        Slider(Component label, double min, double max, double current, Function<Double, String> shown,
               DoubleConsumer onChange) {
            // The stored setting becomes a fraction of the range, for example a HUD size of 1.0 on
            // 0.5 to 2.0 gives 0.5 / 1.5, about 0.333.
            super(0, 0, 310, 20, Component.m_237119_(), (current - min) / (max - min));
            this.label = label;
            this.min = min;
            this.max = max;
            this.shown = shown;
            this.onChange = onChange;
            // The superclass gets an empty message, so the label is filled in here to show the
            // starting value.
            m_5695_();
        }

        private double current() {
            // Maps the fraction back onto the range: on the offset sliders from -200 to 200, a
            // fraction of 0.75 gives -200 + 0.75 * 400 = 100.
            return min + this.f_93577_ * (max - min);
        }

        @Override
        protected void m_5695_() {
            // Rebuilt from current() on each call, for example "Particles: 50%" at a fraction of
            // 0.5 on 0 to 1.
            m_93666_(Component.m_237119_().m_7220_(label)
                    .m_130946_(": " + shown.apply(current())));
        }

        @Override
        protected void m_5697_() {
            // Hands the mapped value, not the raw fraction, to the callback that saves it.
            onChange.accept(current());
        }
    }
}
