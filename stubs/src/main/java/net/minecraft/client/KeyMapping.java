// Stand-in for net.minecraft.client.KeyMapping (Minecraft 1.20.1 + Forge 47): only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.settings.KeyConflictContext;

/** A named key with a real held state and a queue of clicks (each press counts one click). */
public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private final String name;
    private final InputConstants.Type type;
    private final int key;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this(name, InputConstants.Type.KEYSYM, key, category); }

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name; this.type = type; this.key = key; this.category = category;
        ALL.put(name, this);
    }

    /**
     * The conflict context is dropped, while Forge uses it to let mappings of one key coexist,
     * such as in-game and in a screen.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) { this(name, type, key, category); }

    /** Stand-in only: the mapping with this name (e.g. key.jump), or null; the host's console uses it. */
    public static KeyMapping byName(String name) { return ALL.get(name); }

    /** Stand-in only: every mapping made so far, in the order they were made. */
    public static java.util.Collection<KeyMapping> all() { return ALL.values(); }

    /** Stand-in only: the mapping's name, its key code (a GLFW key, or a mouse button for mouse mappings) and whether it is a mouse button. */
    public String name() { return name; }
    public int keyCode() { return key; }
    public boolean isMouse() { return type == InputConstants.Type.MOUSE; }

    /** Stand-in only: the host lets go of every key and drops the queued clicks (a new world starts with no key held). */
    public static void releaseAll() { for (KeyMapping k : ALL.values()) { k.isDown = false; k.clickCount = 0; } }

    /** Stand-in only, for the host: a key press sets the held state and queues one click; a release clears the state. */
    public void press(boolean down) {
        if (down) clickCount++;
        isDown = down;
    }

    public boolean m_90857_() { return isDown; } // isDown

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /**
     * The scancode is ignored here; the game matches a mapping by scancode when the keysym is
     * unknown (-1).
     */
    public boolean m_90832_(int keysym, int scancode) { return type == InputConstants.Type.KEYSYM && keysym == key && key != -1; } // matches

    /**
     * Fixed English names stand in for the game's translated key names.
     */
    public Component m_90863_() { // getTranslatedKeyMessage
        if (key == -1) return Component.m_237113_("NONE");
        if (type == InputConstants.Type.MOUSE) return Component.m_237113_("Button " + (key + 1));
        return Component.m_237113_(keyName(key));
    }

    private static String keyName(int key) {
        if (key == 32) return "Space";
        if (key > 32 && key <= 96) return String.valueOf((char) key);
        if (key >= 320 && key <= 329) return "Keypad " + (key - 320);
        return switch (key) {
            case 330 -> "Keypad .";
            case 332 -> "Keypad *";
            case 334 -> "Keypad +";
            case 340 -> "Left Shift";
            default -> "Key " + key;
        };
    }
}
