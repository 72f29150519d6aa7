package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for the 1.12 server's title packet: a title or a subtitle with its fade-in, stay and
 * fade-out ticks.
 */
public class PacketPlayOutTitle implements Packet {
    private final EnumTitleAction action;
    private final IChatBaseComponent text;
    private final int fadeIn, stay, fadeOut;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    public String toString() {
        return action.name().toLowerCase() + ": " + text.getText() + " (" + fadeIn + "/" + stay + "/" + fadeOut + ")";
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE;

        public static EnumTitleAction a(String name) {
            return valueOf(name);
        }
    }
}
