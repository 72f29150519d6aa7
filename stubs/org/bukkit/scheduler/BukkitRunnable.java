package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a task a plug-in hands to the server's scheduler.
 */
public abstract class BukkitRunnable implements Runnable {
    /** Runs this task on another thread; the server can wait for it. */
    public void runTaskAsynchronously(JavaPlugin plugin) {
        ((CraftServer) Bukkit.getServer()).runAsync(this);
    }

    /** Runs this task on the server's thread, after the current event. */
    public void runTask(JavaPlugin plugin) {
        ((CraftServer) Bukkit.getServer()).runSync(this);
    }
}
