/*
 * Dispatches the rank command by its first argument. No arguments shows the sender's own info;
 * "list", "up" and "set" (any case) go to their handlers. All four handlers are built once here
 * over the same player data file and configuration, and each rereads the file itself.
 */
package ch.zennorex.ranksystem.commands.ranks;

import ch.zennorex.ranksystem.Chat;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class RankModifier implements CommandExecutor {

    private RankSetter levelSetter;
    private RankList levelList;
    private RankUp levelUp;
    private PlayerInfo playerInfo;

    public RankModifier(File playerData, FileConfiguration config) {
        levelSetter = new RankSetter(playerData, config);
        levelList = new RankList(playerData);
        levelUp = new RankUp(playerData, config);
        playerInfo = new PlayerInfo(playerData, config);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (args.length == 0) {
            return playerInfo.getSelfInfo(sender);
        }

        if (args[0].equalsIgnoreCase("list")) {
            return levelList.listLevels(sender, args);
        }

        if (args[0].equalsIgnoreCase("up")) {
            return levelUp.levelUp(sender, args);
        }

        if (args[0].equalsIgnoreCase("set")) {
            return levelSetter.setLevel(sender, args);
        }

        // Returning true here keeps Bukkit from also printing the command's usage text.
        sender.sendMessage(Chat.Prefix + "Please check your input. Type /help for more information.");
        return true;
    }

}
