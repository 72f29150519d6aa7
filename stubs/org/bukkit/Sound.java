package org.bukkit;

/**
 * Stand-in for the 1.12 sounds; only the names the bundled files and tests use.
 */
public enum Sound {
    ENTITY_PLAYER_LEVELUP, BLOCK_NOTE_PLING
}
