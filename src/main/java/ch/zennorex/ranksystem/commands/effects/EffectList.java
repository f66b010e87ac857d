/*
 * Lists the effects a player's rank has unlocked, each as one clickable chat line. displayEffects
 * checks the list permission and resolves an online player. sendList then walks the keys under
 * ranks.<rank>.effects and keeps those with a level above 0. Each line shows whether the player
 * currently has that potion effect. It also carries a [TOGGLE] button that runs the effects
 * command with the opposite state, which EffectsAction routes to activation or deactivation.
 */
package ch.zennorex.ranksystem.commands.effects;

import ch.zennorex.ranksystem.Chat;

import java.io.File;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class EffectList {

	private File playerData;
	private FileConfiguration config;

	public EffectList(File playerData, FileConfiguration config) {

		this.playerData = playerData;
		this.config = config;

	}

	public boolean displayEffects(final CommandSender sender) {

		Player player;
		String rank;

		if (!sender.hasPermission("levelsystem.effects.list")) {

			sender.sendMessage(Chat.MissingPermissions);
			return true;

		}

		player = Bukkit.getPlayer(sender.getName());

		if (player == null) {

			sender.sendMessage(Chat.Prefix + "Command sender \"" + sender.getName() + "\" is not a player or offline.");
			return true;

		}

		rank = getRank(player);

		sendList(sender, player, rank);
		return true;

	}

	private void sendList(final CommandSender sender, final Player player, final String rank) {

		String text;
		Integer unlockedEffects;
		TextComponent message;
		TextComponent toggle;
		String effectTitle;
		String effectName;
		PotionEffectType potionEffectType;
		TextComponent activeState;

		unlockedEffects = 0;

		// getKeys(false) returns only the direct children, so each key is one effect id.
		for (String effect : config.getConfigurationSection("ranks." + rank + ".effects").getKeys(false)) {

			// Keys with level 0 are present but locked, so they are neither shown nor counted.
			if (config.getInt("ranks." + rank + ".effects." + effect) > 0) {

				effectTitle = config.getString("effects." + effect + ".title");
				text = Chat.Md5Prefix + "Effect: " + ChatColor.AQUA + effectTitle + " is ";
				message = new TextComponent(text);

				effectName = config.getString("effects." + effect + ".name");
				potionEffectType = PotionEffectType.getByName(effectName);

				toggle = new TextComponent("[TOGGLE]");
				toggle.setColor(ChatColor.DARK_RED);

				// The click command mirrors the current state: an active effect gets "/effects
				// <key> off", an inactive one "/effects <key> on".
				if (player.hasPotionEffect(potionEffectType)) {

					activeState = new TextComponent("[ON]");
					activeState.setColor(ChatColor.GREEN);

					toggle.setClickEvent(
							new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/effects " + effect + " off"));

				} else {

					activeState = new TextComponent("[OFF]");
					activeState.setColor(ChatColor.RED);

					toggle.setClickEvent(
							new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/effects " + effect + " on"));

				}

				message.addExtra(activeState);
				message.addExtra(toggle);

				// The component goes through spigot().sendMessage, because the String overload
				// carries no click events.
				sender.spigot().sendMessage(message);
				unlockedEffects++;

			}

		}

		// The counter only decides whether to show the nothing-unlocked hint.
		if (unlockedEffects == 0) {

			sender.sendMessage(Chat.Prefix + "You have not unlocket any effects. Rank up to unlock some!");

		}

	}

	/**
	 * This reads the file fresh on each call, and a player with no entry gets rank "0".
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
