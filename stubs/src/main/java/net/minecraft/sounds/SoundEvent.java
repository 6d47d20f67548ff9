// Stand-in for net.minecraft.sounds.SoundEvent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    protected SoundEvent(ResourceLocation location) { this.location = location; }
    /**
     * Unlike Minecraft's, keeps only the id, no hearing range.
     */
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); } // createVariableRangeEvent(ResourceLocation)
    public ResourceLocation m_11660_() { return location; } // getLocation()
    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}
