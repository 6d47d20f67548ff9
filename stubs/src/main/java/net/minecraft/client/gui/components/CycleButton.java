// Stand-in for net.minecraft.client.gui.components.CycleButton (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** A button stepping through a real list of values; each press moves to the next one and reports it. */
public class CycleButton<T> extends AbstractButton {
    private final Component name;
    private final List<T> values;
    private final Function<T, Component> valueText;
    private final OnValueChange<T> onValueChange;
    private int index;

    CycleButton(int x, int y, int width, int height, Component name, List<T> values, int index,
                Function<T, Component> valueText, OnValueChange<T> onValueChange) {
        super(x, y, width, height, Component.m_237119_());
        this.name = name; this.values = values; this.index = index; this.valueText = valueText; this.onValueChange = onValueChange;
        updateMessage();
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> valueText) { return new Builder<>(valueText); } // builder

    public static Builder<Boolean> m_168916_(boolean initial) { // onOffBuilder
        // The labels are literal ON and OFF here, while Minecraft uses translated option texts, so
        // the shown words follow the game language.
        return new Builder<Boolean>(b -> Component.m_237113_(b ? "ON" : "OFF")).m_168961_(true, false).m_168948_(initial);
    }

    @Override
    public void m_5691_() { // onPress
        if (values.isEmpty()) return;
        index = (index + 1) % values.size();
        updateMessage();
        onValueChange.m_168965_(this, m_168883_());
    }

    public T m_168883_() { return values.get(index); } // getValue

    private void updateMessage() {
        m_93666_(Component.m_237119_().m_7220_(name).m_130946_(": ").m_7220_(valueText.apply(m_168883_())));
    }

    public interface OnValueChange<T> {
        void m_168965_(CycleButton<T> button, T value); // onValueChange
    }

    public static class Builder<T> {
        private final Function<T, Component> valueText;
        private List<T> values = List.of();
        private T initial;

        public Builder(Function<T, Component> valueText) { this.valueText = valueText; }

        @SafeVarargs
        public final Builder<T> m_168961_(T... values) { this.values = List.of(values); return this; } // withValues
        public Builder<T> m_168948_(T value) { this.initial = value; return this; } // withInitialValue

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) { // create
            int at = Math.max(0, values.indexOf(initial != null ? initial : values.get(0)));
            return new CycleButton<>(x, y, width, height, name, values, at, valueText, onValueChange);
        }
    }
}
