package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for the 1.12 server's chat positions, by id: 2 is the action bar.
 */
public enum ChatMessageType {
    CHAT, SYSTEM, GAME_INFO;

    public static ChatMessageType a(byte id) {
        return values()[id];
    }
}
