/*
 * Applies a level to a living entity. It stores the level in the entity's persistent data, shows
 * it in the custom name, and then adjusts max health, attack damage and armor from that level's
 * modifiers. The modifiers come from the mob's own levels section when it has one, and from the
 * default levels otherwise. Health is multiplied, while damage and armor values are added to their
 * base values.
 */
package ch.zennorex.ranksystem.entities;

import ch.zennorex.ranksystem.nbt.NBTCompound;
import ch.zennorex.ranksystem.nbt.NBTEntity;

import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;

public class CreatureModifier {
  
  private FileConfiguration mobConfig;
  
  public CreatureModifier(FileConfiguration mobConfig) {
    this.mobConfig = mobConfig;
  }
  
  public void modify(LivingEntity entity, String entityName, String level) {
    NBTCompound nbtcomp = new NBTEntity(entity).getPersistentDataContainer();
    nbtcomp.setString("level", level);
    entity.setCustomName(entityName + ChatColor.BLACK + " [" + ChatColor.GOLD + level + ChatColor.BLACK + "]");
    // get max health multiplier
    double healthMultiplier = getHealthMultiplier(entityName, level);
    AttributeInstance maxHealth = entity.getAttribute(Attribute.GENERIC_MAX_HEALTH);
    // The multiplier is 1 when its key is missing, so health stays unchanged; for example, base 20
    // with multiplier 1.5 gives 30. Health is then set to the new maximum so the entity starts at
    // full health.
    double newMaxHealth = (maxHealth.getBaseValue() *  healthMultiplier);
    maxHealth.setBaseValue(newMaxHealth);
    entity.setHealth(newMaxHealth);
    // get attack damage modifier
    double attackDamageModifier = getAttackDamageModifier(entityName, level);
    AttributeInstance attackDamage = entity.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE);
    // Some living entities have no attack damage attribute, and the null check skips them.
    if(attackDamage != null) {
      attackDamage.setBaseValue(attackDamage.getBaseValue() + attackDamageModifier);
    }
    // get defence modifier
    double defenceModifier = getDefenceModifier(entityName, level);
    AttributeInstance defenseValue = entity.getAttribute(Attribute.GENERIC_ARMOR);
    defenseValue.setBaseValue(defenseValue.getBaseValue() + defenceModifier);
  }
  
  private double getHealthMultiplier(String mob, String level) {
    // Config keys are looked up in lower case, while modify uses the name as given for the custom
    // name.
    mob = mob.toLowerCase();
    // A mob with its own levels section reads only from that section, so a level missing there
    // yields 1 rather than falling back to the default section.
    if(mobConfig.isConfigurationSection("mobs." + mob + ".levels")) {
      return mobConfig.getDouble("mobs." + mob + ".levels." + level + ".modifiers.health-multiplier", 1);
    }
    return mobConfig.getDouble("default.levels." + level + ".modifiers.health-multiplier", 1);
  }
  
  private double getAttackDamageModifier(String mob, String level) {
    mob = mob.toLowerCase();
    if(mobConfig.isConfigurationSection("mobs." + mob + ".levels")) {
      // A missing key reads as 0.0, so an unconfigured level leaves attack damage unchanged.
      return mobConfig.getDouble("mobs." + mob + ".levels." + level + ".modifiers.damage-given");
    }
    return mobConfig.getDouble("default.levels." + level + ".modifiers.damage-given");
  }
  
  private double getDefenceModifier(String mob, String level) {
    mob = mob.toLowerCase();
    if(mobConfig.isConfigurationSection("mobs." + mob + ".levels")) {
      // The damage-taken value read here is added to the armor attribute by modify.
      return mobConfig.getDouble("mobs." + mob + ".levels." + level + ".modifiers.damage-taken");
    }
    return mobConfig.getDouble("default.levels." + level + ".modifiers.damage-taken");
  }
}
