// Stand-in for mezz.jei.api.runtime.IIngredientManager (the library it belongs to): only what the mod calls.
package mezz.jei.api.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;

/** JEI's ingredient list; {@link Recorder} keeps the ingredients removed at run time. */
public interface IIngredientManager {
    <V> void removeIngredientsAtRuntime(IIngredientType<V> ingredientType, Collection<V> ingredients);

    /** A manager that records every ingredient removed, in order. */
    final class Recorder implements IIngredientManager {
        public final List<Object> removed = new ArrayList<>();
        /**
         * Removal is only recorded, and the type is ignored; JEI takes the ingredients out of its
         * list.
         */
        @Override public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients) { removed.addAll(ingredients); }
    }
}
