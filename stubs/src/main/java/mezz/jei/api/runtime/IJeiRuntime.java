// Stand-in for mezz.jei.api.runtime.IJeiRuntime (the library it belongs to): only what the mod calls.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
}
