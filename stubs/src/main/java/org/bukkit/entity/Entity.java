// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.entity;

import java.util.UUID;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final EntityType type;
    private final UUID uuid;
    private final Location location;
    private final PersistentDataContainer data = new PersistentDataContainer();
    private String customName;
    private boolean customNameVisible;

    public Entity(EntityType type, UUID uuid, Location location) {
        this.type = type;
        this.uuid = uuid;
        this.location = location;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        // Returns the stored Location itself each call, where Bukkit hands out a fresh copy.
        return location;
    }

    /** The custom name if set, else the type in title case. */
    public String getName() {
        return customName != null ? customName : WordUtils.capitalizeFully(type.name().replace('_', ' '));
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }
}
