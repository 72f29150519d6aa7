package org.bukkit.command;

/**
 * Stand-in for anything that sends commands and receives messages: the console or a player.
 */
public interface CommandSender {
    void sendMessage(String message);
}
