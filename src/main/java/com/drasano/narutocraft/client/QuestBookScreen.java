/*
 * Shows the quest data received in a QuestBookPacket in three columns: category tabs, a scrollable
 * list of the current category's entries, and the chosen entry's details. The current category,
 * the selected quest id and the scroll offset are static, so they carry over when a new screen
 * opens with fresh data, and m_7856_ repairs them when they no longer match that data. List clicks
 * and tab presses change these fields and then call m_232761_, while action buttons only send a
 * QuestActionPacket to the server. Entry statuses are compared by ordinal against
 * QuestService.Status and also index the mark and colour arrays.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.QuestActionPacket;
import com.drasano.narutocraft.network.QuestBookPacket;
import com.drasano.narutocraft.quest.Quest;
import com.drasano.narutocraft.quest.QuestService;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** The quest book: category tabs, the quest list, and the selected quest's details. */
public class QuestBookScreen extends Screen {

    /**
     * Panel size in pixels; every layout coordinate is an offset from the corner that centres this
     * box.
     */
    private static final int W = 430, H = 300;
    /**
     * The detail column gets what is left of W: 430 - 92 - 118 - 22 = 198 pixels.
     */
    private static final int TAB_W = 92, LIST_W = 118, ROW = 16;

    /**
     * Indexed by an entry's status ordinal; the render loop clamps the index so a status past the
     * end reuses the last mark.
     */
    private static final String[] STATUS_MARK =
            {"✖", "○", "▶", "★", "✔"};
    /**
     * Parallel to STATUS_MARK; entry 3 is the same gold used for the claim counter in the header.
     */
    private static final int[] STATUS_COLOR =
            {0x777777, 0xE8E0D0, 0x9FD8FF, 0xFFD24A, 0x6ED36E};

    /**
     * -1 means nothing has been chosen yet, which makes m_7856_ pick a category.
     */
    private static int category = -1;        // remembered between openings
    /**
     * Stored as a quest id rather than a row index, so it still resolves after the entry list
     * changes; null when the category is empty.
     */
    private static String selected;
    /**
     * Index of the first visible list row; it is clamped by the scroll handler and reset to 0 only
     * by a tab press.
     */
    private static int scroll;

    /**
     * Every lookup reads this one snapshot; the screen never modifies it.
     */
    private final QuestBookPacket data;

    private QuestBookScreen(QuestBookPacket data) {
        super(Lang.tr("gui.narutocraft.quest.title", "Quest Book"));
        this.data = data;
    }

    /**
     * Each call builds a new screen around the given packet, while the static selection fields
     * carry over from the previous one.
     */
    public static void open(QuestBookPacket data) {
        Minecraft.m_91087_().m_91152_(new QuestBookScreen(data));
    }

    /**
     * Filters by the static category in packet order; it is recomputed on every draw, click and
     * scroll instead of being cached.
     */
    private List<QuestBookPacket.Entry> inCategory() {
        List<QuestBookPacket.Entry> list = new ArrayList<>();
        for (QuestBookPacket.Entry e : data.entries())
            if (e.category() == category) list.add(e);
        return list;
    }

    /**
     * Linear search by id; returns null when nothing is selected or when this packet does not
     * contain the id.
     */
    private QuestBookPacket.Entry chosen() {
        for (QuestBookPacket.Entry e : data.entries())
            if (e.id().equals(selected)) return e;
        return null;
    }

    /**
     * Feeds both the ★ count on each tab and the total shown in the header.
     */
    private int waiting(int cat) {       // completed but not yet claimed (★)
        int n = 0;
        for (QuestBookPacket.Entry e : data.entries())
            if (e.category() == cat && e.status() == QuestService.Status.FINISHED.ordinal()) n++;
        return n;
    }

