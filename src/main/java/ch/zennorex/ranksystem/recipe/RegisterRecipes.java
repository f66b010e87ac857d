/*
 * Turns the recipe config into registered shaped crafting recipes, one for each item and grade
 * pair in a section. For each pair it builds a result item of the configured material with a grade
 * prefix, optional enchantments and an unbreakable flag. It then shapes a recipe from the grade's
 * three pattern rows. In those rows 'E' is an essence item built by ItemMaterial from the item
 * config, and 'S' is a plain stack of the same material.
 */
package ch.zennorex.ranksystem.recipe;

import ch.zennorex.ranksystem.entities.ItemMaterial;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class RegisterRecipes {


    public static void register(final FileConfiguration recipeConfig, final FileConfiguration itemConfig, final Plugin plugin) {
        // Each section needs matching recipes.<section>.items and grades.<section> entries, and
        // every item of a section is combined with every grade of that same section.
        for (final String section : recipeConfig.getConfigurationSection("recipes").getKeys(false)) {
            for (final String itemKey : recipeConfig.getConfigurationSection("recipes." + section + ".items").getKeys(false)) {
                for (final String grade : recipeConfig.getConfigurationSection("grades." + section).getKeys(false)) {

                    //item
                    final String essenceType = recipeConfig.getString("grades." + section + "." + grade + ".essence");
                    final String itemName = recipeConfig.getString("recipes." + section + ".items." + itemKey);
                    // The configured name, e.g. "DIAMOND_SWORD", is resolved to a Material and
                    // reused for the display name and the recipe key.
                    final Material dropMaterial = Material.matchMaterial(itemName);
                    final ItemStack result = new ItemStack(dropMaterial, 1);

                    //Enchantments & UnBreakable
                    final ItemMeta meta = result.getItemMeta();
                    final String itemPrefix = recipeConfig.getString("grades." + section + "." + grade + ".item-prefix");
                    final String itemDisplayName = formatDisplayName(itemName);
                    // With prefix "Epic" this yields "Epic Diamond Sword".
                    meta.setDisplayName(itemPrefix + " " + itemDisplayName);

                    if (recipeConfig.isConfigurationSection("grades." + section + "." + grade + ".enchants")) {
                        for (final String enchantKey : recipeConfig.getConfigurationSection("grades." + section + "." + grade + ".enchants").getKeys(false)) {
                            final String enchantType = recipeConfig.getString("grades." + section + "." + grade + ".enchants." + enchantKey + ".type");
                            // Enchant types are vanilla keys such as "sharpness", looked up in the
                            // minecraft namespace.
                            final Enchantment enchantment = Enchantment.getByKey(NamespacedKey.minecraft(enchantType));
                            final int enchantLevel = recipeConfig.getInt("grades." + section + "." + grade + ".enchants." + enchantKey + ".level");
                            // Passing true lets configured levels exceed the enchantment's normal
                            // maximum.
                            meta.addEnchant(enchantment, enchantLevel, true);
                        }
                    }

                    final boolean unbreakable = recipeConfig.getBoolean("grades." + section + "." + grade + ".unbreakable");
                    meta.setUnbreakable(unbreakable);

                    // Meta changes apply only once written back, which must happen before the
                    // result is passed to the recipe below.
                    result.setItemMeta(meta);

                    //recipe
                    final ItemStack essence = ItemMaterial.create(itemConfig, essenceType, 1);
                    final ItemStack baseItem = new ItemStack(dropMaterial, 1);
                    // ExactChoice matches item data too, so only a plain stack of the material
                    // fits the 'S' slots, not an already named or enchanted one.
                    final RecipeChoice.ExactChoice baseItemChoice = new RecipeChoice.ExactChoice(baseItem);
                    // Key example: "DIAMOND_SWORD" with grade "2" becomes "diamond_sword2" in the
                    // plugin's namespace.
                    final ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(plugin, (itemName + grade).toLowerCase()), result);

                    final String patternTop = recipeConfig.getString("grades." + section + "." + grade + ".pattern.0");
                    final String patternMid = recipeConfig.getString("grades." + section + "." + grade + ".pattern.1");
                    final String patternBot = recipeConfig.getString("grades." + section + "." + grade + ".pattern.2");

                    recipe.shape(patternTop, patternMid, patternBot);

                    final RecipeChoice.ExactChoice choice = new RecipeChoice.ExactChoice(essence);

                    recipe.setIngredient('E', choice);
                    recipe.setIngredient('S', baseItemChoice);

                    plugin.getServer().addRecipe(recipe);

                }

            }
        }
    }

    /**
     * Turns a material name into title case, e.g. "DIAMOND_SWORD" becomes "diamond sword" and then
     * "Diamond Sword".
     */
    private static String formatDisplayName(final String itemName) {
        String result = itemName.replace("_", " ");
        result = result.toLowerCase();
        result = WordUtils.capitalize(result);
        return result;
    }

}
