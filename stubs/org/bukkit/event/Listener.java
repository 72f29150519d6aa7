package org.bukkit.event;

/**
 * Stand-in: a class whose @EventHandler methods receive events.
 */
public interface Listener {
}
