/*
 * Strikes a visual-only lightning effect at the player's position when JoinLightning is on and the
 * player has superjoin.use.particle or op.
 */
package lk.superjoin.function;

import lk.superjoin.config.Config;

import org.bukkit.entity.Player;

public class Lightning {
    public static void spawnLightning(Player p){
        if (Config.getBoolean("JoinLightning") && (p.hasPermission("superjoin.use.particle") || p.isOp())) {
            p.getWorld().strikeLightningEffect(p.getLocation());
        }
    }
}
