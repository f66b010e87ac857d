// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, RecipeChoice> ingredients = new LinkedHashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public void shape(String... shape) {
        // No checks here; Bukkit rejects more than three rows or rows of unequal length.
        this.shape = shape;
    }

    public void setIngredient(char key, RecipeChoice ingredient) {
        ingredients.put(key, ingredient);
    }

    @Override
    public String toString() {
        return key + " shape " + Arrays.toString(shape) + " ingredients " + ingredients + " result " + result;
    }
}
