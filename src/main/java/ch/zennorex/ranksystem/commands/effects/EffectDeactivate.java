/*
 * Handles the "off" form of the effects command by removing a configured potion effect from the
 * sending player. It checks the toggle permission, then confirms the key has a title under
 * effects.<key>, then maps the key's name to a potion type. Unlike activation, it never consults
 * the rank.
 */
package ch.zennorex.ranksystem.commands.effects;

import ch.zennorex.ranksystem.Chat;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class EffectDeactivate {

	private FileConfiguration config;

	public EffectDeactivate(File playerData, FileConfiguration config) {

		this.config = config;

	}

	public boolean deactivateEffect(final CommandSender sender, final String[] args) {

		String effectName;
		String effectTitle;
		PotionEffectType potionEffectType;
		Player player;

		if (!sender.hasPermission("levelsystem.effects.toggle")) {

			sender.sendMessage(Chat.MissingPermissions);
			return true;

		}

		// Only the title's presence is tested as the existence check for the key; the name is read
		// without a check.
		if (!config.isString("effects." + args[0] + ".title")) {

			sender.sendMessage(Chat.Prefix + "Could not find effect " + args[0]);
			return true;

		}

		effectName = config.getString("effects." + args[0] + ".name");
		effectTitle = config.getString("effects." + args[0] + ".title");

		potionEffectType = PotionEffectType.getByName(effectName);

		// The player is looked up after the config check, so a non-player naming an unknown effect
		// gets the not-found message first.
		player = Bukkit.getPlayer(sender.getName());

		if (player == null) {

			sender.sendMessage(Chat.Prefix + "Command sender \"" + sender.getName() + "\" is not a player or offline.");
			return true;

		}

		player.removePotionEffect(potionEffectType);

		sender.sendMessage(Chat.Prefix + "Effect " + ChatColor.BLACK + "[" + ChatColor.DARK_GREEN + effectTitle
				+ ChatColor.BLACK + "]" + Chat.DefaultColor + " deactivated.");
		return true;

	}

}
