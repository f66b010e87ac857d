/*
 * Checks the list permission, then sends the title, command id and value of every item defined
 * under "items" in the item configuration.
 */
package ch.zennorex.ranksystem.commands.essence;

import ch.zennorex.ranksystem.Chat;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class ItemList {
    private FileConfiguration itemConfig;

    public ItemList(FileConfiguration itemConfig) {
        this.itemConfig = itemConfig;
    }

    public boolean listItems(CommandSender sender) {
        if (!sender.hasPermission("levelsystem.items.list")) {
            sender.sendMessage(Chat.MissingPermissions);
            return true;
        }

        sender.sendMessage(Chat.Prefix + "Available Items");

        // Each direct child key of "items" is the id that the get subcommand expects as its item
        // argument. A missing title prints as "null" and a missing value as 0.
        for (String item : itemConfig.getConfigurationSection("items").getKeys(false)) {
            String title = itemConfig.getString("items." + item + ".title");
            int value = itemConfig.getInt("items." + item + ".value");

            sender.sendMessage(Chat.Prefix + ChatColor.AQUA + title);
            sender.sendMessage(Chat.Prefix + "- Command id: " + ChatColor.AQUA + item);
            sender.sendMessage(Chat.Prefix + "- Value: " + ChatColor.AQUA + value);
        }

        return true;
    }

}
