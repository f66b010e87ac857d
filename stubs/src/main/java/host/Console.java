// Stand-in of the server that loads the plug-in: a console that plays the host's part, one action a line.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public final class Console {

    /** Loads each jar in plugins/, enables it and reads actions from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()));
        }
        run(server, new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Runs one action a line until stop or the end of input, then disables the plug-ins. */
    public static void run(Server server, BufferedReader input) throws IOException {
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            Player player = server.getPlayer(words[0]);
            if (player == null && words.length > 1) {
                player = server.getPlayer(words[1]);
            }
            CommandSender actor = player == null ? server.console : player;
            try {
                act(server, words, line.trim());
            } catch (RuntimeException e) {
                e.printStackTrace();
                actor.sendMessage("An internal error occurred while attempting to perform this command");
            }
        }
        server.disable();
    }

    private static void act(Server server, String[] words, String line) {
        World world = server.getWorld();
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> server.join(words[1], words.length > 2 && words[2].equals("op"));
            case "spawn" -> world.spawn(world.getSpawnLocation(), EntityType.valueOf(words[1].toUpperCase()).getEntityClass(), creature -> { });
            case "hit" -> {
                LivingEntity victim = find(server, words[2]);
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(find(server, words[1]), victim, Double.parseDouble(words[3]));
                server.getPluginManager().callEvent(event);
                // Health drops by the event's damage with no check for cancellation, while the
                // server deals no damage for a cancelled event.
                victim.setHealth(victim.getHealth() - event.getDamage());
                server.show(words[1] + " hits " + words[2] + " for " + event.getDamage() + ": " + victim);
            }
            case "kill" -> {
                LivingEntity creature = world.getCreatures().remove(Integer.valueOf(words[2]));
                creature.setKiller(server.getPlayer(words[1]));
                creature.setHealth(0);
                server.show(words[1] + " kills #" + words[2] + " " + creature);
                server.getPluginManager().callEvent(new EntityDeathEvent(creature));
            }
            case "use" -> {
                Player user = server.getPlayer(words[1]);
                server.getPluginManager().callEvent(new PlayerInteractEvent(user, Action.RIGHT_CLICK_AIR, user.getInventory().getItem(0)));
            }
            case "look" -> server.show(find(server, words[1]).toString());
            case "recipes" -> server.getRecipes().forEach(recipe -> server.show(recipe.toString()));
            default -> {
                CommandSender sender = words[0].startsWith("/") ? server.console : server.getPlayer(words[0]);
                String command = words[0].startsWith("/") ? line : line.substring(words[0].length()).trim();
                if (sender == null || !command.startsWith("/")) {
                    server.show("Unknown action: " + line);
                } else {
                    server.dispatch(sender, command.substring(1));
                }
            }
        }
    }

    /** A player by name, else a creature by id. */
    private static LivingEntity find(Server server, String nameOrId) {
        Player player = server.getPlayer(nameOrId);
        return player != null ? player : server.getWorld().getCreatures().get(Integer.valueOf(nameOrId));
    }
}
