/*
 * Shows the sender their own rank, the modifiers configured for that rank and their QI pool. The
 * player data file is reread from disk on each call. Modifiers come from the main configuration
 * under "ranks.<rank>.modifiers".
 */
package ch.zennorex.ranksystem.commands.ranks;

import ch.zennorex.ranksystem.Chat;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerInfo {

    private File playerData;

    private FileConfiguration config;

    public PlayerInfo(File playerData, FileConfiguration config) {
        this.playerData = playerData;
        this.config = config;
    }

    public boolean getSelfInfo(CommandSender sender) {
        if (!sender.hasPermission("levelsystem.rank.display")) {
            sender.sendMessage(Chat.MissingPermissions);
            return true;
        }

        Player player = Bukkit.getPlayer(sender.getName());
        if (player == null) {
            sender.sendMessage(Chat.Prefix + "Command sender \"" + sender.getName() + "\" is not a player or offline.");
            return true;
        }
        FileConfiguration data = YamlConfiguration.loadConfiguration(playerData);

        // A player with no stored rank is shown as rank "0". The modifier lookups below then read
        // the "ranks.0" entry.
        String currentLevel = "0";
        if (data.getString("entities." + player.getUniqueId() + ".rank") != null) {
            currentLevel = data.getString("entities." + player.getUniqueId() + ".rank");
        }

        // isSet counts any stored value as present, including 0. Without an entry the pool shows
        // "0".
        String qi = "0";
        if (data.isSet("entities." + player.getUniqueId() + ".qi")) {
            qi = data.getString("entities." + player.getUniqueId() + ".qi");
        }

        sender.sendMessage(Chat.Prefix + "rank " + ChatColor.AQUA + "[" + currentLevel + "]" + Chat.DefaultColor + ".");

        String damageGivenModifier = config.getString("ranks." + currentLevel + ".modifiers.damage-given");
        String damageTakenModifier = config.getString("ranks." + currentLevel + ".modifiers.damage-taken");
        // getDouble yields 0.0 when the path is missing, which displays as 0.0 hearts.
        Double maxHealth = config.getDouble("ranks." + currentLevel + ".modifiers.max-health");

        sender.sendMessage(Chat.Prefix + "Modifiers:");
        sender.sendMessage(Chat.Prefix + "- Damage given: " + ChatColor.BLUE + "+" + damageGivenModifier);
        sender.sendMessage(Chat.Prefix + "- Damage taken: " + ChatColor.BLUE + "-" + damageTakenModifier);
        // Max health is kept in health points, and one heart is two points, so halving gives
        // hearts. For example, 40.0 is shown as 20.0 hearts.
        sender.sendMessage(Chat.Prefix + "- Max health: " + ChatColor.RED + maxHealth/2 + "\u2764");

        sender.sendMessage(Chat.Prefix + "QI pool: " + ChatColor.BLACK + ChatColor.MAGIC + "XX " + ChatColor.DARK_PURPLE + qi + ChatColor.BLACK +  ChatColor.MAGIC + " XX");
        return true;
    }
}
