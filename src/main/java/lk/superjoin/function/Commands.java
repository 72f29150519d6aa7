/*
 * When Command.use is true, runs Command.cmd as the given player, so that player's own permissions
 * apply.
 */
package lk.superjoin.function;

import lk.superjoin.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Commands {
    public static void cmd(Player p){
        if(Config.getBoolean("Command.use")){
            Bukkit.getServer().dispatchCommand(p, Config.getString("Command.cmd"));
        }
    }
}
