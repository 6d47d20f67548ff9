/*
 * Shows a searchable grid of named shinobi on the left and, for the selected one, a detail pane
 * with era, blurb and chapter list, and sends begin, restart or abandon actions to the server. A
 * CharacterStoryPacket arrives through show or update, which index its entries by character id in
 * stories. The widget-building method adds the search box and the two toggles, calls refilter to
 * rebuild shown, and picks the action button that fits the selected entry's progress. Rendering
 * reads shown, stories, selected and both scroll offsets, and clicks and the wheel change them.
 * Search, filter and selection are kept in static fields, so a reopened screen starts where the
 * last one stopped.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.network.CharacterStoryPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.StoryActionPacket;
import com.drasano.narutocraft.npc.Shop;
import com.drasano.narutocraft.story.StoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

/** The character library: every named shinobi with their life story, played one
 *  chapter at a time. */
public class CharacterStoryScreen extends Screen {

    /**
     * Index 0 applies no faction filter, and the last entry catches every faction outside the
     * eight named ones. The cycle button steps through this array in order and wraps around.
     */
    private static final String[] FILTERS = {"ALL", "LEAF", "SAND", "MIST", "CLOUD", "STONE", "AKATSUKI", "SOUND", "OTSUTSUKI", "OTHER"};

    /**
     * These are static, so they outlive one screen: a new screen starts from the last search,
     * filter and selection.
     */
    private static String lastSearch = "";
    private static int lastFilter = 0;
    private static String lastSelected = null;

    /**
     * Latest packet; its activeArc decides which action button is offered.
     */
    private CharacterStoryPacket data;
    /**
     * Entries of data keyed by character id. A profile with no key here has no story and is shown
     * as coming soon.
     */
    private final Map<String, CharacterStoryPacket.Entry> stories = new HashMap<>();

    private EditBox search;
    private int filter = lastFilter;
    /**
     * Unlike the filter, this is not static, so every new screen starts with all characters shown.
     */
    private boolean playableOnly;
    private String selected = lastSelected;
    /**
     * Profiles that pass the current search and filters, in display order; tile i sits in row i /
     * cols and column i % cols.
     */
    private List<ShinobiProfile> shown = new ArrayList<>();
    /**
     * Pixel offsets into the grid and into the chapter list.
     */
    private int scroll;
    private int chapterScroll;

    /**
     * Panel geometry set when the widgets are laid out. gridW is the grid's width, and the detail
     * pane takes the rest.
     */
    private int left, top, w, h, gridW;

    /** Developer convenience: fill the search box and select a character. */
    public void dev(String term, String select) {
        // search must already exist, so this only works after the widgets have been built.
        search.m_94144_(term);
        selected = select;
    }

    /**
     * Reuses an open character screen, which keeps its search, scroll and selection; otherwise a
     * new one is opened.
     */
    public static void show(CharacterStoryPacket packet) {
        if (Minecraft.m_91087_().f_91080_ instanceof CharacterStoryScreen s) {
            s.update(packet);
        } else {
            Minecraft.m_91087_().m_91152_(new CharacterStoryScreen(packet));
        }
    }

    public CharacterStoryScreen(CharacterStoryPacket packet) {
        super(Lang.tr("gui.narutocraft.characters.title", "Character Stories"));
        update(packet);
    }

    /**
     * Replaces the data and rebuilds the id index from scratch, so stories missing from the packet
     * disappear. The constructor also comes here; the f_96541_ check decides whether m_232761_
     * runs, so the buttons can reflect new progress.
     */
    public void update(CharacterStoryPacket packet) {
        data = packet;
        stories.clear();
        for (CharacterStoryPacket.Entry e : packet.stories()) stories.put(e.character(), e);
        if (f_96541_ != null) m_232761_();
    }

