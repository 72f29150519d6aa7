package lk.superjoin.menu;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Menu panes. The "none" stacks (damage value 1) show an effect switched off and the "on" stacks
 * (damage value 4) show it on. Suffixes _2, _3 and _4 follow the order ActionBar, Lightning,
 * Particle after Title.
 */
public class Items {
    static ItemStack none = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    static ItemStack none_2 = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    static ItemStack none_3 = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    static ItemStack none_4 = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 1);
    static ItemStack on = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    static ItemStack on_2 = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    static ItemStack on_3 = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    static ItemStack on_4 = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
    /**
     * Must run before the menu first opens, or the panes show no name or lore. Each stack is built
     * once and reused for every player.
     */
    public static void build(){
        ItemMeta m = none.getItemMeta();
        m.setDisplayName("§cTitle已关闭");
        m.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        none.setItemMeta(m);
        ItemMeta m1 = none_2.getItemMeta();
        m1.setDisplayName("§cActionBar已关闭");
        m1.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        none_2.setItemMeta(m1);
        ItemMeta m2 = none_3.getItemMeta();
        m2.setDisplayName("§c登陆闪电已关闭");
        m2.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        none_3.setItemMeta(m2);
        ItemMeta m3 = none_4.getItemMeta();
        m3.setDisplayName("§c登陆特效已关闭");
        m3.setLore(Arrays.asList("§f你可以点击来开启这个效果。"));
        none_4.setItemMeta(m3);
        ItemMeta m4 = on.getItemMeta();
        m4.setDisplayName("§aTitle已开启");
        m4.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        on.setItemMeta(m4);
        ItemMeta m5 = on_2.getItemMeta();
        m5.setDisplayName("§aActionBar已开启");
        m5.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        on_2.setItemMeta(m5);
        ItemMeta m6 = on_3.getItemMeta();
        m6.setDisplayName("§a登陆闪电已开启");
        m6.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        on_3.setItemMeta(m6);
        ItemMeta m7 = on_4.getItemMeta();
        m7.setDisplayName("§a登陆特效已开启");
        m7.setLore(Arrays.asList("§f你可以点击来关闭这个效果。"));
        on_4.setItemMeta(m7);
    }
}
