/*
 * Keeps sound.yml in a static FileConfiguration for the global join sound. loadSoundConfig must
 * run before the getters, which otherwise dereference a null sound.
 */
package lk.superjoin.config;

import java.io.File;
import java.io.UnsupportedEncodingException;

import lk.superjoin.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SoundConfig {
    /**
     * Built when the class initializes, which requires Main's instance to be set already.
     */
    static File soundFile = new File(Main.getMain().getDataFolder(), "sound.yml");

    protected static FileConfiguration sound;

    public static void loadSoundConfig() {
        if (soundFile.exists()) {
            sound = YamlConfiguration.loadConfiguration(soundFile);
        } else {
            // The bundled sound.yml is copied only when no copy exists; false keeps user edits.
            Main.getMain().saveResource("sound.yml", false);
            sound = YamlConfiguration.loadConfiguration(soundFile);
        }
        try {
            // Keys added here are saved to disk but not to the in-memory sound config, so they
            // read as default values until the next load.
            Config.update(Main.getMain(), "sound.yml");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolean(String s) {
        return sound.getBoolean(s);
    }

    public static int getInt(String s) {return sound.getInt(s);
    }

    public static String getString(String s) {
        return sound.getString(s);
    }
}
