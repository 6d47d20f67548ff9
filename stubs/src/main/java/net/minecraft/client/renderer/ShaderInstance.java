// Stand-in for net.minecraft.client.renderer.ShaderInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer;

/** A named shader; there is no GPU program behind it. */
public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) { this.name = name; }

    @Override public String toString() { return "ShaderInstance[" + name + "]"; }
}
