// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.inventory;

public interface Recipe {
}
