package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server's plug-in manager: the names of the enabled plug-ins, and the listeners'
 * {@code @EventHandler} methods, which {@link #callEvent} calls with each event they take.
 */
public class PluginManager {
    public final Set<String> enabled = ConcurrentHashMap.newKeySet();
    private final List<Object[]> handlers = new CopyOnWriteArrayList<>();

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
                m.setAccessible(true);
                handlers.add(new Object[] {listener, m});
            }
        }
    }

    public void callEvent(Event event) {
        for (Object[] h : handlers) {
            Method m = (Method) h[1];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(h[0], event);
                } catch (ReflectiveOperationException e) {
                    // like a server, report the listener's failure and go on with the others
                    new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + m, e).printStackTrace();
                }
            }
        }
    }
}
