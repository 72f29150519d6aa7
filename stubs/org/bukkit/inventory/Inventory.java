package org.bukkit.inventory;

/**
 * Stand-in for a chest-like inventory: a title and its slots.
 */
public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** The title and each filled slot's name, as a player sees them now. */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(title);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                b.append(" [").append(i).append("] ").append(items[i].getItemMeta().getDisplayName());
            }
        }
        return b.toString();
    }
}
