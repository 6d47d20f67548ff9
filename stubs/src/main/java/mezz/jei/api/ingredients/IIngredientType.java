// Stand-in for mezz.jei.api.ingredients.IIngredientType (the library it belongs to): only what the mod calls.
package mezz.jei.api.ingredients;

/** A kind of ingredient JEI shows, identified by the class of its values. */
public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
