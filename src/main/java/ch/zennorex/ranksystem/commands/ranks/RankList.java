/*
 * Checks the list permission, then lists every player entry in the player data file with its
 * stored name and rank. The file is reloaded on each call, so it shows the latest saves from
 * RankSetter and RankUp.
 */
package ch.zennorex.ranksystem.commands.ranks;

import ch.zennorex.ranksystem.Chat;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class RankList {

    private File playerData;
    public RankList (File playerData) {
        this.playerData = playerData;
    }

    public boolean listLevels(CommandSender sender, String[] args) {
        if(!sender.hasPermission("levelsystem.rank.list")) {
            sender.sendMessage(Chat.MissingPermissions);
            return true;
        }

        FileConfiguration data = YamlConfiguration.loadConfiguration(playerData);

        // No "entities" section means the file holds no player entries yet.
        if (data.getConfigurationSection("entities") == null) {
            sender.sendMessage(Chat.Prefix + "List is empty");
            return true;
        }

        sender.sendMessage(Chat.Prefix + "Player ranks");

        // Keys under "entities" are player UUID strings, written by RankSetter.setter together
        // with "name" and "rank".
        for (String uuid : data.getConfigurationSection("entities").getKeys(false)) {
            sender.sendMessage(Chat.Prefix + "- " + data.getString("entities." + uuid + ".name") + ChatColor.AQUA + " [" + data.getString("entities." + uuid + ".rank") + "]");
        }

        return true;
    }

}
