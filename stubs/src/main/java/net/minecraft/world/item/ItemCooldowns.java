// Stand-in for net.minecraft.world.item.ItemCooldowns (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; } // isOnCooldown()
    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); } // addCooldown()

    /** Called once per player tick so cooldowns run out. */
    public void m_41518_() { tickCount++; endTicks.values().removeIf(end -> end <= tickCount); } // tick()
}
