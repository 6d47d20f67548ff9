// Stand-in for net.minecraft.commands.CommandSourceStack (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands;

public class CommandSourceStack {
}
