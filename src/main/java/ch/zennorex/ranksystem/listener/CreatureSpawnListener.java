/*
 * On each creature spawn that is not cancelled, shows a level-0 name tag and records the entity's
 * original name in persistent data. It then picks a level and hands the entity to
 * CreatureModifier. A level already stored on the entity, as the spawn command does, is kept;
 * otherwise one is rolled from the config.
 */
package ch.zennorex.ranksystem.listener;

import ch.zennorex.ranksystem.entities.CreatureModifier;
import ch.zennorex.ranksystem.nbt.NBTCompound;
import ch.zennorex.ranksystem.nbt.NBTEntity;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class CreatureSpawnListener implements Listener {
  
  private FileConfiguration mobConfig;
  
  public CreatureSpawnListener(FileConfiguration mobConfig) {
    this.mobConfig = mobConfig;
  }
  
  @EventHandler(ignoreCancelled = true)
  public void onCreatureSpawn(CreatureSpawnEvent event) {
    LivingEntity entity = event.getEntity();
    String entityName = entity.getName();
    entity.setCustomNameVisible(true);
    // This is a placeholder name tag; modify overwrites it with the chosen level.
    entity.setCustomName(entityName + ChatColor.BLACK + " [" + ChatColor.GOLD + "0" + ChatColor.BLACK + "]");
    NBTCompound nbtcomp = new NBTEntity(entity).getPersistentDataContainer();
    // EntityDeathListener later reads this original name to find the mob's drop config, because
    // the custom name is replaced by the level tag.
    nbtcomp.setString("original-name", entityName);
    handlePluginSpawn(entity, entityName);
  }
  
  private void handlePluginSpawn(LivingEntity entity, String entityName) {
    NBTCompound nbtcomp = new NBTEntity(entity).getPersistentDataContainer();
    String level = "0";
    if(nbtcomp.hasKey("level")) {
      level = nbtcomp.getString("level");
    } else {
      level = getMobLevel(entityName);
    }
    CreatureModifier creatureModifier = new CreatureModifier(mobConfig);
    creatureModifier.modify(entity, entityName, level);
  }
  
  private String getMobLevel(String mob) {
    mob = mob.toLowerCase();
    double probabilityScore = mobConfig.getDouble("higher-level-probability");
    if(mobConfig.isConfigurationSection("mobs." + mob + ".levels")) {
      for(String level : mobConfig.getConfigurationSection("mobs." + mob + ".levels").getKeys(false)) {
        // Each level key, in order, gets its own independent roll at the same probability, so
        // earlier keys are favored. With probability 0.3 and three levels, the first is picked 30%
        // of the time, the second 21% and the third 14.7%.
        if(Math.random() <= probabilityScore) {
          return level;
        }
      } 
    }
    // This loop is also reached when all of a mob's own level rolls fail, and the default.levels
    // section must exist for it to run.
    for(String level : mobConfig.getConfigurationSection("default.levels").getKeys(false)) {
      if(Math.random() <= probabilityScore) {
        return level;
      }
    }
    // Level 0 is returned when every roll fails.
    return "0";
  }
}
