// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();

    String getName();
}
