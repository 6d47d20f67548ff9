// Stand-in for mezz.jei.api.JeiPlugin (the library it belongs to): only what the mod calls.
package mezz.jei.api;

public @interface JeiPlugin {
}
