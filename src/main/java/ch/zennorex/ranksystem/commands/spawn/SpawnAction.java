/*
 * Runs the command by passing its sender and arguments to one EntitySpawner, which is built from
 * the mob configuration and shared by every call.
 */
package ch.zennorex.ranksystem.commands.spawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class SpawnAction implements CommandExecutor {
  
  private EntitySpawner entitySpawner;
  
  public SpawnAction(FileConfiguration mobConfig) {
    entitySpawner = new EntitySpawner(mobConfig);
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // A false result makes the server show the command's usage.
    return entitySpawner.spawnEntity(sender, args);
  }
}
