package lk.superjoin;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the bStats usage-statistics client, whose server is not reachable here: it sends
 * nothing.
 */
public class Metrics {
    public Metrics(JavaPlugin plugin) {
    }
}
