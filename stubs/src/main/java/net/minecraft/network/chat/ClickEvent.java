// Stand-in for net.minecraft.network.chat.ClickEvent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

/**
 * Lacks Minecraft's equals, so events compare only by identity.
 */
public class ClickEvent {
    public enum Action { OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE, COPY_TO_CLIPBOARD }
    private final Action action;
    private final String value;
    public ClickEvent(Action action, String value) { this.action = action; this.value = value; }
    public Action m_130622_() { return action; } // getAction()
    public String m_130623_() { return value; } // getValue()
    @Override public String toString() { return "ClickEvent{action=" + action + ", value='" + value + "'}"; }
}
