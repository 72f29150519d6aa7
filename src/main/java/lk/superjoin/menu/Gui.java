/*
 * Shows a nine-slot menu where a player toggles four join effects, and writes each click to their
 * data file. openInv reads the four flags and puts an Off pane where a flag is true and an On pane
 * otherwise; onClick flips the flag for slots 0-3 and calls openInv again, so the player sees a
 * fresh menu built from the saved values. Items.build must have run first for the panes to carry
 * their names and lore.
 */
package lk.superjoin.menu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Gui implements Listener {
    /**
     * Each opening gets its own inventory with this title; openInv fills slots 0-3 from the
     * opener's data before showing it.
     */
    static String title = "SuperJoin功能选择菜单";
    public Gui(){}
    public static void openInv(Player p){
        // No holder is given, so the title is the only mark onClick uses to recognise the menu.
        Inventory inv = Bukkit.createInventory(null,9,title);
        if(PlayerDataFile.getData(p).getBoolean("Title")){
            inv.setItem(0, Items.titleOff);
        }else{
            inv.setItem(0, Items.titleOn);
        }
        if(PlayerDataFile.getData(p).getBoolean("ActionBar")){
            inv.setItem(1, Items.actionBarOff);
        }else{
            inv.setItem(1, Items.actionBarOn);
        }
        if(PlayerDataFile.getData(p).getBoolean("Lightning")){
            inv.setItem(2, Items.lightningOff);
        }else{
            inv.setItem(2, Items.lightningOn);
        }
        if(PlayerDataFile.getData(p).getBoolean("Particle")){
            inv.setItem(3, Items.particleOff);
        }else{
            inv.setItem(3, Items.particleOn);
        }
        p.openInventory(inv);
    }
    @EventHandler
    void onClick(InventoryClickEvent e){
        // Any inventory with exactly this title is treated as the menu.
        if(e.getInventory().getTitle().equals(title)){
            // Every click while the menu is open is cancelled, including clicks in the player's
            // own slots, so no pane can be taken out.
            e.setCancelled(true);
            if((e.getWhoClicked() instanceof Player)){
                Player p = (Player) e.getWhoClicked();
                // raw slots 0-8 belong to the menu, higher ones to the player's own inventory
                if(e.getRawSlot() == 0){
                    // Example: Title is false, the player clicks slot 0, set writes true, the
                    // reopened menu shows titleOff and Core skips titles from then on.
                    if(PlayerDataFile.getData(p).getBoolean("Title")){
                        PlayerDataFile.set(p,"Title",false);
                    }else{
                        PlayerDataFile.set(p,"Title",true);
                    }
                }else if(e.getRawSlot() == 1){
                    if(PlayerDataFile.getData(p).getBoolean("ActionBar")){
                        PlayerDataFile.set(p,"ActionBar",false);
                    }else{
                        PlayerDataFile.set(p,"ActionBar",true);
                    }
                }else if(e.getRawSlot() == 2){
                    if(PlayerDataFile.getData(p).getBoolean("Lightning")){
                        PlayerDataFile.set(p,"Lightning",false);
                    }else{
                        PlayerDataFile.set(p,"Lightning",true);
                    }
                }else if(e.getRawSlot() == 3){
                    if(PlayerDataFile.getData(p).getBoolean("Particle")){
                        PlayerDataFile.set(p,"Particle",false);
                    }else{
                        PlayerDataFile.set(p,"Particle",true);
                    }
                }
                p.updateInventory();
                // Clicks on slots 4-8 or in the player's inventory change no flag but still reopen
                // the menu.
                openInv(p);
            }
        }
    }
}
