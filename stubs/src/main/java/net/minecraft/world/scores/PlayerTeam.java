// Stand-in for net.minecraft.world.scores.PlayerTeam (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.scores;

public class PlayerTeam {
}
