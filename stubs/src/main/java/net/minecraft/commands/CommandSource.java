// Stand-in for net.minecraft.commands.CommandSource (Minecraft 1.20.1): where a command's feedback goes.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    /**
     * Accepts both success and failure here; vanilla's NULL refuses both.
     */
    CommandSource f_80164_ = message -> {}; // NULL
    void m_213846_(Component message); // sendSystemMessage(Component)
    default boolean m_6999_() { return true; } // acceptsSuccess()
    default boolean m_7028_() { return true; } // acceptsFailure()
}
