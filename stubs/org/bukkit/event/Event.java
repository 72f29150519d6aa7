package org.bukkit.event;

/**
 * Stand-in: the base of every event the server hands out.
 */
public abstract class Event {
}
