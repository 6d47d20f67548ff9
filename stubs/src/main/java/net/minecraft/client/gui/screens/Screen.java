// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** A real screen: a title, a size, its widgets in order, focus, and mouse/key dispatch to them. */
public class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_; // title
    public int f_96543_; // width
    public int f_96544_; // height
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { this.f_96539_ = title; }

    public Component m_96636_() { return f_96539_; } // getTitle

    public final void m_6575_(Minecraft minecraft, int width, int height) { // init(Minecraft, int, int)
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_232761_();
    }

    protected void m_7856_() { } // init()

    protected void m_232761_() { // rebuildWidgets
        children.clear();
        renderables.clear();
        focused = null;
        m_7856_();
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { // addRenderableWidget
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    /** The widgets and other listeners of this screen, in the order they were added. */
    public List<? extends GuiEventListener> m_6702_() { return children; } // children

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        for (Renderable r : renderables) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * One flat fill; the game draws a gradient over a world, or a dirt texture without one.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); } // renderBackground

    public void m_86600_() { } // tick
    public void m_7861_() { } // removed
    public boolean m_7043_() { return true; } // isPauseScreen
    public boolean m_6913_() { return true; } // shouldCloseOnEsc
    public void m_7379_() { f_96541_.m_91152_(null); } // onClose

    protected void m_264313_(GuiEventListener listener) { m_7522_(listener); } // setInitialFocus

    public GuiEventListener m_7222_() { return focused; } // getFocused

    public void m_7522_(GuiEventListener listener) { // setFocused(GuiEventListener)
        if (focused != null && focused != listener) focused.m_93692_(false);
        focused = listener;
        if (listener != null) listener.m_93692_(true);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                m_7522_(child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) { // mouseScrolled
        for (GuiEventListener child : List.copyOf(children)) {
            // Tries every hovered child in turn; the game offers the scroll only to the first
            // hovered one.
            if (child.m_5953_(mouseX, mouseY) && child.m_6050_(mouseX, mouseY, delta)) return true;
        }
        return false;
    }

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) { // keyPressed: Escape closes, others go to the focused widget
        if (key == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        // No Tab or arrow-key focus moves here, unlike the game.
        return focused != null && focused.m_7933_(key, scan, modifiers);
    }

    @Override
    public boolean m_7920_(int key, int scan, int modifiers) { return focused != null && focused.m_7920_(key, scan, modifiers); } // keyReleased

    @Override
    public boolean m_5534_(char c, int modifiers) { return focused != null && focused.m_5534_(c, modifiers); } // charTyped: to the focused widget

    @Override public void m_93692_(boolean focused) { } // setFocused(boolean)
    @Override public boolean m_93696_() { return true; } // isFocused

    public static boolean m_96638_() { // hasShiftDown: the sneak key is the shift key here
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91066_.f_92090_.m_90857_();
    }

    public static List<Component> m_280152_(Minecraft minecraft, ItemStack stack) { // getTooltipFromItem: name, then the item's own lines
        List<Component> lines = new ArrayList<>();
        lines.add(stack.m_41786_());
        stack.m_41720_().m_7373_(stack, minecraft.f_91073_, lines, null);
        return lines;
    }
}
