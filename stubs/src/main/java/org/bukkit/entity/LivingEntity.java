// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private double health;
    private Player killer;

    public LivingEntity(EntityType type, UUID uuid, Location location) {
        super(type, uuid, location);
        health = type.maxHealth;
        attributes.put(Attribute.GENERIC_MAX_HEALTH, new AttributeInstance(type.maxHealth));
        attributes.put(Attribute.GENERIC_ARMOR, new AttributeInstance(type.armour));
        if (type.attack != null) {
            attributes.put(Attribute.GENERIC_ATTACK_DAMAGE, new AttributeInstance(type.attack));
        }
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Accepts any value, unlike Bukkit, which throws IllegalArgumentException for health below
        // zero or above the maximum.
        this.health = health;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    @Override
    public String toString() {
        AttributeInstance attack = getAttribute(Attribute.GENERIC_ATTACK_DAMAGE);
        return getName() + " health " + health + "/" + getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue()
                + " attack " + (attack == null ? "none" : attack.getBaseValue())
                + " armour " + getAttribute(Attribute.GENERIC_ARMOR).getBaseValue();
    }
}
