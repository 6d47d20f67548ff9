/*
 * Builds the ninja menu screen from a NinjaMenuPacket the server sends. It shows either a setup
 * wizard, when data.setup() is set, or four tabs that are switched by buttons or number keys. The
 * m_7856_ override creates the widgets for the current mode and tab, and m_88315_ draws the panel,
 * the tab's own content and then those widgets. Choices the player makes are not applied here:
 * they are sent to the server as NinjaMenuActionPacket or JutsuActionPacket, and the displayed
 * values come from the shared ClientChakra.DATA, so they change only after that data is updated.
 * The only state the screen changes itself is the selected tab, the jutsu page, the defect
 * confirmation and the picked jutsu. The first three are static, so they carry over to each new
 * instance that open() creates.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.jutsu.HandSeals;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ClientChakra;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NinjaMenuActionPacket;
import com.drasano.narutocraft.network.NinjaMenuPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;

/**
 * Tabbed ninja menu - info, jutsu loadout, squad and village. The setup wizard reuses the frame
 * without the tabs.
 */
public class NinjaMenuScreen extends Screen {
    /**
     * Declaration order matters: each ordinal plus one is the number shown on the tab button, and
     * m_7933_ maps key codes 49 upward to this same order.
     */
    private enum Tab { NINJA, LOADOUT, SQUAD, VILLAGE }

    /**
     * Server snapshot holding the setup flag, the clan selection rule and the squad list; player
     * stats are read live through me() instead.
     */
    private final NinjaMenuPacket data;

    /**
     * Static, so a reopened menu starts on the tab that was last shown.
     */
    private static Tab tab = Tab.NINJA;
    /**
     * Static page index into the unlocked-jutsu grid; initLoadout clamps it, because the list may
     * have shrunk since it was last set.
     */
    private static int jutsuPage;

    /**
     * The grid click compares by identity against this field, so clicking the same icon again
     * clears it.
     */
    private Jutsu picked; // loadout screen: click a jutsu to select it, then click a slot to fill it
    /**
     * Only created by initSquad; the Rename button reads its text when clicked, not when it is
     * built.
     */
    private EditBox squadName;
    /**
     * Static arming flag for the two-click defect button, so an armed state survives tab switches
     * and reopening until the second click.
     */
    private static boolean confirmDefect;

    /**
     * Together with H, this sets the frame size that left() and top() centre and that Panels.draw
     * outlines.
     */
    private static final int W = 400;
    private static final int H = 236;
    /**
     * Icon edge in pixels; the grid pitch is 22, which leaves a 2 pixel gap between icons.
     */
    private static final int GRID = 20;
    /**
     * PER_ROW times ROWS gives 85 icons per loadout page.
     */
    private static final int PER_ROW = 17;
    private static final int ROWS = 5;

    /**
     * Private, so instances come only from open().
     */
    private NinjaMenuScreen(NinjaMenuPacket data) {
        super(Lang.tr("gui.narutocraft.menu.title", "Ninja"));
        this.data = data;
    }

    public static void open(NinjaMenuPacket data) {
        Minecraft mc = Minecraft.m_91087_();
        // If a menu of this type is already showing, its picked jutsu is cleared before the new
        // instance replaces it.
        if (mc.f_91080_ instanceof NinjaMenuScreen old) old.picked = null;
        mc.m_91152_(new NinjaMenuScreen(data));
    }

    /**
     * Read on every call rather than cached, so each frame uses whatever ClientChakra.DATA holds
     * at that moment.
     */
    private ChakraData me() { return ClientChakra.DATA; }

    /**
     * Centres the frame horizontally; with a 1000 pixel wide screen the frame starts at (1000 -
     * 400) / 2 = 300.
     */
    private int left() { return (this.f_96543_ - W) / 2; }
    private int top() { return (this.f_96544_ - H) / 2; }

    /**
     * Sends an empty text argument; only the rename action needs text, and it builds its packet
     * directly.
     */
    private static void send(NinjaMenuActionPacket.Action action, int arg, int arg2) {
        ModNetwork.sendToServer(new NinjaMenuActionPacket(action, arg, arg2, ""));
    }

