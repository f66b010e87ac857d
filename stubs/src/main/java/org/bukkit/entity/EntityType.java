// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.entity;

/** Each type with its base maximum health, attack damage (none for a passive type), armour and class. */
public enum EntityType {
    PLAYER(20, 1.0, 0, Player.class), ZOMBIE(20, 3.0, 2, Zombie.class), SKELETON(20, 2.0, 0, Skeleton.class),
    COW(10, null, 0, Cow.class);

    final double maxHealth;
    final Double attack;
    final double armour;
    private final Class<? extends Entity> entityClass;

    EntityType(double maxHealth, Double attack, double armour, Class<? extends Entity> entityClass) {
        this.maxHealth = maxHealth;
        this.attack = attack;
        this.armour = armour;
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
