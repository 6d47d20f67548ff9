// Stand-in for mezz.jei.api.runtime.IJeiRuntime (the library it belongs to): only what the mod calls.
package mezz.jei.api.runtime;

/** The running JEI, handed to plug-ins once it is up. A lambda returning a manager makes one. */
public interface IJeiRuntime {
    IIngredientManager getIngredientManager();
}
