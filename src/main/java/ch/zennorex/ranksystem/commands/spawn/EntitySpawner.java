/*
 * Handles the spawn command by checking four things in order: the permission, that exactly two
 * arguments were given, that the mob has a config section and that the sender is an online player.
 * It then spawns the named entity at the block the player is looking at. The requested level is
 * written onto the entity inside the spawn callback.
 */
package ch.zennorex.ranksystem.commands.spawn;

import ch.zennorex.ranksystem.Chat;
import ch.zennorex.ranksystem.nbt.NBTEntity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntitySpawner {
  
  private FileConfiguration mobConfig;
  
  public EntitySpawner(FileConfiguration mobConfig) {
    this.mobConfig = mobConfig;
  }
  
  public boolean spawnEntity(CommandSender sender, String[] args) {
    if(!sender.hasPermission("levelsystem.spawn.spawn")) {
      sender.sendMessage(Chat.MissingPermissions);
      return true;
    }
    if(args.length != 2) {
      sender.sendMessage(Chat.Prefix + "Missing parameters. Command syntax: /spawn [entity] [level]");
      return true;
    }
    String entityName = args[0];
    String level = args[1];
    if(!mobConfig.isConfigurationSection("mobs." + entityName)) {
      sender.sendMessage(Chat.Prefix + "Entity not configured: " + entityName);
      return true;
    }
    // The player is looked up by the sender's name, so the console and other non-player senders
    // get null and are rejected.
    Player player = Bukkit.getPlayer(sender.getName());
    if(player == null) {
      sender.sendMessage(Chat.Prefix + "Command sender \"" + sender.getName() + "\" is not a player or offline.");
      return true;
    }
    // Enum.valueOf throws IllegalArgumentException when the upper-cased name is not an EntityType,
    // even if a config section exists under that name.
    EntityType entityType = EntityType.valueOf(entityName.toUpperCase());
    // The level is stored before the spawn event, whose listener then applies it.
    player.getWorld().spawn(player.getTargetBlock(null, 0).getLocation(), entityType.getEntityClass(),
        entity -> new NBTEntity(entity).getPersistentDataContainer().setString("level", level));
    return true;
  }
}
