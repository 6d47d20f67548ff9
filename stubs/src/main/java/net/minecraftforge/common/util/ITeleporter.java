// Stand-in for net.minecraftforge.common.util.ITeleporter (the library it belongs to): only what the mod calls.
package net.minecraftforge.common.util;

public interface ITeleporter {
}
