// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.command;

public abstract class Command {
}
