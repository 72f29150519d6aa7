package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for a packet the 1.12 server sends to a client; its toString is what the player is shown.
 */
public interface Packet {
}
