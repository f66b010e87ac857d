// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public interface CommandSender {
    boolean hasPermission(String permission);

    void sendMessage(String message);

    String getName();

    default Spigot spigot() {
        return new Spigot(this);
    }

    class Spigot {
        private final CommandSender sender;

        Spigot(CommandSender sender) {
            this.sender = sender;
        }

        /** Sends the component's plain text, then the command of each click in it. */
        public void sendMessage(BaseComponent component) {
            sender.sendMessage(component.toPlainText() + clicks(component));
        }

        private static String clicks(BaseComponent component) {
            String clicks = component.getClickEvent() == null ? "" : " [click: " + component.getClickEvent().getValue() + "]";
            if (component.getExtra() != null) {
                for (BaseComponent extra : component.getExtra()) {
                    clicks += clicks(extra);
                }
            }
            return clicks;
        }
    }
}
