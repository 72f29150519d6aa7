/*
 * Spawns the configured particle at a player's feet when particles are enabled, the player is
 * permitted and the server is not 1.7 or 1.8.
 */
package lk.superjoin.function;

import lk.superjoin.config.Config;
import lk.superjoin.nms.BaseNms;

import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Particler {
    public static void playParticle(Player p){
        String version = BaseNms.version;
        // Particles are not available on 1.7 and 1.8 servers
        if ((!version.contains("1_7")) && (!version.contains("1_8"))&& Config.getBoolean("Particle.use") && (p.hasPermission("superjoin.use.particle") || p.isOp())) {
            // Particle.type must exactly match a Particle constant name, or valueOf throws
            // IllegalArgumentException. The 100 particles are shown only to this player.
            p.spawnParticle(Particle.valueOf(Config.getString("Particle.type")), p.getLocation(), 100);
        }
    }
}
