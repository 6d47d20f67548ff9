// Stand-in for net.minecraftforge.common.util.FakePlayer (Forge 47): imported by the mod but never used, so nothing is declared.
package net.minecraftforge.common.util;

/**
 * Empty here, unlike Forge's FakePlayer, which extends ServerPlayer.
 */
public class FakePlayer {
}
