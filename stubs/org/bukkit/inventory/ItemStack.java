package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for a stack of items; only its meta (name and lore) is kept, as the menu shows only that.
 */
public class ItemStack {
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount, short damage) {
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }
}
