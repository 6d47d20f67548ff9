// Stand-in for net.minecraftforge.api.distmarker.Dist (the library it belongs to): only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    ;
}
