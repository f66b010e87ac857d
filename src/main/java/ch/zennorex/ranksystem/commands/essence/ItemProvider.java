/*
 * Gives a configured item to an online player for "get <player> <item> <amount>". It checks the
 * permission, the argument count, that the player is online and that the item has a section under
 * "items". It then builds the stack through ItemMaterial.create and adds it to the player's
 * inventory. Every path returns true, so the usage text never shows.
 */
package ch.zennorex.ranksystem.commands.essence;

import ch.zennorex.ranksystem.Chat;
import ch.zennorex.ranksystem.entities.ItemMaterial;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemProvider {
    private FileConfiguration itemConfig;

    public ItemProvider(FileConfiguration itemConfig) {
        this.itemConfig = itemConfig;
    }

    public boolean provideItem(CommandSender sender, String[] args) {
        if (!sender.hasPermission("levelsystem.items.get")) {
            sender.sendMessage(Chat.MissingPermissions);
            return true;
        }

        // The args array still holds "get" at index 0, so player, item and amount sit at indices 1
        // to 3.
        if (args.length != 4) {
            sender.sendMessage(Chat.Prefix + "Missing parameters. Command syntax: /items get [Player] [Item] [amount]");
            return true;
        }

        if (Bukkit.getPlayer(args[1]) == null) {
            sender.sendMessage(Chat.Prefix + "Player " + args[1] + " could not be found.");
            return true;
        }

        String item = args[2];
        if (itemConfig.getConfigurationSection("items." + item) == null) {

            sender.sendMessage(Chat.Prefix + "Invalid item: " + item);
            return true;
        }

        Player player = Bukkit.getPlayer(args[1]);

        int amount;
        try {
            amount = Integer.parseInt(args[3]);
        } catch (NumberFormatException e) {
            sender.sendMessage(Chat.Prefix + "Invalid amount: " + args[3]);
            return true;
        }

        ItemStack itemMaterial = ItemMaterial.create(itemConfig, item, amount);
        player.getInventory().addItem(itemMaterial);

        return true;
    }
}
