/*
 * Join listener for servers using AuthMe: joining only clears the default join message, and the
 * effects wait for AuthMe's LoginEvent, so they fire once the player has logged in.
 */
package lk.superjoin.listener;

import fr.xephi.authme.events.LoginEvent;

import lk.superjoin.config.Config;
import lk.superjoin.function.Message;
import lk.superjoin.main.AsynCore;
import lk.superjoin.main.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListenerAuthMe implements Listener{
    @EventHandler
    void onJoin(PlayerJoinEvent e){
        // Nothing else runs here, so a player who never triggers LoginEvent gets no join effects
        // at all.
        e.setJoinMessage(null);

    }
    @EventHandler
    void onLogin(LoginEvent e){
        Player p = e.getPlayer();
        // The DisableWorlds check uses the world the player is in at login time, not at join time.
        if(Config.getStringList("DisableWorlds").contains(p.getWorld().getName())){
            return;
        }
        if(Config.getBoolean("Settings.asynch")){
            AsynCore.AsynSuperJoin(p); //异步效果
        }else {
            Core.SuperJoin(p); //普通效果
        }
    }
    @EventHandler
    void onLeft(PlayerQuitEvent e){
        e.setQuitMessage(null);
        Message.sendQuitMessage(e.getPlayer());
    }
}
