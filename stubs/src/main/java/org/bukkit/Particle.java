// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit;

public enum Particle {
    FIREWORKS_SPARK, FLAME, ENCHANTMENT_TABLE
}
