// Stand-in for net.minecraftforge.client.ConfigScreenHandler (Forge 47): the mod's settings screen, offered to the Mods list.
package net.minecraftforge.client;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.IExtensionPoint;

public class ConfigScreenHandler {
    /** Makes the config screen, given the game and the screen to return to. */
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) implements IExtensionPoint<ConfigScreenFactory> {}
}
