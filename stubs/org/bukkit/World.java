package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;

/**
 * Stand-in for a server world: its name and the players in it. A lightning effect is shown as a
 * line of the world.
 */
public class World {
    private final String name;
    private final List<Player> players = new CopyOnWriteArrayList<>();
    /** Each lightning effect struck here, as the line shown for it. */
    public final List<String> shown = new CopyOnWriteArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        return players;
    }

    /** Like a real server, refuses to change the world from any thread but the server's own. */
    public void strikeLightningEffect(Location loc) {
        if (!Bukkit.isPrimaryThread()) {
            throw new IllegalStateException("Asynchronous lightning strike");
        }
        shown.add("lightning: " + loc);
        System.out.println("[" + name + "] lightning: " + loc);
    }
}
