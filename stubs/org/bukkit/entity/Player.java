package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

/**
 * Stand-in for the Bukkit API's Player, with only the members the plug-in calls.
 */
public interface Player extends CommandSender {
    Player getPlayer();

    String getName();

    UUID getUniqueId();

    World getWorld();

    Location getLocation();

    boolean hasPermission(String node);

    boolean isOp();

    void spawnParticle(Particle particle, Location location, int count);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean addPotionEffect(PotionEffect effect);

    void openInventory(Inventory inventory);

    void updateInventory();

    Spigot spigot();

    /** Spigot's additions to the player: chat components such as hover text. */
    abstract class Spigot {
        public abstract void sendMessage(BaseComponent component);
    }
}
