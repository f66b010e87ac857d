/*
 * Builds an item stack from an entry in the items config. It sets the material, the lore from the
 * description entries plus an optional value line, the display title, the enchantments and the
 * hide flag. Finally it tags the stack with an identifier NBT string equal to the config key,
 * which is how the interaction listener maps the item back to its entry.
 */
package ch.zennorex.ranksystem.entities;

import ch.zennorex.ranksystem.nbt.NBTItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemMaterial {
  
  public static ItemStack create(FileConfiguration itemConfig, String item, int amount) {
    String dropMaterialString = itemConfig.getString("items." + item + ".material").toUpperCase();
    Material dropMaterial = Material.matchMaterial(dropMaterialString);
    ItemStack itemStack = new ItemStack(dropMaterial, amount);
    List<String> lore = new ArrayList<>();
    // The description section must exist; each of its keys adds one lore line, in the section's
    // key order.
    for(String descriptionIndex : itemConfig.getConfigurationSection("items." + item + ".description").getKeys(false)) {
      lore.add(itemConfig.getString("items." + item + ".description." + descriptionIndex));
    }
    // The value line is added only when value is an integer, which matches the int that is read
    // when the item is consumed.
    if(itemConfig.isInt("items." + item + ".value")) {
      lore.add("QI value: " + itemConfig.getString("items." + item + ".value"));
    }
    ItemMeta meta = itemStack.getItemMeta();
    meta.setDisplayName(itemConfig.getString("items." + item + ".title"));
    meta.setLore(lore);
    if(itemConfig.isConfigurationSection("items." + item + ".enchants")) {
      for(String enchantKey : itemConfig.getConfigurationSection("items." + item + ".enchants").getKeys(false)) {
        String enchantType = itemConfig.getString("items." + item + ".enchants." + enchantKey + ".type");
        Enchantment enchantment = Enchantment.getByKey(NamespacedKey.minecraft(enchantType));
        int enchantLevel = itemConfig.getInt("items." + item + ".enchants." + enchantKey + ".level");
        // Passing true allows levels beyond the enchantment's normal maximum.
        meta.addEnchant(enchantment, enchantLevel, true);
      }
    }
    if(itemConfig.getBoolean("items." + item + ".hide-enchants")) {
      meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    }
    itemStack.setItemMeta(meta);
    NBTItem nbti = new NBTItem(itemStack);
    nbti.setString("identifier", item);
    // The stack is read back from the NBT wrapper so that the returned item carries the identifier
    // tag.
    itemStack = nbti.getItem();
    return itemStack;
  }
}
