// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit;

public enum Sound {
    ENTITY_FIREWORK_ROCKET_BLAST, ENTITY_WITHER_DEATH, ENTITY_ENDER_DRAGON_GROWL
}
