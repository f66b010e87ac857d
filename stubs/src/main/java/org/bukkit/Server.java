// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server: its folder, one world, the players online, and what the plug-ins registered. */
public class Server {
    private final File folder;
    private final PrintStream out;
    private final World world = new World(this);
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Map<String, Object>> permissions = new HashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public final CommandSender console = new CommandSender() {
        public boolean hasPermission(String permission) {
            return true;
        }

        public void sendMessage(String message) {
            show("to console: " + message);
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.server = this;
    }

    public File getFolder() {
        return folder;
    }

    public World getWorld() {
        return world;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void addRecipe(Recipe recipe) {
        recipes.add(recipe);
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Matches only the whole name, ignoring case; the server's getPlayer also falls back to an
     * online player whose name starts with the given text.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Prints one line and returns nothing; the server sends the message to each online player and
     * returns how many received it.
     */
    public void broadcastMessage(String message) {
        show("broadcast: " + message);
    }

    /** Shows one line on the console, colour codes stripped. */
    public void show(String line) {
        out.println(line.replaceAll("\u00a7.", ""));
    }

    public void join(String name, boolean op) {
        players.put(name.toLowerCase(), new Player(name, op, world.getSpawnLocation()));
        show(name + " joined");
    }

    /** A player holds a permission that plugin.yml grants by default; an op holds them all. */
    public boolean isGrantedByDefault(String permission) {
        return "true".equals(String.valueOf(permissions.getOrDefault(permission, Map.of()).get("default")));
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, Object>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new PluginCommand((String) command.get("usage"))));
        permissions.putAll((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of()));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void disable() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** Runs a command line, given without its slash: the first word picks the command. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
