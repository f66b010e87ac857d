// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH, GENERIC_ATTACK_DAMAGE, GENERIC_ARMOR
}
