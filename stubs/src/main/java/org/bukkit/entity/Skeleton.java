// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Skeleton extends LivingEntity {
    public Skeleton(Location location) {
        super(EntityType.SKELETON, UUID.randomUUID(), location);
    }
}