    @Override
    protected void m_7856_() {
        // The panel is at most 470 by 270 and keeps 8 pixels of margin per side on smaller
        // windows. For example, a 400-wide window gives w = 384, left = 8 and gridW = 384 - 214 =
        // 170.
        w = Math.min(f_96543_ - 16, 470);
        h = Math.min(f_96544_ - 16, 270);
        left = (f_96543_ - w) / 2;
        top = (f_96544_ - h) / 2;
        gridW = w - 214;

        search = new EditBox(f_96547_, left + 10, top + 24, gridW - 70, 16, Lang.tr("gui.narutocraft.characters.search", "Search"));
        // The saved text is set before the change listener is attached, so it does not reset
        // scroll; the refilter call below applies it.
        search.m_94144_(lastSearch);
        search.m_257771_(Lang.tr("gui.narutocraft.characters.search_hint", "Search a character..."));
        // Each edit saves the text for the next screen, returns the grid to the top and recomputes
        // shown without rebuilding the widgets.
        search.m_94151_(s -> {
            lastSearch = s;
            scroll = 0;
            refilter();
        });
        m_142416_(search);
        m_264313_(search);

        // The label is read from filterName when the button is built, so the widgets are rebuilt
        // after each cycle to show the new name. Scroll is reset because the row count can change.
        m_142416_(Button.m_253074_(Component.m_237113_(filterName()), b -> {
            filter = (filter + 1) % FILTERS.length;
            lastFilter = filter;
            scroll = 0;
            m_232761_();
        }).m_252987_(left + gridW - 56, top + 22, 56, 20).m_253136_());

        // Playable-only: show just the characters that have a story.
        Button only = Button.m_253074_(Lang.tr(playableOnly ? "gui.narutocraft.characters.playable_on" : "gui.narutocraft.characters.playable_off", playableOnly ? "\u2611 Playable" : "\u2610 Playable"), b -> {
            playableOnly = !playableOnly;
            scroll = 0;
            m_232761_();
        }).m_252987_(left + 10, top + h - 26, 80, 18).m_253136_();
        m_142416_(only);

        // Must run before the action button is chosen, because it may pick the first shown profile
        // as the selection.
        refilter();

        int bx = left + gridW + 16;
        int by = top + h - 28;
        // e is null when nothing is selected or the selected character has no story; in that case
        // only Close is added.
        CharacterStoryPacket.Entry e = selected == null ? null : stories.get(selected);
        // A character's arc is "char:" plus its id. That string is compared with the packet's
        // activeArc and sent with each action.
        String arc = selected == null ? "" : "char:" + selected;
        // busy is true while any arc is running, whether it is this one or another.
        boolean busy = data.activeArc() != null && !data.activeArc().isEmpty();

        if (e != null) {
            // When this arc is the one running, the button offers Abandon. When done has reached
            // the chapter count, it offers a restart. Otherwise it offers chapter done + 1, so
            // done 2 of 5 shows "Play chapter 3".
            boolean playing = arc.equals(data.activeArc());
            if (playing) {
                m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.story.abandon_chapter", "Abandon chapter"), b -> ModNetwork.sendToServer(new StoryActionPacket(StoryManager.Action.ABANDON, arc))).m_252987_(bx, by, 110, 20).m_253136_());
            } else if (e.done() >= e.chapters().size()) {
                m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.characters.replay", "Live it again"), b -> ModNetwork.sendToServer(new StoryActionPacket(StoryManager.Action.RESTART, arc))).m_252987_(bx, by, 110, 20).m_253136_());
            } else {
                Button begin = Button.m_253074_(Lang.tr("gui.narutocraft.characters.begin", "Play chapter %s", e.done() + 1), b -> {
                    ModNetwork.sendToServer(new StoryActionPacket(StoryManager.Action.BEGIN, arc));
                    // The screen closes right after a begin is sent, unlike after abandon or
                    // restart.
                    m_7379_();
                }).m_252987_(bx, by, 110, 20).m_253136_();
                // While another arc runs, f_93623_ follows !busy, and a tooltip asks the player to
                // finish or abandon the current chapter first.
                begin.f_93623_ = !busy;
                if (busy) begin.m_257544_(Tooltip.m_257550_(
                        Lang.tr("gui.narutocraft.story.finish_or_abandon_your_current_chapter", "Finish or abandon your current chapter first")));
                m_142416_(begin);
            }
        }
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.story.close", "Close"), b -> m_7379_()).m_252987_(left + w - 58, by, 50, 20).m_253136_());
    }

    private String filterName() {
        // Looks up a translation for each filter, falling back to the id capitalised, so AKATSUKI
        // becomes Akatsuki.
        return Lang.str("gui.narutocraft.characters.filter." + FILTERS[filter].toLowerCase(Locale.ROOT), FILTERS[filter].charAt(0) + FILTERS[filter].substring(1).toLowerCase(Locale.ROOT));
    }

