// Stand-in for snownee.jade.api.IEntityComponentProvider (the library it belongs to): only what the mod calls.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import snownee.jade.api.config.IPluginConfig;

/** Adds lines to the tooltip of the entity being looked at. */
public interface IEntityComponentProvider {
    ResourceLocation getUid();
    void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config);
}
