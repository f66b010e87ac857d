// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.entity;

/** Each type with its base maximum health, attack damage (none for a passive type) and armour. */
public enum EntityType {
    PLAYER(20, 1.0, 0), ZOMBIE(20, 3.0, 2), SKELETON(20, 2.0, 0), COW(10, null, 0);

    final double maxHealth;
    final Double attack;
    final double armour;

    EntityType(double maxHealth, Double attack, double armour) {
        this.maxHealth = maxHealth;
        this.attack = attack;
        this.armour = armour;
    }
}
