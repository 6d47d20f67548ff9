/*
 * Shows one NPC's dialogue from a NpcScreenPacket snapshot and sends every button press back to
 * the server as an NpcActionPacket carrying the entity id, an action and an int argument. open()
 * installs a fresh screen per packet, or closes it when the id is negative. m_7856_ builds the tab
 * buttons plus the widgets of the selected tab. m_88315_ draws the panel, portrait, header and
 * per-tab text beneath those widgets. The selected tab and Train page live in static fields, so
 * they survive every widget rebuild and a reopen for the same entity, and reset only when a
 * different entity id arrives.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NpcActionPacket;
import com.drasano.narutocraft.network.NpcScreenPacket;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.drasano.narutocraft.quest.QuestService;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;

import org.lwjgl.glfw.GLFW;

/**
 * NPC dialogue screen: a portrait plate (the NPC's model and level) beside a
 * tabbed content column - Talk (quote, mission and quests), Train (teachable
 * jutsus) and Team (recruitment). All actions go back as NpcActionPacket.
 */
public class NpcScreen extends Screen {
    /**
     * Fixed panel size, centred by the same formula in m_7856_ and m_88315_ so the buttons line up
     * with the drawn panel; PORTRAIT is the width of the left portrait column, and the content
     * column starts 14px past it.
     */
    private static final int WIDTH = 340;
    private static final int HEIGHT = 236;
    private static final int PORTRAIT = 84;

    /**
     * Read-only snapshot for this screen instance; fresher NPC state can only arrive through
     * another open() call, which builds a new screen.
     */
    private final NpcScreenPacket data;

    private NpcScreen(NpcScreenPacket data) {
        super(Component.m_237113_(data.name()));
        this.data = data;
    }

    /**
     * Static so the page survives rebuilds; m_7856_ clamps it against the current teach list
     * before use, and m_88315_ relies on that clamped value.
     */
    private static int teachPage = 0;
    private static final int TEACH_PER_PAGE = 6;
    // Entity the screen was last opened for; tab and page reset when it changes.
    private static int lastEntity = -1;

    /**
     * A reopen for the same entity keeps the current tab and Train page, while a different entity
     * id starts again on Talk, page 0.
     */
    public static void open(NpcScreenPacket data) {
        // A negative entity id closes an open NPC screen.
        if (data.entityId() < 0) {
            // Closes only when the current screen is an NpcScreen, so a packet with a negative id
            // never dismisses some other open screen.
            if (Minecraft.m_91087_().f_91080_ instanceof NpcScreen) {
                Minecraft.m_91087_().m_91152_(null);
            }
            return;
        }
        if (data.entityId() != lastEntity) {
            teachPage = 0;
            tab = 0;
        }
        lastEntity = data.entityId();
        NpcScreen screen = new NpcScreen(data);
        Minecraft.m_91087_().m_91152_(screen);
    }

    /**
     * The int argument is the quest's position in data.quests() for START_QUEST, the jutsu id for
     * LEARN, and 0 for every other action sent here.
     */
    private void run(NpcInteractions.Action action, int arg) {
        ModNetwork.sendToServer(new NpcActionPacket(data.entityId(), action, arg));
    }

    @Override
    protected void m_7856_() {
        // Centres the panel; for a 480-wide screen left = (480 - 340) / 2 = 70, giving a content
        // column at cx = 70 + 84 + 14 = 168 with width cw = 340 - 84 - 24 = 232.
        int left = (this.f_96543_ - WIDTH) / 2;
        int top = (this.f_96544_ - HEIGHT) / 2;
        int cx = left + PORTRAIT + 14;
        int cw = WIDTH - PORTRAIT - 24;
        int y = top + 56;

        // Tab buttons; the current tab's button is disabled.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            Button tabButton = Button.m_253074_(Component.m_237113_(i + 1 + " ").m_7220_(tabName(i)), b -> setTab(index))
                    .m_252987_(cx + i * (cw / 3), top + 34, cw / 3 - 2, 16).m_253136_();
            tabButton.f_93623_ = tab != i;
            m_142416_(tabButton);
        }

