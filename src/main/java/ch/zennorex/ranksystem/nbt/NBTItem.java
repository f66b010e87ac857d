package ch.zennorex.ranksystem.nbt;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/*
 * Tags in the item's meta. They reach the item when getItem() stores the meta back.
 */
public class NBTItem extends NBTCompound {
  
  private ItemStack item;
  private ItemMeta meta;
  
  public NBTItem(ItemStack item) {
    this(item, item.getItemMeta());
  }
  
  private NBTItem(ItemStack item, ItemMeta meta) {
    super(meta.getPersistentDataContainer());
    this.item = item;
    this.meta = meta;
  }
  
  public ItemStack getItem() {
    item.setItemMeta(meta);
    return item;
  }
}
