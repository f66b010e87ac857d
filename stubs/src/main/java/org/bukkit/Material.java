// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit;

public enum Material {
    EMERALD, DIAMOND, IRON_SWORD, DIAMOND_SWORD;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
