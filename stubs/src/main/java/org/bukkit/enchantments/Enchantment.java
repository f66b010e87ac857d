// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment {
    SHARPNESS, UNBREAKING;

    public static Enchantment getByKey(NamespacedKey key) {
        for (Enchantment enchantment : values()) {
            if (key.toString().equals("minecraft:" + enchantment.name().toLowerCase())) {
                return enchantment;
            }
        }
        return null;
    }
}