    @Override
    protected void m_7856_() {
        // A new category is picked when none was remembered or the remembered one has no entries
        // in this packet: first the first entry's category (0 if there are none), then the
        // category of the first FINISHED entry if one exists.
        if (category < 0 || data.entries().stream().noneMatch(e -> e.category() == category)) {
            category = data.entries().isEmpty() ? 0
                    : data.entries().get(0).category();
            // Prefer the category with something waiting to be claimed.
            for (QuestBookPacket.Entry e : data.entries())
                if (e.status() == QuestService.Status.FINISHED.ordinal()) {
                    category = e.category(); break;
                }
        }
        List<QuestBookPacket.Entry> list = inCategory();
        // The selection moves to the first entry of the category when the remembered id is missing
        // or belongs to another category; the second chosen() call runs only when the first
        // returned non-null.
        if (chosen() == null || chosen().category() != category)
            selected = list.isEmpty() ? null : list.get(0).id();

        // l and t form the top-left corner that centres the W by H panel within f_96543_ and
        // f_96544_.
        int l = (f_96543_ - W) / 2, t = (f_96544_ - H) / 2;

        // Category tabs
        Quest.Category[] cats = Quest.Category.values();
        // One tab per Quest.Category constant, placed by ordinal (the value entries store), 22
        // pixels apart; for example category 2 sits at t + 72.
        for (int i = 0; i < cats.length; i++) {
            // Copy of i that the lambdas below can capture.
            int index = i;
            boolean any = data.entries().stream().anyMatch(e -> e.category() == index);
            int w = waiting(i);
            // With two finished entries, for example, the label becomes the category name followed
            // by " ★2".
            Component label = w > 0
                    ? cats[i].displayComponent().m_6881_().m_130946_(" ★" + w)
                    : cats[i].displayComponent();
            Button b = m_142416_(Button.m_253074_(label, btn -> {
                // Clearing the selection lets the next m_7856_ pass select the first entry of the
                // new category.
                category = index; scroll = 0; selected = null; m_232761_();
            }).m_252987_(l + 8, t + 28 + i * 22, TAB_W - 8, 20).m_253136_());
            // f_93623_ is false for categories with no entries and for the current one.
            b.f_93623_ = any && category != i;
        }

        // Action buttons for the selected quest
        QuestBookPacket.Entry e = chosen();
        // With no chosen entry no action button is added; statuses other than FINISHED, ACTIVE and
        // AVAILABLE also get none.
        if (e == null) return;
        // The button spans the detail column: it starts at l + 224, is 198 wide, and sits at t +
        // 270.
        int bx = l + TAB_W + LIST_W + 14, bw = W - TAB_W - LIST_W - 22, by = t + H - 30;
        if (e.status() == QuestService.Status.FINISHED.ordinal()) {
            m_142416_(Button.m_253074_(
                    Lang.tr("gui.narutocraft.quest.claim", "Claim rewards"),
                    b -> send(QuestActionPacket.Action.CLAIM, e.id())).m_252987_(bx, by, bw, 20).m_253136_());
        } else if (e.status() == QuestService.Status.ACTIVE.ordinal()) {
            m_142416_(Button.m_253074_(
                    Lang.tr("gui.narutocraft.quest.abandon", "Abandon"),
                    b -> send(QuestActionPacket.Action.ABANDON, e.id())).m_252987_(bx, by, bw, 20).m_253136_());
        } else if (e.status() == QuestService.Status.AVAILABLE.ordinal()) {
            // Self-start quests read Start; the others name the giver, and their button is still
            // added but with f_93623_ false.
            Button start = m_142416_(Button.m_253074_(
                    e.selfStart() ? Lang.tr("gui.narutocraft.quest.start", "Start")
                                  : Lang.tr("gui.narutocraft.quest.talk_to", "Talk to %s", e.giver()),
                    b -> send(QuestActionPacket.Action.START, e.id())).m_252987_(bx, by, bw, 20).m_253136_());
            start.f_93623_ = e.selfStart();
        }
    }

