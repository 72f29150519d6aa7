package me.clip.placeholderapi;

import org.bukkit.entity.Player;

/**
 * Stand-in for the PlaceholderAPI plug-in: fills %player_name% and %player_world%.
 */
public class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName()).replace("%player_world%", player.getWorld().getName());
    }
}
