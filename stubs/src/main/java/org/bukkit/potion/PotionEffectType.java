// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, NIGHT_VISION;

    public static PotionEffectType getByName(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