    @Override
    protected void m_7856_() {
        // The setup wizard reuses the frame but gets no tab or close buttons.
        if (data.setup()) {
            initSetup();
            return;
        }

        int x = left() + 8;
        // Tab buttons are 70 wide at a 74 pixel pitch, so four tabs end at 8 + 3 * 74 + 70 = 300
        // pixels into the 400 wide frame, clear of the close button.
        for (Tab t : Tab.values()) {
            // The label is the tab number followed by its name; cap turns, for example, LOADOUT
            // into Loadout as the text passed alongside the key.
            Button tabButton = Button.m_253074_(Component.m_237113_((t.ordinal() + 1) + " ")
                    .m_7220_(Lang.tr("gui.narutocraft.menu.tab." + t.name().toLowerCase(),
                            cap(t.name()))), press -> {
                // Sets the static tab and calls m_232761_ so the widgets are built again for the
                // new tab.
                tab = t;
                m_232761_();
            }).m_252987_(x, top() + 6, 70, 18).m_253136_();
            // Set from tab != t, so only the current tab's button gets false.
            tabButton.f_93623_ = tab != t;
            m_142416_(tabButton);
            x += 74;
        }
        // Sits 58 pixels in from the right edge, which leaves an 8 pixel margin after its 50 pixel
        // width.
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.story.close", "Close"),
                press -> m_7379_()).m_252987_(left() + W - 58, top() + 6, 50, 18).m_253136_());

        switch (tab) {
            case LOADOUT -> initLoadout();
            case SQUAD -> initSquad();
            case VILLAGE -> initVillage();
            // The NINJA tab has no widgets of its own; renderNinja draws all of it.
            default -> {
            }
        }
    }

    // --- Setup wizard ------------------------------------------------------------------

    private void initSetup() {
        int x = left() + 10;
        int y = top() + 40;

        // Villages are laid out three per row: ordinal % 3 picks the column at a 128 pixel pitch
        // and ordinal / 3 the row at 22, so ordinal 4 lands at x + 128, y + 22.
        for (Village v : Village.values()) {
            Button button = Button.m_253074_(v.displayComponent().m_130940_(v.color),
                    press -> send(NinjaMenuActionPacket.Action.CHOOSE_VILLAGE, v.ordinal(), 0))
                    .m_252987_(x + (v.ordinal() % 3) * 128, y + (v.ordinal() / 3) * 22, 124, 20).m_253136_();
            // The button for the village already chosen gets false, marking the current choice.
            button.f_93623_ = me().progress().village() != v;
            m_142416_(button);
        }
        // Moves the clan controls to top + 98, just below the "Your clan:" label that renderSetup
        // draws at top + 88.
        y += 58;

        // Rule 2 offers every clan and nature as buttons, rule 1 may offer a single free re-roll,
        // and any other value adds no clan widgets.
        int rule = data.clanSelection();
        if (rule == 2) { // pick your own clan
            // Clans are placed four per row at a 96 pixel pitch.
            for (Clan c : Clan.values()) {
                Button button = Button.m_253074_(c.displayComponent().m_130940_(c.color),
                        press -> send(NinjaMenuActionPacket.Action.CHOOSE_CLAN, c.ordinal(), 0))
                        .m_252987_(x + (c.ordinal() % 4) * 96, y + (c.ordinal() / 4) * 20, 92, 18).m_253136_();
                button.m_257544_(Tooltip.m_257550_(c.descriptionComponent()));
                button.f_93623_ = me().getClan() != c;
                m_142416_(button);
            }
            // (length + 3) / 4 rounds the row count up; with 10 clans that is 13 / 4 = 3 rows, so
            // the nature row starts 3 * 20 + 6 = 66 pixels lower.
            int ny = y + ((Clan.values().length + 3) / 4) * 20 + 6;
            // All natures share one row at a 76 pixel pitch, so x does follow the ordinal here.
            for (ChakraNature n : ChakraNature.values()) {
                Button button = Button.m_253074_(n.displayComponent().m_130940_(n.color),
                        press -> send(NinjaMenuActionPacket.Action.CHOOSE_NATURE, n.ordinal(), 0))
                        .m_252987_(x + n.ordinal() * 76, ny, 72, 18).m_253136_();
                button.f_93623_ = me().getNature() != n;
                m_142416_(button);
            }
        } else if (rule == 1 && !me().progress().freeRerollUsed()) {
            m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.setup.reroll", "Re-roll clan (free, once)"),
                    press -> send(NinjaMenuActionPacket.Action.REROLL_CLAN, 0, 0))
                    .m_252987_(x, y + 36, 160, 20).m_253136_());
        }

        // Sends FINISH_SETUP and calls m_7379_ straight afterwards, without waiting for any reply.
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.setup.begin", "Begin your path")
                        .m_130940_(ChatFormatting.BOLD), press -> {
                    send(NinjaMenuActionPacket.Action.FINISH_SETUP, 0, 0);
                    m_7379_();
                })
                .m_252987_(left() + W / 2 - 70, top() + H - 28, 140, 20).m_253136_());
    }

    // --- Loadout: the slim equipping screen --------------------------------------------

    private void initLoadout() {
        int sx = left() + 12;
        int sy = top() + 44;
        // Six slot buttons, 30 wide at a 34 pixel pitch, numbered 0 to 5.
        for (int i = 0; i < 6; i++) {
            m_142416_(new SlotButton(sx + i * 34, sy, i));
        }

        // renderLoadout and m_6375_ read this same list and must see the same order, or clicks
        // would pick a different jutsu from the one drawn.
        List<Jutsu> list = ClientChakra.unlocked();
        int perPage = PER_ROW * ROWS;
        // Rounds up and never goes below one page: 86 jutsu give (86 + 84) / 85 = 2 pages, and an
        // empty list still gives 1.
        int pages = Math.max(1, (list.size() + perPage - 1) / perPage);
        // Keeps a stale static page inside range, for example page 2 becomes page 0 when only one
        // page remains.
        jutsuPage = Mth.m_14045_(jutsuPage, 0, pages - 1);
        // The arrow buttons exist only when there is more than one page.
        if (pages > 1) {
            Button prev = Button.m_253074_(Component.m_237113_("<"), press -> {
                jutsuPage--;
                m_232761_();
            }).m_252987_(left() + W - 54, top() + H - 24, 20, 18).m_253136_();
            Button next = Button.m_253074_(Component.m_237113_(">"), press -> {
                jutsuPage++;
                m_232761_();
            }).m_252987_(left() + W - 30, top() + H - 24, 20, 18).m_253136_();
            // Each arrow is set false at its end of the range, so the page cannot be stepped past
            // the first or last page.
            prev.f_93623_ = jutsuPage > 0;
            next.f_93623_ = jutsuPage < pages - 1;
            m_142416_(prev);
            m_142416_(next);
        }
    }

    /** A loadout hotbar slot: left-click puts the picked jutsu into it, right-click clears it. */
    private class SlotButton extends Button {
        private final int slot;

        SlotButton(int x, int y, int slot) {
            // The press action does nothing; every click is handled in the m_6375_ override below.
            super(x, y, 30, 30, Component.m_237119_(), press -> {
            }, f_252438_);
            this.slot = slot;
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Returns false when the point misses this slot, so the click can go on to other
            // widgets.
            if (!m_5953_(mouseX, mouseY)) return false;
            // Button 1 sends index -1 for this slot, which the loadout hint describes as clearing
            // it.
            if (button == 1) {
                ModNetwork.sendToServer(new JutsuActionPacket(JutsuActionPacket.Action.SET_SLOT, slot, -1));
                return true;
            }
            // Sends the picked jutsu's ordinal and clears the pick locally; the slot icon changes
            // only once the synced progress data reflects it.
            if (button == 0 && picked != null) {
                ModNetwork.sendToServer(new JutsuActionPacket(JutsuActionPacket.Action.SET_SLOT, slot, picked.ordinal()));
                picked = null;
                return true;
            }
            // A left click with nothing picked is not consumed.
            return false;
        }

        @Override
        protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            int x = m_252754_();
            int y = m_252907_();
            // The outer 30 pixel square gets one of two border colours depending on m_274382_, and
            // the inner fill one pixel in leaves that border showing.
            g.m_280509_(x, y, x + 30, y + 30, m_274382_() ? 0xFF5A4A30 : 0xFF2A2420);
            g.m_280509_(x + 1, y + 1, x + 29, y + 29, 0xFF14100C);
            // Read from the live progress record on every frame rather than from the packet.
            Jutsu j = me().progress().slot(slot);
            // The 24 pixel icon is inset by 3 pixels to centre it in the 30 pixel slot.
            if (j != null) g.m_280163_(JutsuWheelScreen.icon(j), x + 3, y + 3, 0, 0, 24, 24, 24, 24);
            // Slots are labelled 1 to 6, matching keys 1 to 6 named in the loadout title.
            g.m_280056_(f_96547_, String.valueOf(slot + 1), x + 2, y + 2, 0xFFE14D, true);
            if (m_274382_() && j != null) m_257544_(Tooltip.m_257550_(j.displayComponent()));
        }
    }

    // --- Squad -------------------------------------------------------------------------

    private void initSquad() {
        int y = top() + 56;
        List<NinjaMenuPacket.Member> squad = data.squad();
        // Shows at most seven members at a 26 pixel pitch, the same cap renderSquad uses, so
        // buttons and drawn rows line up.
        for (int i = 0; i < Math.min(7, squad.size()); i++) {
            NinjaMenuPacket.Member m = squad.get(i);
            // Copied into an effectively final local so the lambdas below can capture it.
            int index = i;

            // The stance ordinal from the packet is clamped, so an out-of-range value shows the
            // first or last stance instead of throwing.
            NinjaProgress.Stance current = NinjaProgress.Stance.values()[Mth.m_14045_(m.stance(), 0,
                    NinjaProgress.Stance.values().length - 1)];
            // Wraps around: with three stances, ordinal 2 gives (2 + 1) % 3 = 0.
            NinjaProgress.Stance next = NinjaProgress.Stance.values()[(current.ordinal() + 1)
                    % NinjaProgress.Stance.values().length];
            // The button shows the current stance and sends the next one; its label changes only
            // when a new packet rebuilds the screen.
            Button st = Button.m_253074_(stanceName(current),
                    press -> send(NinjaMenuActionPacket.Action.SET_STANCE, index, next.ordinal()))
                    .m_252987_(left() + 210, y + i * 26, 80, 18).m_253136_();
            st.m_257544_(Tooltip.m_257550_(Lang.tr("gui.narutocraft.squad.stance_hint", "Click to change stance")));
            m_142416_(st);

            // The summon button is offered only for members that are not flagged as nearby.
            if (!m.nearby()) {
                m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.squad.summon", "Summon (500 Ryō)"),
                        press -> send(NinjaMenuActionPacket.Action.RESUMMON, index, 0))
                        .m_252987_(left() + 294, y + i * 26, 70, 18).m_253136_());
            }
            // The tooltip is set on the widget that m_142416_ returns.
            m_142416_(Button.m_253074_(Component.m_237113_("✖"),
                            press -> send(NinjaMenuActionPacket.Action.DISMISS, index, 0))
                    .m_252987_(left() + 368, y + i * 26, 20, 18)
                    .m_253136_())
                    .m_257544_(Tooltip.m_257550_(Lang.tr("gui.narutocraft.npc.dismiss_from_team", "Dismiss from team")));
        }

        squadName = new EditBox(f_96547_, left() + 92, top() + 32, 160, 16,
                Lang.tr("gui.narutocraft.squad.name", "Squad name"));
        // The text box accepts at most 24 characters.
        squadName.m_94199_(24);
        squadName.m_94144_(me().progress().squadName());
        m_142416_(squadName);
        // Sends whatever the box holds at click time as the packet's text argument.
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.squad.rename", "Rename"),
                press -> ModNetwork.sendToServer(new NinjaMenuActionPacket(
                        NinjaMenuActionPacket.Action.RENAME_SQUAD, 0, 0, squadName.m_94155_())))
                .m_252987_(left() + 258, top() + 31, 60, 18).m_253136_());
    }

    // --- Village -----------------------------------------------------------------------

    private void initVillage() {
        Village mine = me().progress().village();
        // Defecting and going home are offered only to a member of a real village, not to MISSING
        // or to a player with none.
        if (mine != null && mine != Village.MISSING) {
            // The label is chosen when the widget is built, so the first click arms confirmDefect
            // and calls m_232761_ to show the confirm text; the second click disarms it and sends
            // DEFECT.
            Button defect = Button.m_253074_(confirmDefect
                            ? Lang.tr("gui.narutocraft.village.defect_confirm", "Click again: leave the village for good")
                            : Lang.tr("gui.narutocraft.village.defect", "Leave your village (become a missing-nin)"),
                    press -> {
                        if (confirmDefect) {
                            confirmDefect = false;
                            send(NinjaMenuActionPacket.Action.DEFECT, 0, 0);
                        } else {
                            confirmDefect = true;
                            m_232761_();
                        }
                    }).m_252987_(left() + W - 222, top() + 30, 210, 18).m_253136_();
            defect.m_257544_(Tooltip.m_257550_(Lang.tr("gui.narutocraft.village.defect_tip",
                    "Your village will hate you and others will distrust you. Infamous missing-nin get invited by the Akatsuki.")));
            m_142416_(defect);

            // Sends GO_HOME and calls m_7379_ right away.
            Button home = Button.m_253074_(Lang.tr("gui.narutocraft.village.go_home", "Go to my village"),
                    press -> {
                        send(NinjaMenuActionPacket.Action.GO_HOME, 0, 0);
                        m_7379_();
                    }).m_252987_(left() + W - 172, top() + H - 26, 160, 18).m_253136_();
            home.m_257544_(Tooltip.m_257550_(Lang.tr("gui.narutocraft.village.go_home_tip",
                    "Travel to your great village. Once per in-game day, and not within 10 seconds of being hurt.")));
            m_142416_(home);
        }

        // With no extra nature, unlocking needs Chunin and Ninjutsu 10; with one it needs Jonin
        // and 25; with two or more no unlock buttons appear. renderVillage shows the same
        // thresholds as text.
        int have = me().progress().extraNatures().size();
        int ninjutsu = me().progress().level(NinjaStat.NINJUTSU);
        boolean can = (have == 0 && me().getRank().atLeast(NinjaRank.CHUNIN) && ninjutsu >= 10)
                || (have == 1 && me().getRank().atLeast(NinjaRank.JONIN) && ninjutsu >= 25);
        if (!can) return;

        int x = left() + 12;
        int y = top() + H - 48;
        // Natures already held are skipped and x advances only for shown buttons, so the buttons
        // pack to the left rather than following ordinals.
        for (ChakraNature n : ChakraNature.values()) {
            if (me().hasNature(n)) continue;
            m_142416_(Button.m_253074_(n.displayComponent().m_130940_(n.color),
                            press -> send(NinjaMenuActionPacket.Action.UNLOCK_NATURE, n.ordinal(), 0))
                    .m_252987_(x, y, 70, 18).m_253136_());
            x += 74;
        }
    }

    // --- Rendering ---------------------------------------------------------------------

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Draws m_280273_ and the dark panel first, so the tab's content and the widgets drawn by
        // super afterwards sit on top.
        m_280273_(g);
        int l = left();
        int t = top();
        Panels.draw(g, Panels.DARK, l, t, W, H);

        if (data.setup()) {
            renderSetup(g);
        } else {
            switch (tab) {
                case LOADOUT -> renderLoadout(g, mouseX, mouseY);
                case SQUAD -> renderSquad(g);
                case VILLAGE -> renderVillage(g);
                case NINJA -> renderNinja(g, mouseX, mouseY);
            }
        }
        // Comes last so that buttons are drawn over the panel and text.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    private void renderSetup(GuiGraphics g) {
        int l = left() + 10;
        int t = top();
        // Centred at the middle of the frame, unlike the left-aligned labels below.
        g.m_280653_(f_96547_, Lang.tr("gui.narutocraft.setup.title", "Begin your path as a ninja")
                .m_130940_(ChatFormatting.BOLD), left() + W / 2, t + 10, 0xFFE14D);
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.setup.village", "Your village:"), l, t + 28, 0xFFB347, false);

        int rule = data.clanSelection();
        Clan clan = me().getClan();
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.setup.clan", "Your clan:"), l, t + 88, 0xFFB347, false);
        // Under rule 2 the clan buttons take this space, so the rolled clan and its wrapped
        // description are shown only for the other rules.
        if (clan != null && rule != 2) {
            g.m_280614_(f_96547_, clan.displayComponent().m_130944_(clan.color, ChatFormatting.BOLD),
                    l + 70, t + 88, 0xFFFFFF, true);
            g.m_280554_(f_96547_, clan.descriptionComponent(), l, t + 102, W - 20, 0xD8D0C0);
        }
        if (me().getNature() != null && rule != 2) {
            // Nature text at top + 160, below the clan description.
            int ny = t + 88 + 72;
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.setup.nature", "Chakra nature: %s",
                    me().getNature().displayComponent().m_130940_(me().getNature().color)), l, ny, 0xFFFFFF, false);
        }
    }

    private void renderNinja(GuiGraphics g, int mouseX, int mouseY) {
        int l = left();
        int t = top();
        ChakraData d = me();

        Minecraft mc = Minecraft.m_91087_();
        // Guarded because there may be no local player; the name line below falls back to an empty
        // string for the same case.
        if (mc.f_91074_ != null) {
            // Passes the offsets from the point (l + 50, t + 90) to the mouse along with the
            // player.
            InventoryScreen.m_274545_(g, l + 50, t + 150, 48,
                    l + 50 - mouseX, t + 90 - mouseY, mc.f_91074_);
        }

        int x = l + 100;
        int y = t + 34;
        g.m_280614_(f_96547_, Component.m_237113_(mc.f_91074_ == null ? "" : mc.f_91074_.m_7755_().getString())
                .m_130940_(ChatFormatting.BOLD), x, y, 0xFFE14D, true);
        y += 14;
        if (d.getClan() != null) {
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.info.clan", "Clan: %s",
                    d.getClan().displayComponent().m_130940_(d.getClan().color)), x, y, 0xFFFFFF, false);
        }
        y += 11;

        // next is null at the top rank, and then the " / required XP" part is left out.
        NinjaRank next = d.getRank().next();
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.info.rank", "Rank: %s  (%s XP%s)",
                        d.getRank().displayComponent().m_130940_(ChatFormatting.GOLD), d.getNinjaXp(),
                        next == null ? "" : " / " + next.xpRequired), x, y, 0xFFFFFF, false);
        y += 11;

        // Lists the primary nature first, then each extra nature after a comma.
        MutableComponent natures = Component.m_237119_();
        if (d.getNature() != null) natures.m_7220_(d.getNature().displayComponent().m_130940_(d.getNature().color));
        for (ChakraNature n : d.progress().extraNatures()) {
            natures.m_130946_(", ").m_7220_(n.displayComponent().m_130940_(n.color));
        }
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.info.natures", "Natures: %s", natures), x, y, 0xFFFFFF, false);
        y += 11;

        Village v = d.progress().village();
        if (v != null) {
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.info.village", "Village: %s",
                    v.displayComponent().m_130940_(v.color)), x, y, 0xFFFFFF, false);
        }
        y += 11;
        // Chakra values are cut to whole numbers for display.
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.info.chakra", "Chakra: %s / %s",
                (int) d.getChakra(), (int) d.getMaxChakra()), x, y, 0x9FD8FF, false);
        y += 18;

        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.info.stats", "Training").m_130940_(ChatFormatting.BOLD),
                x, y, 0xFFB347, false);
        y += 12;
        // Each bar shows progress from the current level's threshold to the next: with xp 150,
        // from 100 and to 200 the fraction is 0.5, filling 75 of 150 pixels.
        for (NinjaStat stat : NinjaStat.values()) {
            int xp = d.progress().statXp(stat);
            int level = NinjaStat.level(xp);
            int from = NinjaStat.xpFor(level);
            int to = NinjaStat.xpFor(level + 1);
            // Level 50 and above shows a full bar, and Math.max(1, ...) avoids dividing by zero
            // when two thresholds are equal.
            float progress = level >= 50 ? 1F : (float) (xp - from) / Math.max(1, to - from);

            g.m_280614_(f_96547_, stat.displayComponent(), x, y, 0xFFFFFF, false);
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.npc.level", "Lv.%s", level), x + 92, y, 0xFFE14D, false);
            int bx = x + 130;
            int bw = 150;
            g.m_280509_(bx, y + 2, bx + bw, y + 7, 0xFF20304A);
            g.m_280509_(bx, y + 2, bx + (int) (bw * progress), y + 7, 0xFF3A9BFF);
            // The hover area runs from the stat name to the bar's end, 10 pixels tall.
            if (mouseX >= x && mouseX < bx + bw && mouseY >= y && mouseY < y + 10) {
                g.m_280557_(f_96547_, stat.effectComponent(), mouseX, mouseY);
            }
            y += 13;
        }
        g.m_280554_(f_96547_, Lang.tr("gui.narutocraft.info.train_hint",
                        "Train by fighting, wall-running, water-walking, charging chakra and meditating (sneak still)."),
                l + 12, t + H - 26, W - 24, 0x888888);
    }

    private void renderLoadout(GuiGraphics g, int mouseX, int mouseY) {
        int l = left();
        int t = top();
        ChakraData d = me();
        // The cost text turns red when the loadout cost exceeds the budget from rank and
        // chakra-control level.
        int cost = d.progress().loadoutCost();
        int budget = NinjaProgress.budget(d.getRank(), d.progress().level(NinjaStat.CHAKRA_CONTROL));

        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.loadout.title", "Loadout (Battle Mode: I, then keys 1-6)"),
                l + 12, t + 32, 0xFFB347, false);
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.loadout.budget", "Cost %s / %s", cost, budget),
                l + 230, t + 50, cost > budget ? 0xFF6060 : 0x9FD8FF, false);
        // The track spans l + 230 to l + W - 20, which is 150 pixels, the same width the fill
        // below is scaled to.
        g.m_280509_(l + 230, t + 62, l + W - 20, t + 66, 0xFF20304A);
        // The fill is capped at a full bar when over budget, and Math.max(1, budget) avoids
        // dividing by zero.
        g.m_280509_(l + 230, t + 62, l + 230 + (int) (150F * Math.min(1F, (float) cost / Math.max(1, budget))), t + 66, 0xFF3A9BFF);

        g.m_280614_(f_96547_, picked == null
                        ? Lang.tr("gui.narutocraft.loadout.hint", "Click a jutsu, then a slot. Right-click a slot to clear it.")
                        : Lang.tr("gui.narutocraft.loadout.picked", "Now click a slot for %s", picked.displayComponent()),
                l + 12, t + 82, 0xBBBBBB, false);

        List<Jutsu> list = ClientChakra.unlocked();
        // Grid geometry must match m_6375_: index k goes to column k % 17 and row k / 17 at a 22
        // pixel pitch, so k = 18 is drawn at (l + 34, t + 118).
        int start = jutsuPage * PER_ROW * ROWS;
        Jutsu hover = null;
        for (int i = start; i < Math.min(list.size(), start + PER_ROW * ROWS); i++) {
            int k = i - start;
            int x = l + 12 + (k % PER_ROW) * 22;
            int y = t + 96 + (k / PER_ROW) * 22;
            Jutsu j = list.get(i);
            // The picked jutsu gets a 2 pixel highlight frame around its icon.
            if (j == picked) g.m_280509_(x - 2, y - 2, x + GRID + 2, y + GRID + 2, 0xFFFFD040);
            g.m_280163_(JutsuWheelScreen.icon(j), x, y, 0, 0, GRID, GRID, GRID, GRID);
            if (mouseX >= x && mouseX < x + GRID && mouseY >= y && mouseY < y + GRID) hover = j;
        }

        if (hover != null) {
            List<Component> lines = new ArrayList<>();
            lines.add(hover.displayComponent().m_130940_(ChatFormatting.YELLOW));
            lines.add(Lang.tr("gui.narutocraft.wheel.cost", "%s chakra - loadout cost %s",
                    (int) hover.chakraCost, NinjaProgress.cost(hover)));
            // The seal line is added only when the jutsu has seals, joined by arrows in order.
            List<HandSeals.Seal> seals = HandSeals.of(hover);
            if (!seals.isEmpty()) {
                MutableComponent seq = Component.m_237119_();
                for (int i = 0; i < seals.size(); i++) {
                    if (i > 0) seq.m_130946_(" → ");
                    seq.m_7220_(sealName(seals.get(i)));
                }
                lines.add(Lang.tr("gui.narutocraft.loadout.seals", "Seals: %s", seq).m_130940_(ChatFormatting.AQUA));
            }
            g.m_280666_(f_96547_, lines, mouseX, mouseY);
        }
    }

    private void renderSquad(GuiGraphics g) {
        int l = left();
        int t = top();
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.squad.name", "Squad name"), l + 12, t + 36, 0xFFB347, false);

        List<NinjaMenuPacket.Member> squad = data.squad();
        // With no members the hint is drawn and no rows follow.
        if (squad.isEmpty()) {
            g.m_280554_(f_96547_, Lang.tr("gui.narutocraft.squad.empty",
                    "No one follows you yet. Talk to a shinobi and recruit them - beaten rogues will join too."),
                    l + 12, t + 70, W - 24, 0xBBBBBB);
            return;
        }
        int y = t + 56;
        for (int i = 0; i < Math.min(7, squad.size()); i++) {
            NinjaMenuPacket.Member m = squad.get(i);
            g.m_280614_(f_96547_, m.name(), l + 12, y + i * 26, 0xFFFFFF, false);
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.npc.level", "Lv.%s", m.level()),
                    l + 150, y + i * 26, 0xFFE14D, false);
            // The health fraction is clamped to 0..1, and a max health of zero or less counts as
            // empty.
            float hp = m.maxHealth() <= 0 ? 0F : Mth.m_14036_(m.health() / m.maxHealth(), 0F, 1F);
            g.m_280509_(l + 12, y + i * 26 + 11, l + 190, y + i * 26 + 14, 0xFF401010);
            // Only nearby members get a green fill; the others show "(far away)" over the red
            // track.
            if (m.nearby()) {
                g.m_280509_(l + 12, y + i * 26 + 11, l + 12 + (int) (178 * hp), y + i * 26 + 14, 0xFF40C040);
            } else {
                g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.squad.away", "(far away)"),
                        l + 100, y + i * 26 + 9, 0x888888, false);
            }
        }
    }

    private void renderVillage(GuiGraphics g) {
        int l = left();
        int t = top();
        ChakraData d = me();
        Village mine = d.progress().village();
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.village.yours", "Your village: %s",
                        mine == null ? Component.m_237113_("-") : mine.displayComponent().m_130940_(mine.color)),
                l + 12, t + 34, 0xFFFFFF, false);

        int y = t + 54;
        for (Village v : Village.values()) {
            // MISSING has no reputation row.
            if (v == Village.MISSING) continue;
            int rep = d.progress().reputation(v);
            g.m_280614_(f_96547_, v.displayComponent().m_130940_(v.color), l + 12, y, 0xFFFFFF, false);
            // A bar centred on zero: right of the middle is good (green), left of it is bad (red).
            int bx = l + 110;
            int bw = 200;
            int mid = bx + bw / 2;
            g.m_280509_(bx, y + 2, bx + bw, y + 7, 0xFF202020);
            g.m_280509_(mid, y + 1, mid + 1, y + 8, 0xFF888888);
            // Reputation scales so that 100 fills one half: rep -40 draws a 40 pixel red bar
            // leftwards from the middle.
            int len = (int) ((bw / 2F) * Math.abs(rep) / 100F);
            if (rep >= 0) g.m_280509_(mid, y + 2, mid + len, y + 7, 0xFF40C040);
            else g.m_280509_(mid - len, y + 2, mid, y + 7, 0xFFC04040);
            g.m_280056_(f_96547_, String.valueOf(rep), bx + bw + 6, y, rep >= 0 ? 0x80FF80 : 0xFF8080, false);
            y += 14;
        }

        int infamy = d.progress().infamy();
        // The infamy line is drawn only when infamy is above zero.
        if (infamy > 0) {
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.village.infamy",
                    "Infamy: %s (the Akatsuki notice infamous missing-nin)", infamy), l + 12, y + 4, 0xFF8080, false);
        }

        int have = d.progress().extraNatures().size();
        // Picks the hint by the count of extra natures: two or more says all are mastered, one
        // shows the third-nature thresholds, none shows the second.
        Component natureLine = have >= 2
                ? Lang.tr("gui.narutocraft.village.natures_done", "You have mastered three chakra natures.")
                : have == 1
                ? Lang.tr("gui.narutocraft.village.nature3", "Third nature: reach Jonin and Ninjutsu level 25.")
                : Lang.tr("gui.narutocraft.village.nature2", "Second nature: reach Chunin and Ninjutsu level 10.");
        // Drawn at top + H - 62, above the unlock buttons that initVillage places at top + H - 48.
        g.m_280614_(f_96547_, natureLine, l + 12, top() + H - 62, 0x9FD8FF, false);
    }

    // --- Input ----------------------------------------------------------------------------

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The grid is checked before super, so a click on an icon selects it and is not passed on
        // to the widgets.
        if (!data.setup() && tab == Tab.LOADOUT) {
            // Picking a jutsu out of the grid; a second click on the same jutsu deselects it.
            List<Jutsu> list = ClientChakra.unlocked();
            int start = jutsuPage * PER_ROW * ROWS;
            for (int i = start; i < Math.min(list.size(), start + PER_ROW * ROWS); i++) {
                int k = i - start;
                int x = left() + 12 + (k % PER_ROW) * 22;
                int y = top() + 96 + (k / PER_ROW) * 22;
                if (mouseX >= x && mouseX < x + GRID && mouseY >= y && mouseY < y + GRID) {
                    // Toggles: the same jutsu clears the pick, any other jutsu replaces it.
                    picked = list.get(i) == picked ? null : list.get(i);
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) {
        // Number keys switch tabs (not while the rename box is focused - it would eat the digits).
        if (!data.setup() && !(m_7222_() instanceof EditBox)) {
            // Key code 49 is the '1' key, so keys 1 to 4 select the tabs in declaration order,
            // matching the numbers on the tab buttons.
            if (key >= 49 && key < 49 + Tab.values().length) {
                tab = Tab.values()[key - 49];
                m_232761_();
                return true;
            }
        }
        return super.m_7933_(key, scan, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Keeps the first character and lowercases the rest, so "CHUNIN" becomes "Chunin".
     */
    private static String cap(String s) {
        return s.charAt(0) + s.substring(1).toLowerCase();
    }

    private static Component stanceName(NinjaProgress.Stance s) {
        return Lang.tr("gui.narutocraft.stance." + s.name().toLowerCase(), cap(s.name()));
    }

    /**
     * Package-visible so other screens can reuse it; like stanceName, it passes a key built from
     * the lowercased enum name with cap's result beside it.
     */
    static Component sealName(HandSeals.Seal s) {
        return Lang.tr("seal.narutocraft." + s.name().toLowerCase(), cap(s.name()));
    }
}
