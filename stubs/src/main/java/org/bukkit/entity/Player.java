// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private int foodLevel = 20;
    private boolean allowFlight;

    /** The UUID comes from the name, as for a server in offline mode. */
    public Player(String name, boolean op, Location location) {
        super(EntityType.PLAYER, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op || Bukkit.getServer().isGrantedByDefault(permission);
    }

    public void sendMessage(String message) {
        Bukkit.getServer().show("to " + name + ": " + message);
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public World getWorld() {
        return getLocation().getWorld();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // Ignores both arguments and always gives the block three steps ahead of the location,
        // where Bukkit traces the player's line of sight through the transparent materials up to
        // maxDistance.
        return new Block(getLocation().ahead(3));
    }

    @Override
    public String toString() {
        return super.toString() + " food " + foodLevel + " flight " + allowFlight + " effects " + effects.values() + inventory;
    }
}
