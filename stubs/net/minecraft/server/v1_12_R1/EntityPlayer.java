package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

/**
 * Stand-in for the 1.12 server's own player object, behind a CraftPlayer.
 */
public class EntityPlayer {
    public PlayerConnection playerConnection;

    public EntityPlayer(CraftPlayer player) {
        playerConnection = new PlayerConnection(player);
    }
}
