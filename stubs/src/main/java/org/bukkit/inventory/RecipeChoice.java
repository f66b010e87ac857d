// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.inventory;

public interface RecipeChoice {

    class ExactChoice implements RecipeChoice {
        private final ItemStack item;

        public ExactChoice(ItemStack item) {
            this.item = item;
        }

        @Override
        public String toString() {
            return item.toString();
        }
    }
}
