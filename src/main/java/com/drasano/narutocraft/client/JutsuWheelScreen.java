/*
 * Lays the unlocked jutsu out on rings of up to twelve icons around the screen centre, and each
 * render pass recomputes which icon lies nearest the cursor within 16 pixels. That hovered index
 * is the state the input handlers read. A mouse click or release of the cycle key sends a SELECT
 * packet for it and closes the screen. Keys 1 to 6 send a SET_SLOT packet and leave the screen
 * open. Hovering is only updated while rendering, so input acts on the index from the last drawn
 * frame.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ClientChakra;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import org.lwjgl.glfw.GLFW;

/**
 * The hold-J radial jutsu menu. The player's unlocked jutsu spread around a ring (two rows once
 * there are more than twelve); hovering decides instantly and releasing J (or clicking) makes that
 * jutsu the active selection. Number keys 1-6 drop the hovered jutsu into a loadout slot.
 */
public class JutsuWheelScreen extends Screen {
    /**
     * Icon edge length in pixels; the hovered icon is drawn six pixels larger, centred on the same
     * point.
     */
    private static final int ICON = 24;

    /**
     * Fetched once when the screen is constructed; hovered and position both index into this list,
     * so the layout stays fixed while the wheel is open.
     */
    private final List<Jutsu> jutsu = ClientChakra.unlocked();
    /**
     * Index into jutsu of the icon under the cursor, or -1 when none is within reach; rewritten on
     * every render.
     */
    private int hovered = -1;

    public JutsuWheelScreen() {
        super(Lang.tr("gui.narutocraft.wheel.title", "Jutsu"));
    }

    /** The game keeps running while the wheel is open. */
    @Override
    public boolean m_7043_() {
        return false;
    }

    public static ResourceLocation icon(Jutsu j) {
        return NarutoCraft.id("textures/gui/jutsu/" + j.name().toLowerCase(Locale.ROOT) + ".png");
    }

    /**
     * Returns screen x and y for icon i. With 15 jutsu, index 12 is in ring 1, whose count is
     * min(12, 15 - 12) = 3, so its icons sit 120 degrees apart, turned by 0.26 rad, on a radius of
     * 86 pixels.
     */
    private int[] position(int i) {
        int ring = i / 12;
        // Only the last ring can be partial, so spacing divides by that ring's own count rather
        // than twelve, keeping its icons evenly spread.
        int inRing = Math.min(12, jutsu.size() - ring * 12);
        // Up to twelve icons per ring, evenly spaced from the top; outer rings are staggered and wider.
        double angle = -Math.PI / 2 + (i % 12) * 2 * Math.PI / inRing + ring * 0.26;
        double radius = 52 + ring * 34;
        // Offsets are taken from the screen centre, and the int casts truncate toward zero.
        return new int[] {f_96543_ / 2 + (int) (Math.cos(angle) * radius),
                f_96544_ / 2 + (int) (Math.sin(angle) * radius)};
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280509_(0, 0, f_96543_, f_96544_, 0x88000000);
        hovered = -1;
        // Squared 16-pixel reach, so no square root is needed; the strict comparison lets an
        // earlier index win a tie.
        double best = 16 * 16.0;
        for (int i = 0; i < jutsu.size(); i++) {
            int[] p = position(i);
            double d = (mouseX - p[0]) * (mouseX - p[0]) + (mouseY - p[1]) * (mouseY - p[1]);
            if (d < best) {
                best = d;
                hovered = i;
            }
        }
        Jutsu selected = ClientChakra.DATA.getSelected();
        for (int i = 0; i < jutsu.size(); i++) {
            int[] p = position(i);
            Jutsu j = jutsu.get(i);
            int size = i == hovered ? ICON + 6 : ICON;
            if (j == selected) {
                // Gold frame two pixels wider on each side, drawn before the icon so the icon
                // covers its middle.
                g.m_280509_(p[0] - size / 2 - 2, p[1] - size / 2 - 2, p[0] + size / 2 + 2, p[1] + size / 2 + 2, 0xFFFFD040);
            }
            g.m_280163_(icon(j), p[0] - size / 2, p[1] - size / 2, 0, 0, size, size, size, size);
            // Marks every loadout slot 1 to 6 that holds this jutsu with its digit at the icon's
            // top-right corner.
            for (int s = 0; s < 6; s++) {
                if (ClientChakra.DATA.progress().slot(s) == j) {
                    g.m_280056_(f_96547_, String.valueOf(s + 1), p[0] + size / 2 - 5, p[1] - size / 2 - 2, 0xFFFFFF, true);
                }
            }
        }

        int cx = f_96543_ / 2;
        int cy = f_96544_ / 2;
        if (hovered >= 0) {
            Jutsu j = jutsu.get(hovered);
            Component name = j.displayComponent();
            g.m_280653_(f_96547_, name, cx, cy - 10, 0xFFE14D);
            // The chakra cost is truncated to an int and shown beside the loadout cost that
            // NinjaProgress computes.
            g.m_280653_(f_96547_, Lang.tr("gui.narutocraft.wheel.cost", "%s chakra - loadout cost %s",
                    (int) j.chakraCost, NinjaProgress.cost(j)), cx, cy + 2, 0xBBBBBB);
        } else {
            g.m_280653_(f_96547_, Lang.tr("gui.narutocraft.wheel.hint", "Point at a jutsu"), cx, cy - 4, 0xBBBBBB);
        }
        g.m_280653_(f_96547_, Lang.tr("gui.narutocraft.wheel.keys",
                "Release J or click: select   1-6: put in loadout slot"), cx, f_96544_ - 24, 0xAAAAAA);
    }

    /**
     * With nothing hovered the screen still closes but sends nothing. The packet carries the enum
     * ordinal, so both sides must agree on the Jutsu constant order.
     */
    private void select() {
        if (hovered >= 0) {
            ModNetwork.sendToServer(new JutsuActionPacket(JutsuActionPacket.Action.SELECT, jutsu.get(hovered).ordinal(), 0));
        }
        m_7379_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any mouse button confirms, and the click is always reported as handled.
        select();
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) {
        // GLFW codes for keys 1 to 6 are consecutive, so key minus GLFW_KEY_1 gives slot 0 to 5.
        // The wheel stays open, so several slots can be filled in one visit.
        if (key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_6 && hovered >= 0) {
            ModNetwork.sendToServer(new JutsuActionPacket(JutsuActionPacket.Action.SET_SLOT, key - GLFW.GLFW_KEY_1, jutsu.get(hovered).ordinal()));
            return true;
        }
        // Other keys, and digits pressed with nothing hovered, fall through to the base screen
        // handling.
        return super.m_7933_(key, scan, modifiers);
    }

    @Override
    public boolean m_7920_(int key, int scan, int modifiers) {
        // Releasing the wheel key confirms the hovered jutsu.
        if (ClientSetup.CYCLE.m_90832_(key, scan)) {
            select();
            return true;
        }
        return super.m_7920_(key, scan, modifiers);
    }

    /**
     * Limits v to the range 0 to 1.
     */
    static float clamp(float v) {
        return Mth.m_14036_(v, 0f, 1f);
    }
}
