// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Handler(Method method, Listener listener) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(method, listener));
            }
        }
    }

    /** Runs every handler whose parameter type the event is. */
    public void callEvent(Object event) {
        for (Handler handler : handlers) {
            // Ignores priority and ignoreCancelled; handlers run in registration order, where
            // Bukkit orders them by priority.
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
