package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for the 1.12 server's chat packet; GAME_INFO shows in the action bar.
 */
public class PacketPlayOutChat implements Packet {
    private final IChatBaseComponent text;
    private final ChatMessageType type;

    public PacketPlayOutChat(IChatBaseComponent text, ChatMessageType type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public String toString() {
        return (type == ChatMessageType.GAME_INFO ? "actionbar: " : "chat: ") + text.getText();
    }
}
