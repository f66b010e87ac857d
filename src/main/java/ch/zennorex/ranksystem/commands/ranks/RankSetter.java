/*
 * Assigns a rank to a player, stores it in the player data file and applies the rank's attributes
 * to the live player. setLevel checks "set <player> <rank>" against online players and the "ranks"
 * configuration. setter does the storing and is also called by RankUp with data it has already
 * loaded.
 */
package ch.zennorex.ranksystem.commands.ranks;

import ch.zennorex.ranksystem.Chat;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class RankSetter {

    private File playerData;
    private FileConfiguration config;

    public RankSetter(File playerData, FileConfiguration config) {
        this.playerData = playerData;
        this.config = config;
    }

    public boolean setLevel(CommandSender sender, String[] args) {
        if (!sender.hasPermission("levelsystem.rank.set")) {
            sender.sendMessage(Chat.MissingPermissions);
            return true;
        }

        // Index 0 holds "set", so three arguments means a player and a rank.
        if (args.length != 3) {
            sender.sendMessage(Chat.Prefix + "Missing parameters. Command syntax: /rank set [Player] [rank]");
            return true;
        }

        if (Bukkit.getPlayer(args[1]) == null) {
            sender.sendMessage(Chat.Prefix + "Player " + args[1] + " could not be found.");
            return true;
        }

        String rank = args[2];
        // A rank is valid only if it has its own section under "ranks", looked up by its key, such
        // as "3".
        if (config.getConfigurationSection("ranks." + rank) == null) {

            sender.sendMessage(Chat.Prefix + "Invalid rank: " + rank);
            return true;
        }

        Player player = Bukkit.getPlayer(args[1]);
        FileConfiguration data = YamlConfiguration.loadConfiguration(playerData);
        setter(data, player, rank);

        sender.sendMessage(Chat.Prefix + "Rank for " + player.getName() + " set to " + ChatColor.AQUA + rank + Chat.DefaultColor + ".");

        return true;
    }

    /**
     * For an existing entry only the rank is replaced, so other values such as qi are kept. A new
     * player gets a section with rank and name. Both paths save before adjusting attributes and
     * return true.
     */
    public boolean setter(FileConfiguration data, Player player, String rank) {
        if (data.isConfigurationSection("entities." + player.getUniqueId().toString())) {
            data.set("entities." + player.getUniqueId().toString() + ".rank", rank);
            save(data);
            adjustAttributes(player, rank);
            return true;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("rank", rank);
        map.put("name", player.getName());

        data.createSection("entities." + player.getUniqueId().toString(), map);
        save(data);
        adjustAttributes(player, rank);
        return true;
    }

    private void adjustAttributes(Player player, String rank) {
        Double maxHealth = config.getDouble("ranks." + rank + ".modifiers.max-health");
        // The maximum is raised or lowered first because setHealth rejects values above it. The
        // player is then healed to full and fed to 20.
        player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(maxHealth);
        player.setHealth(maxHealth);
        player.setFoodLevel(20);

        // A missing flight entry reads as false, which removes the ability to fly.
        boolean flight = config.getBoolean("ranks." + rank + ".permissions.flight");
        player.setAllowFlight(flight);
    }

    /**
     * A failed write is only printed; the in-memory change still stands.
     */
    private void save(FileConfiguration data) {
        try {
            data.save(playerData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
