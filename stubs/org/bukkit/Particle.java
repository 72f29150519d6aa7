package org.bukkit;

/**
 * Stand-in for the 1.12 particle types; only the names the bundled files and tests use.
 */
public enum Particle {
    HEART, FLAME
}
