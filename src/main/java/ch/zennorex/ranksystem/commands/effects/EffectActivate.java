/*
 * Handles the "on" form of the effects command by granting a potion effect at the level the
 * player's rank allows. After the toggle permission check and resolving an online player, it reads
 * the rank from the player data file. The effect key in args[0] must exist as an integer under
 * ranks.<rank>.effects, and its potion name and title come from effects.<key>.
 */
package ch.zennorex.ranksystem.commands.effects;

import ch.zennorex.ranksystem.Chat;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EffectActivate {

	private File playerData;
	private FileConfiguration config;

	public EffectActivate(File playerData, FileConfiguration config) {

		this.playerData = playerData;
		this.config = config;

	}

	public boolean activateEffect(final CommandSender sender, final String[] args) {

		Player player;
		String rank;
		String effectName;
		String effectTitle;
		Integer effectRank;
		PotionEffectType potionEffectType;
		PotionEffect potionEffect;

		if (!sender.hasPermission("levelsystem.effects.toggle")) {

			sender.sendMessage(Chat.MissingPermissions);
			return true;

		}

		// The lookup is by name, so a console sender finds no player and is rejected below.
		player = Bukkit.getPlayer(sender.getName());

		if (player == null) {

			sender.sendMessage(Chat.Prefix + "Command sender \"" + sender.getName() + "\" is not a player or offline.");
			return true;

		}

		rank = getRank(player);

		if (!config.isInt("ranks." + rank + ".effects." + args[0])) {

			sender.sendMessage(Chat.Prefix + "Could not find effect " + args[0]);
			return true;

		}

		// The stored value is a 1-based level: 0 means locked, and for example 2 becomes amplifier
		// 1, shown in game as level II.
		effectRank = config.getInt("ranks." + rank + ".effects." + args[0]);

		if (effectRank == 0) {

			sender.sendMessage(Chat.Prefix + "You have not yet unlocket that effect.");
			return true;

		}

		effectName = config.getString("effects." + args[0] + ".name");
		effectTitle = config.getString("effects." + args[0] + ".title");

		potionEffectType = PotionEffectType.getByName(effectName);
		// Integer.MAX_VALUE ticks keeps the effect until it is removed; the two false flags turn
		// off ambient mode and particles.
		potionEffect = new PotionEffect(potionEffectType, Integer.MAX_VALUE, effectRank - 1, false, false);

		player.addPotionEffect(potionEffect);

		sender.sendMessage(Chat.Prefix + "Effect " + ChatColor.BLACK + "[" + ChatColor.DARK_GREEN + effectTitle
				+ ChatColor.BLACK + "]" + Chat.DefaultColor + " activated.");
		return true;

	}

	/**
	 * The file is read fresh on each call, so rank changes saved since startup are seen; a player
	 * with no entry gets rank "0".
	 */
	private String getRank(final Player player) {

		FileConfiguration data;
		String rank;

		data = YamlConfiguration.loadConfiguration(playerData);
		rank = "0";

		if (data.getString("entities." + player.getUniqueId() + ".rank") != null) {

			rank = data.getString("entities." + player.getUniqueId() + ".rank");

		}

		return rank;

	}

}
