// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    /** The location some blocks further along z: where a player at this location looks. */
    public Location ahead(double blocks) {
        return new Location(world, x, y, z + blocks);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
