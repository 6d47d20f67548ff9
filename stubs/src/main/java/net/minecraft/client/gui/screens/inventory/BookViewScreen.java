// Stand-in for net.minecraft.client.gui.screens.inventory.BookViewScreen (Minecraft 1.20.1): the written book reader the host's client opens.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A written book, one page at a time: the page indicator, the page's text word-wrapped (all of it: this font's widths are only near the game's), page turn buttons and Done. */
public class BookViewScreen extends Screen {
    private static final ResourceLocation BOOK = new ResourceLocation("textures/gui/book.png");
    private static final int TEXT_WIDTH = 114;
    private final WrittenBookAccess book;
    private int page;
    private Button next, previous;

    public BookViewScreen(WrittenBookAccess book) {
        super(Component.m_237119_()); // empty: the reader has no title
        this.book = book;
    }

    @Override
    protected void m_7856_() { // init
        int left = (f_96543_ - 192) / 2;
        m_142416_(Button.m_253074_(CommonComponents.f_130655_, b -> m_7379_()).m_252987_(f_96543_ / 2 - 100, 196, 200, 20).m_253136_()); // GUI_DONE, onClose
        next = m_142416_(Button.m_253074_(Component.m_237113_("Next Page"), b -> turn(1)).m_252987_(left + 116, 159, 23, 13).m_253136_());
        previous = m_142416_(Button.m_253074_(Component.m_237113_("Previous Page"), b -> turn(-1)).m_252987_(left + 43, 159, 23, 13).m_253136_());
        turn(0);
    }

    /**
     * Page Up and Page Down do not turn pages here, unlike the game.
     */
    private void turn(int by) {
        page = Math.max(0, Math.min(book.pages.size() - 1, page + by));
        next.f_93624_ = page < book.pages.size() - 1; // visible
        previous.f_93624_ = page > 0;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { // render
        m_280273_(g); // renderBackground
        int left = (f_96543_ - 192) / 2;
        g.m_280163_(BOOK, left, 2, 0, 0, 192, 192, 256, 256); // blit
        Component indicator = Component.m_264642_("book.pageIndicator", "Page %1$s of %2$s", page + 1, Math.max(book.pages.size(), 1)); // translatableWithFallback
        g.m_280614_(f_96547_, indicator, left + 148 - f_96547_.m_92852_(indicator), 18, 0, false); // drawString, width
        if (!book.pages.isEmpty()) g.m_280554_(f_96547_, book.pages.get(page), left + 36, 32, TEXT_WIDTH, 0); // drawWordWrap
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /** The pages of a written book stack: each a text component stored as JSON. */
    public static class WrittenBookAccess {
        private final List<Component> pages = new ArrayList<>();

        public WrittenBookAccess(ItemStack stack) {
            CompoundTag tag = stack.m_41783_(); // getTag
            ListTag list = tag == null ? new ListTag() : tag.m_128437_("pages", 8); // getList(.., string)
            // A page that is not valid JSON is not read as plain text here; the game falls back to
            // the raw string.
            for (int i = 0; i < list.size(); i++) pages.add(Component.Serializer.m_130701_(list.m_128778_(i))); // fromJson(getString)
        }
    }
}
