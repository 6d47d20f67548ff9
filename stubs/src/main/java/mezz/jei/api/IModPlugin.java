// Stand-in for mezz.jei.api.IModPlugin (the library it belongs to): only what the mod calls.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.resources.ResourceLocation;

/** A JEI plug-in: named by its uid, called to register recipes and once the runtime is up. */
public interface IModPlugin {
    ResourceLocation getPluginUid();
    default void registerRecipes(IRecipeRegistration registration) {}
    default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {}
}
