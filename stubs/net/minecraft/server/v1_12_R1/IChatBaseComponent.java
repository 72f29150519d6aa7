package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for the 1.12 server's chat component.
 */
public interface IChatBaseComponent {
    String getText();
}