        switch (tab) {
            case 0 -> {
                // Quest offers (up to 2 buttons on the Talk tab).
                for (int i = 0; i < Math.min(2, data.quests().size()); i++) {
                    NpcScreenPacket.QuestOffer q = data.quests().get(i);
                    final int qi = i;
                    // Status arrives as an int and is compared with ACTIVE's ordinal; an active
                    // quest's button is disabled and its tooltip points to the Quest Book instead.
                    boolean active = q.status() == QuestService.Status.ACTIVE.ordinal();
                    Component label = active
                            ? Lang.tr("gui.narutocraft.npc.quest_active", "In progress: %s", q.title())
                            : Lang.tr("gui.narutocraft.npc.quest_begin", "Begin: %s", q.title());
                    Button qb = m_142416_(Button.m_253074_(Component.m_237113_(trim(label.getString(), 40)),
                            b -> run(NpcInteractions.Action.START_QUEST, qi)).m_252987_(cx, top + HEIGHT - 100 + i * 22, cw, 20).m_253136_());
                    qb.f_93623_ = !active;
                    qb.m_257544_(Tooltip.m_257550_(active
                            ? Lang.tr("gui.narutocraft.npc.quest_track", "Track it in your Quest Book")
                            : Lang.tr("gui.narutocraft.npc.quest_start", "Start this trial - follow it in your Quest Book")));
                }
                // The mission button and the Shop button share the bottom row as two halves with a
                // 4px gap: (232 - 4) / 2 = 114px each.
                int bw = (cw - 4) / 2;
                // 1 offers accepting, 2 turning in and 3 abandoning the mission; any other value
                // adds no mission button, though the Shop slot still sits on the right.
                switch (data.missionAction()) {
                    case 1 -> m_142416_(Button.m_253074_(
                                    Lang.tr("gui.narutocraft.npc.accept_mission", "Accept mission"), b -> run(NpcInteractions.Action.ACCEPT_MISSION, 0))
                            .m_252987_(cx, top + HEIGHT - 54, bw, 20).m_253136_());
                    case 2 -> m_142416_(Button.m_253074_(
                                    Lang.tr("gui.narutocraft.npc.turn_in_mission", "Turn in mission"), b -> run(NpcInteractions.Action.TURN_IN, 0))
                            .m_252987_(cx, top + HEIGHT - 54, bw, 20).m_253136_());
                    case 3 -> m_142416_(Button.m_253074_(
                                    Lang.tr("gui.narutocraft.npc.abandon_mission", "Abandon mission"), b -> run(NpcInteractions.Action.ABANDON, 0))
                            .m_252987_(cx, top + HEIGHT - 54, bw, 20).m_253136_());
                    default -> {
                    }
                }
                if (data.shop()) {
                    m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.npc.shop", "Shop"),
                            b -> run(NpcInteractions.Action.OPEN_SHOP, 0)).m_252987_(cx + bw + 4, top + HEIGHT - 54, bw, 20).m_253136_());
                }
            }
            case 1 -> {
                List<NpcScreenPacket.TeachOption> teach = data.teach();
                // Ceiling division with a floor of one page: 13 options give (13 + 5) / 6 = 3
                // pages, and an empty list still gives 1.
                int pages = Math.max(1, (teach.size() + TEACH_PER_PAGE - 1) / TEACH_PER_PAGE);
                // Pulls a stale page back into range, for example page 2 after the list has shrunk
                // to a single page becomes page 0.
                teachPage = Math.max(0, Math.min(teachPage, pages - 1));
                for (int i = teachPage * TEACH_PER_PAGE; i < Math.min(teach.size(), (teachPage + 1) * TEACH_PER_PAGE); i++) {
                    NpcScreenPacket.TeachOption opt = teach.get(i);
                    int row = i - teachPage * TEACH_PER_PAGE;
                    Jutsu jutsu = Jutsu.byId(opt.jutsu());
                    // An empty state text marks an option as learnable; otherwise that text is the
                    // reason shown in the tooltip, and the button stays disabled.
                    boolean learnable = opt.state().getString().isEmpty();
                    String label = learnable
                            ? Lang.str("gui.narutocraft.npc.learn_cost", "%s (%s lv)", jutsu.localName(), opt.cost())
                            : jutsu.localName();
                    Button btn = m_142416_(Button.m_253074_(Component.m_237113_(trim(label, 34)),
                            b -> run(NpcInteractions.Action.LEARN, opt.jutsu()))
                            .m_252987_(cx + 20, y + 12 + row * 22, cw - 20, 20).m_253136_());
                    // A learnable option is enabled when the player has at least the cost in
                    // levels, or when the local player passes the m_7500_ check, which lifts the
                    // level requirement.
                    btn.f_93623_ = learnable && (data.playerLevels() >= opt.cost() || Minecraft.m_91087_().f_91074_.m_7500_());
                    // The tooltip reason is the cost hint when enabled, the missing-levels hint
                    // when learnable but unaffordable, and the server-sent state otherwise.
                    Component why = learnable
                            ? (btn.f_93623_ ? Lang.tr("gui.narutocraft.npc.costs_levels",
                                "Costs %s experience levels - beat the teacher in a sparring test first", opt.cost())
                                 : Lang.tr("gui.narutocraft.npc.need_levels", "You need %s levels", opt.cost()))
                            : opt.state();
                    btn.m_257544_(Tooltip.m_257550_(jutsu.displayComponent().m_130946_("\n").m_7220_(why)));
                }
                // The arrows appear only with more than one page and are disabled at either end,
                // so the page changes made here stay within 0..pages-1.
                if (pages > 1) {
                    Button prev = m_142416_(Button.m_253074_(Component.m_237113_("<"),
                            b -> { teachPage--; m_232761_(); }).m_252987_(left + WIDTH - 54, y - 2, 20, 12).m_253136_());
                    Button next = m_142416_(Button.m_253074_(Component.m_237113_(">"),
                            b -> { teachPage++; m_232761_(); }).m_252987_(left + WIDTH - 30, y - 2, 20, 12).m_253136_());
                    prev.f_93623_ = teachPage > 0;
                    next.f_93623_ = teachPage < pages - 1;
                }
            }
            default -> {
                // recruitState 2 shows Dismiss; any other value shows Recruit, enabled only when
                // the state is 1.
                if (data.recruitState() == 2) {
                    m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.npc.dismiss_from_team", "Dismiss from team"),
                            b -> run(NpcInteractions.Action.DISMISS, 0)).m_252987_(cx, top + HEIGHT - 54, cw, 20).m_253136_());
                } else {
                    Button recruit = m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.npc.recruit", "Recruit"),
                            b -> run(NpcInteractions.Action.RECRUIT, 0)).m_252987_(cx, top + HEIGHT - 54, cw, 20).m_253136_());
                    recruit.f_93623_ = data.recruitState() == 1;
                }
            }
        }

        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.npc.leave", "Leave"), b -> m_7379_())
                .m_252987_(left + WIDTH - 90, top + HEIGHT - 28, 80, 20).m_253136_());
    }

    private Component tabName(int i) {
        return switch (i) {
            case 0 -> Lang.tr("gui.narutocraft.npc.tab_talk", "Talk");
            // The Train label carries the number of teach options, so the count shows even while
            // another tab is open.
            case 1 -> Lang.tr("gui.narutocraft.npc.tab_train", "Train (%s)", data.teach().size());
            default -> Lang.tr("gui.narutocraft.npc.tab_team", "Team");
        };
    }

    /**
     * Shared static state; open() resets it on an entity change, and setTab and the number keys
     * write it.
     */
    private static int tab = 0;

    /**
     * Rebuilding the widgets is needed for the new tab's buttons to replace the old ones, since
     * m_7856_ only adds the selected tab's widgets.
     */
    private void setTab(int i) {
        tab = i;
        m_232761_();
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game running while the dialogue is open.
        return false;
    }

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) {
        // Keys 1 to 3 map to tabs 0 to 2 and are consumed; every other key, Escape included, goes
        // to the default handling.
        if (key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_3) {
            setTab(key - GLFW.GLFW_KEY_1);
            return true;
        }
        return super.m_7933_(key, scan, modifiers);
    }

    /**
     * Keeps max - 1 characters plus an ellipsis so the result is exactly max long; a 45-character
     * label with max 40 becomes 39 characters and "…".
     */
    private static String trim(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max - 1) + "…";
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
        m_280273_(graphics);
        int left = (this.f_96543_ - WIDTH) / 2;
        int top = (this.f_96544_ - HEIGHT) / 2;

        Panels.draw(graphics, Panels.DARK, left, top, WIDTH, HEIGHT);

        // Portrait plate: the NPC's model over a dark backing, level below.
        int px = left + 8;
        int py = top + 30;
        Panels.draw(graphics, Panels.WOOD, px, py, PORTRAIT, HEIGHT - 66);
        // Dark backing inset 4px inside the wood plate, so the portrait area is visible even when
        // no model is drawn.
        graphics.m_280509_(px + 4, py + 4, px + PORTRAIT - 4, py + HEIGHT - 70, 0xFF1A1620);
        // The model is drawn only when the client world holds a living entity with this id;
        // otherwise just the backing and the level show.
        if (Minecraft.m_91087_().f_91073_ != null
                && Minecraft.m_91087_().f_91073_.m_6815_(data.entityId()) instanceof LivingEntity npc) {
            int ex = px + PORTRAIT / 2;
            int ey = py + HEIGHT - 82;
            // Clips drawing to the backing rectangle so the model cannot spill outside the plate;
            // the clip is removed right after.
            graphics.m_280588_(px + 4, py + 4, px + PORTRAIT - 4, py + HEIGHT - 70);
            // Size 36, with the look direction taken from the mouse offset relative to a point
            // 60px above the feet, so the NPC turns to follow the cursor.
            InventoryScreen.m_274545_(graphics, ex, ey, 36, ex - mouseX, ey - 60 - mouseY, npc);
            graphics.m_280618_();
        }
        String lv = Lang.str("gui.narutocraft.npc.level", "Lv.%s", data.level());
        // Centres the level text under the portrait by subtracting half its rendered width from
        // the plate's midpoint.
        graphics.m_280056_(this.f_96547_, lv, px + PORTRAIT / 2 - this.f_96547_.m_92895_(lv) / 2, py + HEIGHT - 64, 0xFFD27F, true);

        // Header: name, then title and faction.
        graphics.m_280056_(this.f_96547_, data.name(), left + 10, top + 8, 0xFFE14D, true);
        // The title is prefixed with a separator only when non-empty; the faction is looked up by
        // its lowercased key, falling back to cap(faction), so "LEAF" shows as "Leaf".
        String sub = (data.title().isEmpty() ? "" : data.title() + "  -  ")
                + Lang.str("faction.narutocraft." + data.faction().toLowerCase(Locale.ROOT), cap(data.faction()));
        graphics.m_280056_(this.f_96547_, trim(sub, 60), left + 10, top + 19, 0xBBBBBB, false);

        int cx = left + PORTRAIT + 14;
        int cw = WIDTH - PORTRAIT - 24;
        int y = top + 56;
        switch (tab) {
            case 0 -> {
                // The quote is wrapped to the column width and cut at 5 lines; the mission text
                // starts 60px lower, so its own 5 lines of 10px never overlap it.
                List<FormattedCharSequence> lines = this.f_96547_.m_92923_(
                        Component.m_237113_("\"" + data.quote() + "\""), cw);
                for (int i = 0; i < Math.min(5, lines.size()); i++) {
                    graphics.m_280649_(this.f_96547_, lines.get(i), cx, y + i * 10, 0xE8E0D0, false);
                }
                if (!data.missionText().getString().isEmpty()) {
                    List<FormattedCharSequence> m = this.f_96547_.m_92923_(data.missionText(), cw);
                    for (int i = 0; i < Math.min(5, m.size()); i++) {
                        graphics.m_280649_(this.f_96547_, m.get(i), cx, y + 60 + i * 10, 0xFFB347, false);
                    }
                }
            }
            case 1 -> {
                graphics.m_280056_(this.f_96547_, data.teach().isEmpty()
                        ? Lang.str("gui.narutocraft.npc.nothing_to_teach", "Has nothing to teach you.")
                        : Lang.str("gui.narutocraft.npc.train_with", "Train with them (your levels: %s):", data.playerLevels()),
                        cx, y, 0x9FD8FF, false);
                // Icons are drawn in the 20px gap left of each learn button, at the same row
                // spacing of 22px, using the page m_7856_ already clamped.
                for (int i = teachPage * TEACH_PER_PAGE; i < Math.min(data.teach().size(), (teachPage + 1) * TEACH_PER_PAGE); i++) {
                    int row = i - teachPage * TEACH_PER_PAGE;
                    graphics.m_280163_(JutsuWheelScreen.icon(Jutsu.byId(data.teach().get(i).jutsu())),
                            cx, y + 13 + row * 22, 0.0F, 0.0F, 18, 18, 18, 18);
                }
            }
            default -> {
                List<FormattedCharSequence> text = this.f_96547_.m_92923_(data.recruitInfo(), cw);
                // Recruit info gets up to 12 wrapped lines, since no text sits above the Team
                // tab's bottom button.
                for (int i = 0; i < Math.min(12, text.size()); i++) {
                    graphics.m_280649_(this.f_96547_, text.get(i), cx, y + i * 10, 0xE8E0D0, false);
                }
            }
        }

        // The superclass draws the widgets, and calling it last puts the buttons on top of the
        // panel and text drawn above.
        super.m_88315_(graphics, mouseX, mouseY, partial);
    }

    private static String cap(String s) {
        // Only the first character keeps its case and the rest is lowercased, so "LEAF" gives
        // "Leaf"; an empty string is returned unchanged.
        return s.isEmpty() ? s : s.charAt(0) + s.substring(1).toLowerCase();
    }
}
