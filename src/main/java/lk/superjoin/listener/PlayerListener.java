/*
 * Hands each join to the join effect routines and each quit to the plugin's own quit message.
 */
package lk.superjoin.listener;

import lk.superjoin.config.Config;
import lk.superjoin.function.Message;
import lk.superjoin.main.AsynCore;
import lk.superjoin.main.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
    @EventHandler
    void onJoin(PlayerJoinEvent e){
        // The default join message is cleared before the world check, so players joining in a
        // world listed in DisableWorlds get neither a join message nor any effect.
        e.setJoinMessage(null);
        Player p = e.getPlayer();
        if(Config.getStringList("DisableWorlds").contains(p.getWorld().getName())){
            return;
        }
        // Settings.asynch picks AsynCore, which moves most effects into scheduled tasks, instead
        // of Core's in-line run.
        if(Config.getBoolean("Settings.asynch")){
            AsynCore.AsynSuperJoin(p); //异步效果
        }else {
            Core.SuperJoin(p); //普通效果
        }



    }
    @EventHandler
    void onLeft(PlayerQuitEvent e){
        // The plugin's quit message is sent with no DisableWorlds check.
        e.setQuitMessage(null);
        Message.sendQuitMessage(e.getPlayer());
    }
}
