// Stand-in for mezz.jei.api.registration.IRecipeRegistration (the library it belongs to): only what the mod calls.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.network.chat.Component;

/** What a plug-in's registerRecipes gets; {@link Recorder} keeps the info pages added. */
public interface IRecipeRegistration {
    <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents);

    /** One info page: the ingredient, its type and its lines. */
    record InfoPage(Object ingredient, IIngredientType<?> type, List<Component> lines) {}

    /** A registration that keeps every info page in the order added. */
    final class Recorder implements IRecipeRegistration {
        public final List<InfoPage> pages = new ArrayList<>();
        /**
         * Pages are only kept here, while JEI turns each into an info page it shows.
         */
        @Override public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... lines) { pages.add(new InfoPage(ingredient, type, List.of(lines))); }
    }
}
