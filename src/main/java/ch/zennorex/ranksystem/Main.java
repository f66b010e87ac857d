/*
 * Plugin entry point that prepares the config and data files on enable, then builds the command
 * executors and event listeners from them and registers recipes. The default config and the three
 * resource files are loaded once into memory and shared by reference. Player data is passed on as
 * a File, so its users reload it from disk. ensureConfig must run before any registration, because
 * the config fields stay null until it does.
 */
package ch.zennorex.ranksystem;

import ch.zennorex.ranksystem.commands.effects.EffectsAction;
import ch.zennorex.ranksystem.commands.essence.ItemAction;
import ch.zennorex.ranksystem.commands.ranks.RankModifier;
import ch.zennorex.ranksystem.commands.spawn.SpawnAction;
import ch.zennorex.ranksystem.listener.CreatureSpawnListener;
import ch.zennorex.ranksystem.listener.EntityDeathListener;
import ch.zennorex.ranksystem.listener.PlayerDamageListener;
import ch.zennorex.ranksystem.listener.PlayerInteractionListener;
import ch.zennorex.ranksystem.recipe.RegisterRecipes;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * These paths resolve against the plugin data folder; nothing is created on disk until
	 * ensureConfig runs.
	 */
	private File playerData = new File(getDataFolder(), "playerData.yml");
	private File mobData = new File(getDataFolder(), "mobData.yml");
	private File itemData = new File(getDataFolder(), "itemData.yml");
	private File recipeData = new File(getDataFolder(), "recipeData.yml");
	private FileConfiguration mobConfig;
	private FileConfiguration itemConfig;
	private FileConfiguration recipeConfig;
	private FileConfiguration config;

	@Override
	public void onEnable() {

		ensureConfig();

		getCommand("rank").setExecutor(new RankModifier(playerData, config));

		getServer().getPluginManager().registerEvents(new PlayerDamageListener(playerData, config), this);
		getServer().getPluginManager().registerEvents(new EntityDeathListener(itemConfig, mobConfig), this);
		getServer().getPluginManager().registerEvents(new PlayerInteractionListener(playerData, config, itemConfig),
				this);

		getServer().getPluginManager().registerEvents(new CreatureSpawnListener(mobConfig), this);

		getCommand("spawn").setExecutor(new SpawnAction(mobConfig));
		getCommand("effects").setExecutor(new EffectsAction(playerData, config));
		getCommand("items").setExecutor(new ItemAction(itemConfig));

		RegisterRecipes.register(recipeConfig, itemConfig, this);

	}

	@Override
	public void onDisable() {
	}

	private void ensureConfig() {

		// saveDefaultConfig writes the bundled config only if none exists, and reloadConfig then
		// reads the on-disk copy, so edits made on the server are what config holds.
		saveDefaultConfig();
		reloadConfig();
		config = getConfig();

		// Passing false keeps any existing file, so server-side edits survive restarts.
		saveResource("mobData.yml", false);
		saveResource("itemData.yml", false);
		saveResource("recipeData.yml", false);

		if (playerData.isFile() != true) {
			try {
				playerData.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// A fresh player file gets an "entities" section saved, the parent under which rank
		// lookups read entities.<uuid>.rank.
		FileConfiguration data = YamlConfiguration.loadConfiguration(playerData);
		if (data.isConfigurationSection("entities") != true) {
			data.createSection("entities");
			try {
				data.save(playerData);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		mobConfig = YamlConfiguration.loadConfiguration(mobData);
		itemConfig = YamlConfiguration.loadConfiguration(itemData);
		recipeConfig = YamlConfiguration.loadConfiguration(recipeData);

	}
}
