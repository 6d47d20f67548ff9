// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0, 0); // NONE
    public static final MapColor f_283889_ = new MapColor(24, 0x7F3FB2); // COLOR_PURPLE

    public final int f_283805_; // id
    public final int f_283871_; // col

    private MapColor(int id, int col) { this.f_283805_ = id; this.f_283871_ = col; }
}
