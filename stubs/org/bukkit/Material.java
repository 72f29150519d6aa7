package org.bukkit;

/**
 * Stand-in for the 1.12 materials; only the one the menu uses.
 */
public enum Material {
    STAINED_GLASS_PANE
}
