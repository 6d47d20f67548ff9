// Stand-in for net.minecraft.network.chat.HoverEvent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

/**
 * Lacks Minecraft's equals, so events compare only by identity.
 */
public class HoverEvent {
    private final Action<?> action;
    private final Object value;
    public <T> HoverEvent(Action<T> action, T value) { this.action = action; this.value = value; }
    @SuppressWarnings("unchecked") public <T> T m_130823_(Action<T> a) { return action == a ? (T) value : null; } // getValue(Action)

    public static class Action<T> {
        public static final Action<Component> f_130831_ = new Action<>("show_text"); // SHOW_TEXT
        private final String name;
        private Action(String name) { this.name = name; }
        @Override public String toString() { return "<action " + name + ">"; }
    }
}
