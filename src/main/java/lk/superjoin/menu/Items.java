/*
 * Builds the coloured glass panes the effect menu shows: eight static stacks, an Off and an On one
 * for each of title, action bar, lightning and particle. build gives each its display name and
 * one-line lore and must run before Gui.openInv places them, or the panes show no custom name.
 */
package lk.superjoin.menu;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Menu panes. The "Off" stacks (damage value 1) show an effect switched off and the "On" stacks
 * (damage value 4) show it on.
 */
public class Items {
    /**
     * Gui.openInv puts an Off stack in a slot when the player's flag for that effect is true.
     */
    static ItemStack titleOff = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    static ItemStack actionBarOff = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    static ItemStack lightningOff = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    static ItemStack particleOff = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    /**
     * On stacks are used when the flag is false or missing, which is the case for a new player.
     */
    static ItemStack titleOn = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    static ItemStack actionBarOn = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    static ItemStack lightningOn = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    static ItemStack particleOn = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    /**
     * Every name starts with §c (red) for Off or §a (green) for On, and the §f (white) lore tells
     * the player that a click switches the effect the other way.
     */
    public static void build(){
        // The meta is edited as a separate object and only shows on the stack once setItemMeta
        // writes it back, so each block ends with that call.
        ItemMeta m = titleOff.getItemMeta();
        m.setDisplayName("§cTitle已关闭");
        m.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        titleOff.setItemMeta(m);
        ItemMeta m1 = actionBarOff.getItemMeta();
        m1.setDisplayName("§cActionBar已关闭");
        m1.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        actionBarOff.setItemMeta(m1);
        ItemMeta m2 = lightningOff.getItemMeta();
        m2.setDisplayName("§c登陆闪电已关闭");
        m2.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        lightningOff.setItemMeta(m2);
        ItemMeta m3 = particleOff.getItemMeta();
        m3.setDisplayName("§c登陆特效已关闭");
        m3.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        particleOff.setItemMeta(m3);
        ItemMeta m4 = titleOn.getItemMeta();
        m4.setDisplayName("§aTitle已开启");
        m4.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        titleOn.setItemMeta(m4);
        ItemMeta m5 = actionBarOn.getItemMeta();
        m5.setDisplayName("§aActionBar已开启");
        m5.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        actionBarOn.setItemMeta(m5);
        ItemMeta m6 = lightningOn.getItemMeta();
        m6.setDisplayName("§a登陆闪电已开启");
        m6.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        lightningOn.setItemMeta(m6);
        ItemMeta m7 = particleOn.getItemMeta();
        m7.setDisplayName("§a登陆特效已开启");
        m7.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        particleOn.setItemMeta(m7);
    }
}
