// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    /** The effect with its level, one above its amplifier. */
    @Override
    public String toString() {
        return type + " " + (amplifier + 1);
    }
}