    /**
     * Sends only the action and the quest id; no state on this screen changes here.
     */
    private void send(QuestActionPacket.Action action, String id) {
        ModNetwork.sendToServer(new QuestActionPacket(action, id));
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // Must use the same origin and list offsets as the render method, or clicks would land on
        // the wrong rows.
        int l = (f_96543_ - W) / 2, t = (f_96544_ - H) / 2;
        int lx = l + TAB_W + 4, ly = t + 28;
        // The hit box is the list column from 28 below the top down to 10 above the bottom edge.
        if (mx >= lx && mx < lx + LIST_W && my >= ly && my < t + H - 10) {
            // With scroll 3, a click 40 pixels below ly gives 3 + 40/16 = 3 + 2, which is row 5.
            int row = scroll + (int) ((my - ly) / ROW);
            List<QuestBookPacket.Entry> list = inCategory();
            // Clicks below the last entry fall through to the parent handler.
            if (row >= 0 && row < list.size()) {
                selected = list.get(row).id();
                m_232761_();
                return true;
            }
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // (300 - 44) / 16 gives 16 visible rows, the same count the render loop uses.
        int rows = (H - 44) / ROW;
        // Each event moves exactly one row whatever the delta's size, and a positive delta scrolls
        // up; the bound is the entry count minus 16, never below 0, so 20 entries allow scroll
        // values 0 to 4.
        scroll = Math.max(0, Math.min(Math.max(0, inCategory().size() - rows), scroll - (int) Math.signum(delta)));
        // Reports the event handled even when the pointer is outside the list.
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        m_280273_(g);
        int l = (f_96543_ - W) / 2, t = (f_96544_ - H) / 2;
        Panels.draw(g, Panels.DARK, l, t, W, H);
        g.m_280614_(f_96547_, f_96539_, l + 10, t + 10, 0xFFE14D, true);

        int total = 0;
        // Sums waiting() over every category, so the header also counts finished quests in other
        // tabs.
        for (Quest.Category c : Quest.Category.values()) total += waiting(c.ordinal());
        if (total > 0) {
            Component claim = Lang.tr("gui.narutocraft.quest.waiting",
                    "★ %s reward(s) to claim", total);
            // Right-aligned: x is the right edge minus 10 minus the text's m_92852_ width.
            g.m_280614_(f_96547_, claim, l + W - 10 - f_96547_.m_92852_(claim), t + 10, 0xFFD24A, true);
        }

        // Quest list panel
        int lx = l + TAB_W + 4, ly = t + 28;
        Panels.draw(g, Panels.WOOD, lx - 4, ly - 4, LIST_W + 8, H - 34);
        List<QuestBookPacket.Entry> list = inCategory();
        int rows = (H - 44) / ROW;
        // Draws at most 16 rows starting at scroll; i - scroll gives the on-screen slot.
        for (int i = scroll; i < Math.min(list.size(), scroll + rows); i++) {
            QuestBookPacket.Entry e = list.get(i);
            int y = ly + (i - scroll) * ROW;
            if (e.id().equals(selected))
                g.m_280509_(lx - 1, y - 1, lx + LIST_W + 1, y + ROW - 2, 0x553A2A10);
            // Keeps an out-of-range status from indexing past the end of either array.
            int s = Math.min(STATUS_MARK.length - 1, e.status());
            g.m_280056_(f_96547_, STATUS_MARK[s], lx + 2, y + 3, STATUS_COLOR[s], false);
            // The title is passed through m_92834_ with a width of LIST_W - 16 = 102, leaving room
            // for the 13-pixel mark column.
            String name = f_96547_.m_92834_(e.title().getString(), LIST_W - 16);
            g.m_280056_(f_96547_, name, lx + 13, y + 3,
                    e.status() == QuestService.Status.LOCKED.ordinal() ? 0x8A8A8A : 0xF0E8D8, false);
        }
        if (list.isEmpty())
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.quest.none", "Nothing here yet."),
                    lx + 2, ly + 3, 0x8A8A8A, false);

        // Detail panel
        QuestBookPacket.Entry e = chosen();
        // Same column as the action buttons: rx is l + 224 and rw is 198.
        int rx = l + TAB_W + LIST_W + 14, rw = W - TAB_W - LIST_W - 22, y = t + 28;
        if (e != null) {
            g.m_280056_(f_96547_, f_96547_.m_92834_(e.title().getString(), rw), rx, y, 0xFFE14D, true);
            y += 11;
            // The From line and its 10 pixels are added only when the giver text is non-empty.
            if (!e.giver().getString().isEmpty()) {
                g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.quest.from", "From %s", e.giver()),
                        rx, y, 0xA8A0C8, false);
                y += 10;
            }
            // The description is capped at 8 wrapped lines; wrap returns the y below its last
            // line, which chains the layout downward.
            y = wrap(g, e.description(), rx, y + 2, rw, 0xD8D0C0, 8);

            // The locked reason is drawn in red only when present, capped at 2 lines.
            if (!e.locked().getString().isEmpty())
                y = wrap(g, e.locked(), rx, y + 2, rw, 0xFF8080, 2);

            y += 4;
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.quest.steps", "Steps"), rx, y, 0x9FD8FF, false);
            y += 10;
            for (QuestBookPacket.Line line : e.objectives()) {
                // The mark sits in a 9-pixel gutter and the text wraps in the remaining 189
                // pixels; finished steps get a tick and green text.
                g.m_280056_(f_96547_, line.done() ? "✔" : "•", rx, y, line.done() ? 0x6ED36E : 0xB0B0B0, false);
                y = wrap(g, line.text(), rx + 9, y, rw - 9, line.done() ? 0x8FCF8F : 0xE8E0D0, 2);
            }

            y += 4;
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.quest.rewards", "Rewards"), rx, y, 0xFFD24A, false);
            y += 10;
            // Ryō and XP share one line, separated by three spaces; amounts of zero or less are
            // left out, and the line and its 10 pixels are skipped when both are.
            StringBuilder plain = new StringBuilder();
            if (e.ryo() > 0) plain.append(Lang.str("gui.narutocraft.quest.ryo", "%s Ryō", e.ryo())).append("   ");
            if (e.xp() > 0) plain.append(Lang.str("gui.narutocraft.quest.xp", "%s ninja XP", e.xp()));
            if (!plain.isEmpty()) {
                g.m_280056_(f_96547_, plain.toString(), rx, y, 0xF2D25A, false);
                y += 10;
            }
            int ix = rx;
            // Icons sit 18 pixels apart in a single row with no wrapping; a tooltip is drawn for
            // the stack whose 16-pixel box holds the cursor.
            for (ItemStack stack : e.items()) {
                g.m_280480_(stack, ix, y);
                g.m_280370_(f_96547_, stack, ix, y);
                if (mx >= ix && mx < ix + 16 && my >= y && my < y + 16)
                    g.m_280153_(f_96547_, stack, mx, my);
                ix += 18;
            }
            // An 18-pixel row is reserved only when there were items.
            if (!e.items().isEmpty()) y += 18;

            // The unlock text comes last with a ✦ prefix, so its returned y is not used.
            if (!e.unlock().getString().isEmpty())
                wrap(g, Component.m_237113_("✦ ").m_7220_(e.unlock()), rx, y, rw, 0xFF9F5A, 2);
        }
        super.m_88315_(g, mx, my, partial);
    }

    /**
     * Draws at most maxLines lines wrapped to width w, 10 pixels apart, dropping the rest, and
     * returns the next free y; 3 lines starting at y 50 return 80.
     */
    private int wrap(GuiGraphics g, Component text, int x, int y, int w, int color, int maxLines) {
        List<FormattedCharSequence> lines = f_96547_.m_92923_(text, w);
        for (int i = 0; i < Math.min(maxLines, lines.size()); i++) {
            g.m_280649_(f_96547_, lines.get(i), x, y, color, false);
            y += 10;
        }
        return y;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
