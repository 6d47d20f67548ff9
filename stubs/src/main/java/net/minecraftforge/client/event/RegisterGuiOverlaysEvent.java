// Stand-in for net.minecraftforge.client.event.RegisterGuiOverlaysEvent (Forge 47): places the mod's HUD overlays among the vanilla ones (MOD bus).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays;

    /** The given list is the draw order; an empty one is first filled with the vanilla overlays. */
    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> overlays) {
        this.overlays = overlays;
        if (overlays.isEmpty()) for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) overlays.add(v.type());
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) { insert(other, id, overlay, 1); }

    public void registerBelow(ResourceLocation other, String id, IGuiOverlay overlay) { insert(other, id, overlay, 0); }

    private void insert(ResourceLocation other, String id, IGuiOverlay overlay, int after) {
        NamedGuiOverlay named = new NamedGuiOverlay(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id), overlay);
        for (int i = 0; i < overlays.size(); i++) {
            // A repeated id is inserted again here; Forge throws IllegalArgumentException for an
            // id already registered.
            if (overlays.get(i).id().equals(other)) { overlays.add(i + after, named); return; }
        }
        overlays.add(named);
    }
}
