// Stand-in for net.minecraftforge.common.util.FakePlayerFactory (the library it belongs to): only what the mod calls.
package net.minecraftforge.common.util;

public class FakePlayerFactory {
}
