// Stand-in for mezz.jei.api.registration.IRecipeRegistration (the library it belongs to): only what the mod calls.
package mezz.jei.api.registration;

public interface IRecipeRegistration {
}
