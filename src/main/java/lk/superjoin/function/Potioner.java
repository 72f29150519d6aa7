package lk.superjoin.function;

import lk.superjoin.config.Config;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Potion.typeid indexes PotionEffectType.values(). Time is in seconds times 20 ticks, and level is
 * one-based: time 10 with level 2 gives 200 ticks at amplifier 1.
 */
public class Potioner {
    public static void addPotion(Player p){
        if (Config.getBoolean("Potion.use")) {
            p.addPotionEffect(new PotionEffect(PotionEffectType.values()[Config.getInt("Potion.typeid")], Config.getInt("Potion.time") * 20, Config.getInt("Potion.level") - 1));
        }
    }
}
