/*
 * Raises the sender one rank when their QI pool covers the next rank's cost. Ranks are consecutive
 * integers, and the current rank plus one must exist under "ranks". On success it stores the rank
 * through RankSetter.setter and deducts the cost. It then plays effects scaled by the new rank and
 * announces the change to the server.
 */
package ch.zennorex.ranksystem.commands.ranks;

import ch.zennorex.ranksystem.Chat;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class RankUp {
    private File playerData;
    private FileConfiguration config;
    private RankSetter levelSetter;

    public RankUp(File playerData, FileConfiguration config) {
        this.playerData = playerData;
        this.config = config;
        levelSetter = new RankSetter(playerData, config);
    }

    public boolean levelUp(CommandSender sender, String[] args) {
        if (!sender.hasPermission("levelsystem.rank.up")) {
            sender.sendMessage(Chat.MissingPermissions);
            return true;
        }

        Player player = Bukkit.getPlayer(sender.getName());
        if (player == null) {
            sender.sendMessage(Chat.Prefix + "Command sender \"" + sender.getName() + "\" is not a player or offline.");
            return true;
        }
        FileConfiguration data = YamlConfiguration.loadConfiguration(playerData);

        // Without a stored rank the player counts as rank 0, so their first step is to "1".
        String currentLevel = "0";
        if (data.getString("entities." + player.getUniqueId() + ".rank") != null) {
            currentLevel = data.getString("entities." + player.getUniqueId() + ".rank");
        }

        // Stored ranks must be integer strings; for example, "2" becomes 3 here.
        Integer nextLevelInt = Integer.parseInt(currentLevel) + 1;

        String nextLevel = nextLevelInt.toString();

        // Any value at "ranks.<next>" counts as existing. With ranks 1 to 5 configured, a player
        // at rank 5 stops here.
        if (config.getString("ranks." + nextLevel) == null) {
            sender.sendMessage(Chat.Prefix + "You have already reached max rank " + ChatColor.AQUA + "[" + currentLevel + "]" + Chat.DefaultColor + ".");
            return true;
        }

        // The cost comes from the next rank's "level" entry, and missing values read as 0. For
        // example, a cost of 100 with 150 QI passes and leaves 50.
        Integer requiredQi = config.getInt("ranks." + nextLevel + ".level");
        Integer actualQi = data.getInt("entities." + player.getUniqueId().toString() + ".qi");

        if (actualQi < requiredQi) {
            sender.sendMessage(Chat.Prefix + "Not enough QI. " + ChatColor.AQUA + actualQi + Chat.DefaultColor + "/" + ChatColor.AQUA + requiredQi);
            return true;
        }

        // setter saves the new rank into this same data object. The QI deduction is applied
        // afterwards and saved again, so both changes reach the file.
        levelSetter.setter(data, player, nextLevel);

        data.set("entities." + player.getUniqueId().toString() + ".qi", actualQi - requiredQi);
        save(data);

        // particles and sounds scaled by the new rank
        player.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, player.getLocation(), 1000 * nextLevelInt);
        // Volume grows with the rank; rank 3 gives 15, and larger volumes carry farther.
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_FIREWORK_ROCKET_BLAST, nextLevelInt * 5, 1);

        if (nextLevelInt >= 5) {
            player.getWorld().spawnParticle(Particle.FLAME, player.getLocation(), 1000 * nextLevelInt);
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_WITHER_DEATH, nextLevelInt * 5, 1);
        }

        Integer levelAfter = (nextLevelInt + 1);
        String levelAfterString = levelAfter.toString();

        // No rank after the new one means the top rank was just reached, which adds an extra burst
        // and a dragon growl at a huge volume.
        if (config.getString("ranks." + levelAfterString) == null) {
            player.getWorld().spawnParticle(Particle.ENCHANTMENT_TABLE, player.getLocation(), 1000 * nextLevelInt);
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 10000000, 1);
        }

        // isBoolean keeps the global sound off unless the key is set to a real true.
        if (config.isBoolean("globalLevelUpSound") && config.getBoolean("globalLevelUpSound")) {
            for (Player psound : Bukkit.getServer().getOnlinePlayers()) {
                // Other online players hear the same sounds at their own location; the ranking
                // player already heard them.
                if (!psound.getUniqueId().toString().equalsIgnoreCase(player.getUniqueId().toString())) {
                    psound.getWorld().playSound(psound.getLocation(), Sound.ENTITY_FIREWORK_ROCKET_BLAST, nextLevelInt * 5, 1);

                    if (nextLevelInt >= 5) {
                        psound.getWorld().playSound(psound.getLocation(), Sound.ENTITY_WITHER_DEATH, nextLevelInt * 5, 1);
                    }

                    if (config.getString("ranks." + levelAfterString) == null) {
                        psound.getWorld().playSound(psound.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 10000000, 1);
                    }
                }
            }
        }

        Bukkit.broadcastMessage(Chat.BroadcastPrefix + "Player " + player.getName() + " advanced to rank " + ChatColor.AQUA + "[" + nextLevel + "]");

        return true;
    }

    private void save(FileConfiguration data) {
        try {
            data.save(playerData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
