/*
 * Turns a message into display text: it expands PlaceholderAPI placeholders for the player only
 * when that plugin is enabled and Settings.PlaceholderAPI is true, then turns every & into the §
 * colour marker.
 */
package lk.superjoin.hook;

import lk.superjoin.config.Config;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PapiHook {
    public PapiHook(){}
    public static String setPlaceholders(Player p, String s){
        if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI") && Config.getBoolean("Settings.PlaceholderAPI")){
            return PlaceholderAPI.setPlaceholders(p,s).replace("&","§");
        }else{
            return s.replace("&","§");
        }
    }
}
