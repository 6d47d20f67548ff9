// Stand-in for mezz.jei.api.IModPlugin (the library it belongs to): only what the mod calls.
package mezz.jei.api;

public interface IModPlugin {
}
