// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Server server;
    private final Location spawn = new Location(this, 0, 64, 0);
    private final Map<Integer, LivingEntity> creatures = new LinkedHashMap<>();
    private int lastId;

    World(Server server) {
        this.server = server;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    /** The living creatures by id. */
    public Map<Integer, LivingEntity> getCreatures() {
        return creatures;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        server.show("particles " + particle + " x" + count + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.show("sound " + sound + " volume " + volume + " at " + location);
    }

    /**
     * Prints only and returns nothing; the server's dropItem returns the dropped Item entity.
     */
    public void dropItem(Location location, ItemStack item) {
        server.show("dropped " + item + " at " + location);
    }

    /** Hands the new creature to the function before the spawn event, as the server does. */
    public <T extends Entity> T spawn(Location location, Class<T> type, Consumer<? super T> function) {
        T creature;
        try {
            creature = type.getConstructor(Location.class).newInstance(location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
        }
        function.accept(creature);
        // A type that is not living fails this cast, while the server spawns any entity type.
        creatures.put(++lastId, (LivingEntity) creature);
        server.getPluginManager().callEvent(new CreatureSpawnEvent((LivingEntity) creature));
        server.show("spawned #" + lastId + " " + creature + " at " + location);
        return creature;
    }
}
