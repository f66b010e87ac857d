// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Cow extends LivingEntity {
    public Cow(Location location) {
        super(EntityType.COW, UUID.randomUUID(), location);
    }
}
