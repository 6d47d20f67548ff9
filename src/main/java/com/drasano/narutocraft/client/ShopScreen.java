/*
 * Shows an NPC shop from a ShopScreenPacket snapshot: a filtered, paged 8 by 6 grid of entries
 * beside a detail panel for the selected entry with quantity controls and a buy button. Category,
 * page, selection and quantity live in static fields, so they carry over when the screen is closed
 * and reopened with a new packet. m_7856_ builds the buttons from that state, and each button or
 * click that changes it then calls m_232761_. The grid drawing and slotAt both map cells to
 * entries through visible() and page, so a cell shows the same entry it selects. Buying sends one
 * NpcActionPacket to the server carrying the entry index and quantity packed into one int.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.item.GearItem;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NpcActionPacket;
import com.drasano.narutocraft.network.ShopScreenPacket;
import com.drasano.narutocraft.npc.NpcInteractions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class ShopScreen extends Screen {

    /**
     * A page holds COLS * ROWS = 48 cells, each CELL pixels square, so the grid spans 160 by 120
     * pixels.
     */
    private static final int WIDTH = 360, HEIGHT = 230, COLS = 8, ROWS = 6, CELL = 20;
    private static final String[] CATEGORIES = {"all", "weapons", "tools", "gear", "scrolls"};

    private final ShopScreenPacket data;
    /**
     * Category indices match CATEGORIES and categoryOf: 0 shows everything, 1 to 4 filter.
     */
    private static int category = 0;
    private static int page = 0;
    private static int selected = -1; // index into data.entries(), kept across openings
    /**
     * Kept between 1 and 64 by the -, + and Max buttons.
     */
    private static int quantity = 1;

    private ShopScreen(ShopScreenPacket data) {
        super(Lang.tr("gui.narutocraft.shop.title", "Shop"));
        this.data = data;
    }

    public static void open(ShopScreenPacket d) {
        if (selected >= d.entries().size()) selected = -1; // list shrank
        Minecraft.m_91087_().m_91152_(new ShopScreen(d));
    }

    private static String ryo(long n) {
        // Formats with grouping separators, e.g. 1234567 becomes "1,234,567".
        return NumberFormat.getIntegerInstance(Locale.ROOT).format(n);
    }

    /**
     * Uses only the path part of the registry id, without the namespace. Checks run in order and
     * the first match wins: any path containing "scroll" is 4 even for a sword item, armor and
     * gear come before weapons, and anything unmatched is 2, so 0 is never returned.
     */
    private static int categoryOf(ItemStack s) {
        Item it = s.m_41720_();
        String path = BuiltInRegistries.f_257033_
                .m_7981_(it).m_135815_();
        if (path.contains("scroll")) return 4;
        if (it instanceof ArmorItem
                || it instanceof GearItem
                || path.contains("headband") || path.contains("cloak")) return 3;
        if (it instanceof SwordItem
                || it instanceof AxeItem
                || path.contains("sword") || path.contains("blade")
                || path.contains("samehada"))
            return 1;
        return 2;
    }

    /** indices into data.entries() visible under the active filter. */
    private List<Integer> visible() {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < data.entries().size(); i++) {
            // categoryOf is recomputed for every entry on each call, and both slotAt and rendering
            // call this.
            if (category == 0 || categoryOf(data.entries().get(i).icon()) == category) out.add(i);
        }
        return out;
    }

    private int gridLeft() {
        // Grid sits 10 pixels inside the centred panel; a 480-pixel-wide screen gives (480 - 360)
        // / 2 + 10 = 70.
        return (this.f_96543_ - WIDTH) / 2 + 10;
    }

    private int gridTop() {
        return (this.f_96544_ - HEIGHT) / 2 + 46;
    }

    /** switch the filter and go back to the first page. */
    private void setCategory(int c) {
        category = c;
        page = 0;
        m_232761_();
    }

    @Override
    protected void m_7856_() {
        int left = (this.f_96543_ - WIDTH) / 2, top = (this.f_96544_ - HEIGHT) / 2;
        for (int i = 0; i < CATEGORIES.length; i++) {
            final int index = i;
            // Buttons are 66 pixels wide on a 68-pixel stride, labelled with the number key that
            // also selects them.
            Button b = Button.m_253074_(Component.m_237113_((i + 1) + " ").m_7220_(categoryName(i)),
                    btn -> this.setCategory(index))
                    .m_252987_(left + 10 + i * 68, top + 24, 66, 16).m_253136_();
            // The button for the active category is made non-active.
            b.f_93623_ = category != i;
            m_142416_(b);
        }
        List<Integer> shown = this.visible();
        int perPage = COLS * ROWS;
        // Ceiling division with at least one page, e.g. 49 entries give (49 + 47) / 48 = 2 pages
        // and 0 entries give 1.
        int pages = Math.max(1, (shown.size() + perPage - 1) / perPage);
        // Clamps a page carried over from a longer list, such as after a category switch, to the
        // last valid page.
        page = Math.max(0, Math.min(page, pages - 1));
        if (pages > 1) {
            Button prev = Button.m_253074_(Component.m_237113_("<"), btn -> { page--; m_232761_(); })
                    .m_252987_(gridLeft(), top + HEIGHT - 26, 20, 18).m_253136_();
            Button next = Button.m_253074_(Component.m_237113_(">"), btn -> { page++; m_232761_(); })
                    .m_252987_(gridLeft() + 24, top + HEIGHT - 26, 20, 18).m_253136_();
            prev.f_93623_ = page > 0;
            next.f_93623_ = page < pages - 1;
            m_142416_(prev);
            m_142416_(next);
        }
        // detail panel controls.
        int dx = gridLeft() + COLS * CELL + 10;
        int dw = (left + WIDTH - 10) - dx;
        if (selected >= 0 && selected < data.entries().size()) {
            ShopScreenPacket.Entry entry = data.entries().get(selected);
            int qy = top + 150;
            m_142416_(Button.m_253074_(Component.m_237113_("-"), btn -> { quantity = Math.max(1, quantity - 1); m_232761_(); })
                    .m_252987_(dx, qy, 16, 16).m_253136_());
            m_142416_(Button.m_253074_(Component.m_237113_("+"), btn -> { quantity = Math.min(64, quantity + 1); m_232761_(); })
                    .m_252987_(dx + 50, qy, 16, 16).m_253136_());
            // The most the wallet covers, capped at 64; ryo 250 at price 30 gives 8, and a free or
            // negative price gives 64.
            long max = entry.price() <= 0 ? 64 : Math.min(64, data.ryo() / entry.price());
            // If not even one is affordable, max is 0 and the quantity still becomes 1.
            m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.shop.max", "Max"), btn -> { quantity = (int) Math.max(1, max); m_232761_(); })
                    .m_252987_(dx + 70, qy, dw - 70, 16).m_253136_());
            // Checks the total for the chosen quantity, or passes when the local player's m_7500_
            // returns true.
            boolean canAfford = data.ryo() >= entry.price() * quantity || Minecraft.m_91087_().f_91074_.m_7500_();
            // The index in data.entries(), not in the filtered list, goes in the low 16 bits and
            // the quantity above them, e.g. entry 5 with quantity 3 sends 5 | (3 << 16) = 196613.
            Button buy = Button.m_253074_(Lang.tr("gui.narutocraft.shop.buy_for", "Buy for %s Ryō", ryo(entry.price() * quantity)),
                    btn -> ModNetwork.sendToServer(new NpcActionPacket(data.entityId(),
                            NpcInteractions.Action.BUY, selected | (quantity << 16))))
                    .m_252987_(dx, qy + 20, dw, 20).m_253136_();
            // Locked entries stay disabled even when affordable; the tooltip below only explains
            // missing Ryō.
            buy.f_93623_ = !entry.isLocked() && canAfford;
            if (!canAfford) {
                buy.m_257544_(Tooltip
                        .m_257550_(Lang.tr("gui.narutocraft.shop.not_enough", "Not enough Ryō")));
            }
            m_142416_(buy);
        }
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.shop.leave", "Leave"), btn -> this.m_7379_())
                .m_252987_(left + WIDTH - 70, top + HEIGHT - 26, 60, 18).m_253136_());
    }

    private static Component categoryName(int c) {
        return switch (c) {
            case 1 -> Lang.tr("gui.narutocraft.shop.cat_weapons", "Weapons");
            case 2 -> Lang.tr("gui.narutocraft.shop.cat_tools", "Tools");
            case 3 -> Lang.tr("gui.narutocraft.shop.cat_gear", "Gear");
            case 4 -> Lang.tr("gui.narutocraft.shop.cat_scrolls", "Scrolls");
            // The default arm also covers 0, the All filter.
            default -> Lang.tr("gui.narutocraft.shop.cat_all", "All");
        };
    }

    private int slotAt(double mx, double my) {
        // Math.floor keeps points left of or above the grid negative, e.g. 5 pixels left gives
        // -0.25 and then -1, where a plain cast would give 0 and hit the first column.
        int col = (int) Math.floor((mx - gridLeft()) / CELL);
        int row = (int) Math.floor((my - gridTop()) / CELL);
        if (col < 0 || col >= COLS || row < 0 || row >= ROWS) return -1;
        List<Integer> shown = this.visible();
        int i = page * COLS * ROWS + row * COLS + col;
        // Returns the entry index in data.entries(), or -1 for an empty cell or a point outside
        // the grid.
        return i < shown.size() ? shown.get(i) : -1;
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int slot = slotAt(mx, my);
        // Grid clicks are consumed before the widgets see them; picking a different entry resets
        // quantity to 1, while clicking the selected one keeps it.
        if (slot >= 0) { if (slot != selected) quantity = 1; selected = slot; this.m_232761_(); return true; }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // Digit key codes run consecutively in GLFW, so keys 1 to 5 select categories 0 to 4.
        if (key >= org.lwjgl.glfw.GLFW.GLFW_KEY_1 && key < org.lwjgl.glfw.GLFW.GLFW_KEY_1 + CATEGORIES.length) {
            this.setCategory(key - org.lwjgl.glfw.GLFW.GLFW_KEY_1); return true;
        }
        return super.m_7933_(key, scan, mods);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        this.m_280273_(g); // darken behind the panel
        int left = (this.f_96543_ - WIDTH) / 2, top = (this.f_96544_ - HEIGHT) / 2;
        Panels.draw(g, Panels.DARK, left, top, WIDTH, HEIGHT);

        g.m_280614_(this.f_96547_, Lang.tr("gui.narutocraft.shop.merchant_header", "%s's Shop", data.keeper()),
                left + 10, top + 9, 0xFFE14D, true);
        String wallet = Lang.str("gui.narutocraft.shop.wallet", "Your Ryō: %s", ryo(data.ryo()));
        // Right-aligns the wallet by subtracting its measured width from the panel's right edge.
        g.m_280056_(this.f_96547_, wallet, left + WIDTH - 10 - this.f_96547_.m_92895_(wallet), top + 9, 0xF2D25A, true);

        // grid.
        int gx = gridLeft(), gy = gridTop();
        List<Integer> shown = this.visible();
        int hovered = slotAt(mouseX, mouseY);
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                int x = gx + c * CELL, y = gy + r * CELL;
                int i = page * COLS * ROWS + r * COLS + c;
                int entry = i < shown.size() ? shown.get(i) : -1;
                // The outer square is highlighted for the selected entry and the inner square for
                // the hovered one; empty cells (-1) never match either.
                g.m_280509_(x, y, x + CELL - 1, y + CELL - 1, entry == selected && entry >= 0 ? 0xFFE0B050 : 0xFF3A3028);
                g.m_280509_(x + 1, y + 1, x + CELL - 2, y + CELL - 2, entry >= 0 && entry == hovered ? 0xFF4A4038 : 0xFF201A16);
                if (entry >= 0) {
                    ShopScreenPacket.Entry e = data.entries().get(entry);
                    g.m_280480_(e.icon(), x + 1, y + 1);
                    g.m_280370_(this.f_96547_, e.icon(), x + 1, y + 1);
                    // Locked entries get a translucent red fill over their icon.
                    if (e.isLocked()) g.m_280509_(x + 1, y + 1, x + CELL - 2, y + CELL - 2, 0x90200000);
                }
            }
        }
        if (hovered >= 0) {
            ShopScreenPacket.Entry he = data.entries().get(hovered);
            g.m_280677_(this.f_96547_, List.of(he.label(),
                            Lang.tr("gui.narutocraft.shop.price", "%s Ryō", ryo(he.price()))),
                    Optional.empty(), mouseX, mouseY);
        }

        // detail panel.
        int dx = gx + COLS * CELL + 10, dw = (left + WIDTH - 10) - dx;
        Panels.draw(g, Panels.WOOD, dx - 4, gy - 4, dw + 8, (top + HEIGHT - 32) - (gy - 4));
        if (selected >= 0 && selected < data.entries().size()) {
            ShopScreenPacket.Entry entry = data.entries().get(selected);
            // Push, translate and scale draw the icon at twice size; the pop restores the pose so
            // later drawing is unscaled.
            g.m_280168_().m_85836_();
            g.m_280168_().m_252880_(dx + 2, gy + 2, 0);
            g.m_280168_().m_85841_(2, 2, 1);
            g.m_280480_(entry.icon(), 0, 0);
            g.m_280168_().m_85849_();
            int ty = gy + 4;
            for (FormattedCharSequence line : this.f_96547_.m_92923_(entry.label(), dw - 40)) {
                g.m_280649_(this.f_96547_, line, dx + 38, ty, 0xFFFFFF, true);
                ty += 10;
            }
            g.m_280614_(this.f_96547_, Lang.tr("gui.narutocraft.shop.price", "%s Ryō", ryo(entry.price())),
                    dx + 38, Math.max(ty, gy + 24), 0xF2D25A, true);
            // vanilla tooltip body, wrapped to the panel width.
            List<Component> tip = Screen.m_280152_(Minecraft.m_91087_(), entry.icon());
            int y = gy + 42;
            for (int i = 1; i < Math.min(6, tip.size()) && y < top + 140; i++) {
                for (FormattedCharSequence line : this.f_96547_.m_92923_(tip.get(i), dw)) {
                    if (y >= top + 140) break;
                    g.m_280649_(this.f_96547_, line, dx, y, 0xB0A8A0, false);
                    y += 10;
                }
            }
            if (entry.isLocked()) {
                g.m_280056_(this.f_96547_, this.f_96547_.m_92834_(entry.locked().getString(), dw),
                        dx, top + 138, 0xFF7070, false);
            }
            String q = "x" + quantity;
            // Centres the quantity at dx + 33, midway between the - button ending at dx + 16 and
            // the + button starting at dx + 50.
            g.m_280056_(this.f_96547_, q, dx + 33 - this.f_96547_.m_92895_(q) / 2, top + 154, 0xFFFFFF, true);
        } else {
            for (FormattedCharSequence line : this.f_96547_.m_92923_(Lang.tr("gui.narutocraft.shop.pick",
                    "Pick an item to see its price and buy it."), dw)) {
                g.m_280649_(this.f_96547_, line, dx, gy + 4, 0xB0A8A0, false);
                // Only the local copy of gy changes here, and it is not used again afterwards.
                gy += 10;
            }
        }
        // Called last so the widgets draw over the panels and grid.
        super.m_88315_(g, mouseX, mouseY, partial);
    }

    @Override
    public boolean m_7043_() {
        return false; // the game keeps running while the shop is open.
    }
}
