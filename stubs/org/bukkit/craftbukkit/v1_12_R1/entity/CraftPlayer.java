/*
 * Keeps player state from the server's lists instead of a client connection.
 */
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

/**
 * Stand-in for the server's player. Everything the player receives is kept in {@link #shown} and
 * printed as one line "[NAME] kind: text".
 */
public class CraftPlayer implements Player {
    private final CraftServer server;
    private final String name;
    private final World world;
    private final EntityPlayer handle = new EntityPlayer(this);
    /** The inventory open now, if any. */
    public Inventory open;
    public final List<String> shown = new CopyOnWriteArrayList<>();

    public CraftPlayer(CraftServer server, String name, World world) {
        this.server = server;
        this.name = name;
        this.world = world;
    }

    public void show(String line) {
        shown.add(line);
        System.out.println("[" + name + "] " + line);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    /** As in offline mode: derived from the name. */
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        // Always 0, 64, 0 in its world; CraftBukkit gives the player's real position.
        return new Location(world, 0, 64, 0);
    }

    @Override
    public boolean hasPermission(String node) {
        // Ops get no extra permissions here, unlike Bukkit, where ops hold op-default nodes.
        return server.permissions(name).contains(node);
    }

    @Override
    public boolean isOp() {
        return server.ops.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        show("chat: " + message);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count) {
        show("particle: " + count + " " + particle + " at " + location);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound: " + sound + " volume " + volume + " pitch " + pitch + " at " + location);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        show("potion: " + effect);
        return true;
    }

    @Override
    public void openInventory(Inventory inventory) {
        open = inventory;
        show("menu: " + inventory);
    }

    /**
     * Empty here; CraftBukkit resends the inventory to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                BaseComponent[] hover = component.getHoverEvent() == null ? null : component.getHoverEvent().getValue();
                show("chat: " + component.toPlainText() + (hover == null ? "" : " (hover: " + BaseComponent.toPlainText(hover).replace("\n", " / ") + ")"));
            }
        };
    }
}
