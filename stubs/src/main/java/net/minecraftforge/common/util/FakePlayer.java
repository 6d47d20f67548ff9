// Stand-in for net.minecraftforge.common.util.FakePlayer (the library it belongs to): only what the mod calls.
package net.minecraftforge.common.util;

public class FakePlayer {
}
