/*
 * Shows a fixed-size wood panel listing the missions from one MissionBoardPacket, each with its
 * text, its XP and Ryō reward, and an accept button. Buttons are built in init and the panel is
 * drawn in render from the same centred origin, so each row lines up with its button at 40-pixel
 * steps. Accepting sends the mission's list index in a BOARD_ACCEPT packet, and the screen itself
 * does not close.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.network.MissionBoardPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NinjaMenuActionPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

/** The village mission board: one accept-button per mission. */
public class MissionBoardScreen extends Screen {
    /**
     * Panel size in pixels; init and render both centre it with (screen size - panel size) / 2.
     */
    private static final int W = 320;
    private static final int H = 170;

    /**
     * Board contents from the server, fixed for this screen's lifetime. Its busy flag gates every
     * accept button and shows the notice.
     */
    private final MissionBoardPacket data;

    private MissionBoardScreen(MissionBoardPacket data) {
        super(Lang.tr("gui.narutocraft.board.title", "Mission Board"));
        this.data = data;
    }

    /**
     * The only way to build the screen, since the constructor is private.
     */
    public static void open(MissionBoardPacket data) {
        Minecraft.m_91087_().m_91152_(new MissionBoardScreen(data));
    }

    @Override
    protected void m_7856_() {
        int l = (f_96543_ - W) / 2;
        int t = (f_96544_ - H) / 2;
        for (int i = 0; i < data.missions().size(); i++) {
            // Copies the loop index into an effectively final local so the button callback can
            // capture it.
            int index = i;
            // Buttons sit 100 pixels in from the panel's right edge, two pixels below their row's
            // text (t + 30 against t + 28).
            Button accept = Button.m_253074_(
                    Lang.tr("gui.narutocraft.npc.accept_mission", "Accept mission"),
                    b -> ModNetwork.sendToServer(new NinjaMenuActionPacket(NinjaMenuActionPacket.Action.BOARD_ACCEPT, index)))
                    .m_252987_(l + W - 100, t + 30 + i * 40, 90, 18).m_253136_();
            // While busy, the buttons are still added but flagged with !busy, matching the notice
            // drawn in render.
            accept.f_93623_ = !data.busy();
            m_142416_(accept);
        }
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.story.close", "Close"), b -> m_7379_())
                .m_252987_(l + W / 2 - 30, t + H - 24, 60, 18).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        int l = (f_96543_ - W) / 2;
        int t = (f_96544_ - H) / 2;
        Panels.draw(g, Panels.WOOD, l, t, W, H);
        g.m_280653_(f_96547_, f_96539_, l + W / 2, t + 10, 0xFFE14D);
        for (int i = 0; i < data.missions().size(); i++) {
            MissionBoardPacket.Entry e = data.missions().get(i);
            int y = t + 28 + i * 40;
            // Mission text wraps within W - 120 pixels, so it stops short of the button column.
            g.m_280554_(f_96547_, e.text(), l + 10, y, W - 120, 0xFFFFFF);
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.board.reward", "%s XP, %s Ryō",
                    e.xp(), e.ryo()), l + 10, y + 20, 0xF2D25A, false);
        }
        if (data.busy()) {
            g.m_280653_(f_96547_, Lang.tr("gui.narutocraft.board.busy", "Finish your current mission first."),
                    l + W / 2, t + H - 38, 0xFF8080);
        }
        // The super call comes last so the buttons draw over the panel and text.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