    private void refilter() {
        // The query is trimmed and lower-cased, and it matches as a substring of the lower-cased
        // display name or title.
        String q = search == null ? "" : search.m_94155_().trim().toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (ShinobiProfile p : ShinobiProfile.values()) {
            // These are the same exclusions as in totalNamed, so that count covers what the grid
            // shows with no search or filter.
            if (!p.named || Shop.isShopkeeper(p) || p.id.equals("rogue_ninja")) continue;
            if (playableOnly && !stories.containsKey(p.id)) continue;
            if (!q.isEmpty() && !(p.displayName.toLowerCase(Locale.ROOT).contains(q) || p.title.toLowerCase(Locale.ROOT).contains(q))) continue;
            String f = FILTERS[filter];
            if (!f.equals("ALL")) {
                String faction = p.faction.name();
                // A faction outside the eight named filters belongs to OTHER, so KARA and ROGUE
                // appear only under OTHER or ALL.
                boolean other = !List.of("LEAF", "SAND", "MIST", "CLOUD", "STONE", "AKATSUKI", "SOUND", "OTSUTSUKI").contains(faction);
                if (f.equals("OTHER") ? !other : !faction.equals(f)) continue;
            }
            shown.add(p);
        }
        // Characters with a story sort first, then by name ignoring case, so playable ones lead
        // the grid.
        shown.sort((a, b) -> {
            int pa = stories.containsKey(a.id) ? 0 : 1;
            int pb = stories.containsKey(b.id) ? 0 : 1;
            return pa != pb ? pa - pb : a.displayName.compareToIgnoreCase(b.displayName);
        });
        // An existing selection is kept even when it is filtered out of view; the first tile is
        // picked only when nothing was selected.
        if (selected == null && !shown.isEmpty()) selected = shown.get(0).id;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        m_280273_(g);
        Panels.draw(g, Panels.DARK, left, top, w, h);
        g.m_280614_(f_96547_, f_96539_, left + 10, top + 8, 0xFFD27F, true);
        // The count is stories.size() over totalNamed, so it counts packet entries, not the tiles
        // currently shown.
        Component count = Lang.tr("gui.narutocraft.characters.count", "%s of %s lives written", stories.size(), totalNamed());
        g.m_280614_(f_96547_, count, left + 10 + f_96547_.m_92852_(f_96539_) + 10, top + 8, 0x909090, false);

        drawGrid(g, mx, my);
        drawDetail(g);
        // The super call comes last, so the buttons and search box are drawn over the panel.
        super.m_88315_(g, mx, my, pt);
    }

    private int totalNamed() {
        int n = 0;
        for (ShinobiProfile p : ShinobiProfile.values()) if (p.named && !Shop.isShopkeeper(p) && !p.id.equals("rogue_ninja")) n++;
        return n;
    }

    private static final int TILE_W = 74;
    private static final int TILE_H = 30;

    /**
     * There is at least one column even when the grid is narrower than a tile. For example, gridW
     * 170 gives (170 - 8) / 74 = 2.
     */
    private int columns() {
        return Math.max(1, (gridW - 8) / TILE_W);
    }

