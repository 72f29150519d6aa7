package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit API's Server, with only the members the plug-in calls.
 */
public interface Server {
    CommandSender getConsoleSender();

    PluginManager getPluginManager();

    Inventory createInventory(Object owner, int size, String title);

    String getVersion();

    List<World> getWorlds();

    int broadcastMessage(String message);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    boolean isPrimaryThread();
}
