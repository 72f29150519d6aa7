package lk.superjoin.function;

import java.util.ArrayList;
import java.util.List;

import lk.superjoin.config.Config;
import lk.superjoin.config.SoundConfig;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Plays the personal join sound from config.yml, and a global sound from sound.yml to everyone
 * except the joining player.
 */
public class Sounder {
    public static void playSound(Player p){
        if (Config.getBoolean("Sound.use")) {
            // Sound.a and Sound.b are passed as volume and pitch; as ints they cannot hold
            // fractional values such as 0.5.
            p.playSound(p.getLocation(), Sound.valueOf(Config.getString("Sound.type")), Config.getInt("Sound.a"), Config.getInt("Sound.b"));
        }
    }
    public static void playGolbalSound(Player p) {
        if (SoundConfig.getBoolean("Golbal.use")) {
            List<Player> l = new ArrayList<>();
            for (World w : Bukkit.getWorlds()) {
                l.addAll(w.getPlayers());
            }
            for (Player pa : l) {
                // The joining player is skipped by reference, so only the other players hear the
                // global sound.
                if (pa == p) {
                    continue;
                }
                // Each listener hears the sound at their own location, so distance never dampens
                // it.
                pa.playSound(pa.getLocation(), Sound.valueOf(SoundConfig.getString("Golbal.type")),
                        SoundConfig.getInt("Golbal.a"), SoundConfig.getInt("Golbal.b"));
            }
        }
    }
}