    private void drawGrid(GuiGraphics g, int mx, int my) {
        int gx = left + 10;
        int gy = top + 46;
        int gh = h - 46 - 32;
        int cols = columns();
        // Tiles are drawn between m_280588_ with the grid rectangle and the m_280618_ after the
        // loop.
        g.m_280588_(gx - 2, gy - 2, gx + gridW - 4, gy + gh);
        for (int i = 0; i < shown.size(); i++) {
            ShinobiProfile p = shown.get(i);
            int x = gx + (i % cols) * TILE_W;
            int y = gy + (i / cols) * TILE_H - scroll;
            // Rows lying wholly above or below the visible band are skipped.
            if (y + TILE_H < gy || y > gy + gh) continue;
            CharacterStoryPacket.Entry e = stories.get(p.id);
            boolean sel = p.id.equals(selected);
            // Hover also requires the pointer to be inside the grid band, so a partly hidden tile
            // does not light up from outside it.
            boolean hover = mx >= x && mx < x + TILE_W - 2 && my >= y && my < y + TILE_H - 2 && my >= gy && my < gy + gh;
            g.m_280509_(x, y, x + TILE_W - 2, y + TILE_H - 2, sel ? 0xC0806030 : hover ? 0x90504030 : 0x70201810);
            g.m_280509_(x, y + TILE_H - 4, x + TILE_W - 2, y + TILE_H - 2, 0xFF000000 | factionColor(p.faction)); // faction stripe
            DialogueBox.face(f_96541_, g, p.id, x + 3, y + 3, 20);
            int nameColor = e != null ? 0xFFFFFF : 0x808080;
            String name = f_96547_.m_92834_(p.displayName, 44);
            g.m_280056_(f_96547_, name, x + 27, y + 4, nameColor, false);
            // With no story the tile shows "coming soon". With every chapter done it shows a check
            // and, for example, 5/5 in green. Otherwise it shows done/total, such as 2/5 in gold.
            String status = e == null ? Lang.str("gui.narutocraft.characters.soon", "coming soon")
                    : e.done() >= e.chapters().size() ? "\u2714 " + e.chapters().size() + "/" + e.chapters().size()
                    : e.done() + "/" + e.chapters().size();
            g.m_280056_(f_96547_, status, x + 27, y + 15,
                    e == null ? 0x606060 : e.done() >= e.chapters().size() ? 0x7FD87F : 0xFFD27F, false);
        }
        g.m_280618_();
        // scrollbar
        int rows = (shown.size() + cols - 1) / cols;
        int max = Math.max(0, rows * TILE_H - gh);
        if (max > 0) {
            // The bar's length is gh times the visible fraction, with a minimum of 16, so 192 *
            // 192 / 210 = 175. Its top moves from gy to gy + gh - bar as scroll goes from 0 to
            // max.
            int bar = Math.max(16, gh * gh / (rows * TILE_H));
            int by = gy + (int) ((gh - bar) * ((float) scroll / max));
            g.m_280509_(gx + gridW - 6, by, gx + gridW - 4, by + bar, 0xA0FFD27F);
        }
        if (shown.isEmpty()) {
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.characters.none", "No one matches."), gx + 4, gy + 8, 0x909090, false);
        }
    }

    private void drawDetail(GuiGraphics g) {
        int x = left + gridW + 16;
        int y = top + 24;
        // Since gridW is w - 214, this width is always 188.
        int dw = w - gridW - 26;
        g.m_280509_(x - 6, top + 20, x - 5, top + h - 34, 0x60FFD27F);
        // Only the divider is drawn when there is no selection or when byId does not know the id.
        if (selected == null) return;
        ShinobiProfile p = ShinobiProfile.byId(selected);
        if (p == null) return;
        Font font = f_96547_;
        DialogueBox.face(f_96541_, g, p.id, x, y, 36);
        g.m_280056_(font, p.displayName, x + 42, y + 2, 0xFFE6B0, true);
        g.m_280056_(font, font.m_92834_(p.title, dw - 44), x + 42, y + 13, 0xB0B0B0, false);
        g.m_280056_(font, p.faction.name().charAt(0) + p.faction.name().substring(1).toLowerCase(Locale.ROOT), x + 42, y + 24, 0xFF000000 | factionColor(p.faction), false);

        CharacterStoryPacket.Entry e = stories.get(p.id);
        int ty = y + 44;
        // A character without a story gets only the unwritten note.
        if (e == null) {
            for (FormattedCharSequence line : font.m_92923_(
                    Lang.tr("gui.narutocraft.characters.unwritten", "%s's life story is still being written. It will arrive in a coming update.", p.displayName), dw)) {
                g.m_280649_(font, line, x, ty, 0x909090, false);
                ty += 10;
            }
            return;
        }
        // Era lines, when present, come before the blurb with one extra pixel of gap.
        if (!e.era().isEmpty()) {
            for (FormattedCharSequence line : font.m_92923_(Component.m_237113_(e.era()), dw)) {
                g.m_280649_(font, line, x, ty, 0xC8A050, false);
                ty += 10;
            }
            ty++;
        }
        for (FormattedCharSequence line : font.m_92923_(e.blurb(), dw)) {
            // The blurb stops 100 pixels above the panel bottom to leave room for the chapter
            // list.
            if (ty > top + h - 100) break;
            g.m_280649_(font, line, x, ty, 0xE0E0E0, false);
            ty += 10;
        }
        ty += 4;
        // Chapter list, scrollable.
        int listTop = ty;
        int listBottom = top + h - 34;
        g.m_280588_(x - 2, listTop, x + dw + 2, listBottom);
        // The chapters start at listTop and shift up by chapterScroll, and they are clipped to the
        // list area.
        int cy = listTop - chapterScroll;
        for (int i = 0; i < e.chapters().size(); i++) {
            CharacterStoryPacket.ChapterInfo c = e.chapters().get(i);
            // Chapters before done are finished, the one at done is next and the rest are locked.
            // With done 2, chapters 1 and 2 get a check and chapter 3 gets an arrow plus its
            // summary.
            boolean done = i < e.done();
            boolean next = i == e.done();
            String mark = done ? "\u2714 " : next ? "\u25b6 " : "\u00b7 ";
            int color = done ? 0x7FD87F : next ? 0xFFD27F : 0x808080;
            Component line = Component.m_237113_(mark + (i + 1) + ". ").m_7220_(c.title());
            // When an age is given, the title is cut to leave room for the right-aligned age plus
            // 6 pixels.
            g.m_280056_(font, font.m_92834_(line.getString(), dw - (c.age().isEmpty() ? 0 : font.m_92895_(c.age()) + 6)), x, cy, color, false);
            if (!c.age().isEmpty()) g.m_280056_(font, c.age(), x + dw - font.m_92895_(c.age()), cy, 0x707070, false);
            cy += 10;
            if (next) {
                for (FormattedCharSequence s : font.m_92923_(c.summary(), dw - 10)) {
                    g.m_280649_(font, s, x + 10, cy, 0xA8A8A8, false);
                    cy += 9;
                }
            }
        }
        g.m_280618_();
    }

