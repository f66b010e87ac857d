/*
 * When an entity killed by a player dies, looks up drop grades using its stored original name and
 * level. The grades come from the mob's own levels section if it has one, and from the default
 * levels otherwise. For each grade it rolls that grade's drop chance and drops a random amount of
 * the item whose key equals the grade name.
 */
package ch.zennorex.ranksystem.listener;

import ch.zennorex.ranksystem.entities.ItemMaterial;
import ch.zennorex.ranksystem.nbt.NBTCompound;
import ch.zennorex.ranksystem.nbt.NBTEntity;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class EntityDeathListener implements Listener {
  
  private FileConfiguration itemConfig;
  private FileConfiguration mobConfig;
  
  public EntityDeathListener(FileConfiguration itemConfig, FileConfiguration mobConfig) {
    this.itemConfig = itemConfig;
    this.mobConfig = mobConfig;
  }
  
  @EventHandler
  public void onEDeath(EntityDeathEvent event) {
    LivingEntity entity = event.getEntity();
    NBTCompound nbtcomp = new NBTEntity(entity).getPersistentDataContainer();
    // This relies on the original-name and level strings written when the entity spawned.
    String entityName = nbtcomp.getString("original-name").toLowerCase();
    String level = nbtcomp.getString("level");
    if(entity.getKiller() instanceof Player) {
      // A mob with its own levels section never falls back to the defaults, even when its level
      // has no drop-grades.
      if(mobConfig.isConfigurationSection("mobs." + entityName + ".levels")) {
        if(mobConfig.isConfigurationSection("mobs." + entityName + ".levels." + level + ".drop-grades")) {
          for(String grade : mobConfig.getConfigurationSection("mobs." + entityName + ".levels." + level + ".drop-grades").getKeys(false)) {
            handleDrop("mobs." + entityName + ".levels." + level + ".drop-grades." + grade, grade, entity);
          }
        }
      } else if(mobConfig.isConfigurationSection("default.levels." + level + ".drop-grades")) {
        for(String grade : mobConfig.getConfigurationSection("default.levels." + level + ".drop-grades").getKeys(false)) {
          handleDrop("default.levels." + level + ".drop-grades." + grade, grade, entity);
        }
      }
    }
  }
  
  private void handleDrop(String configKey, String grade, LivingEntity entity) {
    double dropChance = mobConfig.getDouble(configKey + ".drop-chance");
    double rnd = Math.random();
    // The comparison is strict: chance 0 never drops, and chance 1 always drops because
    // Math.random stays below 1.
    if(rnd < dropChance) {
      System.out.println("dropped.");
      int min = mobConfig.getInt(configKey + ".min-drop");
      int max = mobConfig.getInt(configKey + ".max-drop");
      int randomInteger = getRandomInteger(max, min);
      // The grade name is used as the item key, so each grade needs a matching entry in the item
      // config.
      ItemStack essenceMaterial = ItemMaterial.create(itemConfig, grade, randomInteger);
      entity.getLocation().getWorld().dropItem(entity.getLocation(), essenceMaterial);
    }
  }
  
  private int getRandomInteger(int maximum, int minimum){
    // The range is inclusive: with min 2 and max 4 this computes (int)(r*3)+2, which gives 2, 3 or
    // 4.
    return (int)(Math.random()*(maximum - minimum + 1)) + minimum;
  }
  
}
