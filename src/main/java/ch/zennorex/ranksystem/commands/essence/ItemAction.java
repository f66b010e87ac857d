/*
 * Routes the item command. Exactly four arguments starting with "get" (any case) go to
 * ItemProvider, and no arguments go to ItemList. Anything else returns false, so Bukkit prints the
 * command's usage text. Both helpers read the same item configuration.
 */
package ch.zennorex.ranksystem.commands.essence;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class ItemAction implements CommandExecutor {

    private ItemProvider itemProvider;
    private ItemList itemList;

    public ItemAction(FileConfiguration itemConfig) {
        itemProvider = new ItemProvider(itemConfig);
        itemList = new ItemList(itemConfig);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 4 && args[0].equalsIgnoreCase("get")) {
            return itemProvider.provideItem(sender, args);
        } else if (args.length == 0) {
            return itemList.listItems(sender);
        } else {
            return false;
        }
    }

}