    /**
     * Returns RGB only; callers OR in 0xFF000000 for full alpha. The switch has no default, so
     * every faction constant needs a case here.
     */
    private static int factionColor(ShinobiProfile.Faction f) {
        return switch (f) {
            case LEAF -> 0x4CAF50;
            case SAND -> 0xD8A040;
            case MIST -> 0x40B0D8;
            case CLOUD -> 0xE8E070;
            case STONE -> 0xB05030;
            case AKATSUKI -> 0xC02030;
            case OTSUTSUKI -> 0xC0B0FF;
            case SOUND -> 0x8050C0;
            case KARA -> 0x606080;
            case ROGUE -> 0x707070;
        };
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int gx = left + 10;
        int gy = top + 46;
        int gh = h - 46 - 32;
        int cols = columns();
        // The hit test leaves out the 6-pixel scrollbar strip on the right.
        if (mx >= gx && mx < gx + gridW - 6 && my >= gy && my < gy + gh) {
            // Column and row come from the pointer offset plus scroll. For example, a click 80
            // right and 35 down with scroll 0 gives column 1, row 1, which is index cols + 1.
            int col = (int) ((mx - gx) / TILE_W);
            int row = (int) ((my - gy + scroll) / TILE_H);
            int i = row * cols + col;
            // The col < cols check rejects clicks in the gap to the right of the last column, for
            // example at an offset of 150 when there are 2 columns.
            if (col < cols && i >= 0 && i < shown.size()) {
                selected = shown.get(i).id;
                lastSelected = selected;
                // A new selection resets the chapter scroll and rebuilds the widgets, so the
                // action button matches the new character.
                chapterScroll = 0;
                m_232761_();
                return true;
            }
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // The wheel scrolls the grid when the pointer is left of the divider, 18 pixels per notch,
        // clamped to the same max the scrollbar uses. Elsewhere it scrolls the chapter list 10
        // pixels per notch, floored at zero.
        if (mx < left + gridW + 8) {
            int cols = columns();
            int gh = h - 46 - 32;
            int rows = (shown.size() + cols - 1) / cols;
            scroll = Mth.m_14045_(scroll - (int) (delta * 18), 0, Math.max(0, rows * TILE_H - gh));
        } else {
            chapterScroll = Math.max(0, chapterScroll - (int) (delta * 10));
        }
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
