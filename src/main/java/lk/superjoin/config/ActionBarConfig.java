/*
 * Keeps actionbar.yml in a static FileConfiguration that the getters read. loadActionBarConfig
 * must run before any getter, since actionbar stays null until then.
 */
package lk.superjoin.config;

import java.io.File;
import java.io.UnsupportedEncodingException;

import lk.superjoin.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ActionBarConfig {
    /**
     * Resolved once, when the class first initializes, from the data folder of the instance Main
     * stored in onEnable.
     */
    static File acbar = new File(Main.getMain().getDataFolder(), "actionbar.yml");

    protected static FileConfiguration actionbar;

    public static void loadActionBarConfig(){
        if(acbar.exists()){
            actionbar = YamlConfiguration.loadConfiguration(acbar);
        } else {
            // Passing false copies the bundled default only when the file is missing and never
            // overwrites edits.
            Main.getMain().saveResource("actionbar.yml", false);
            actionbar = YamlConfiguration.loadConfiguration(acbar);
        }
        // update writes missing keys to disk after actionbar was already loaded, so the added keys
        // are not visible to the getters until the next load.
        try {
            Config.update(Main.getMain(), "actionbar.yml");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolean(String s) {
        return actionbar.getBoolean(s);
    }

    public static String getString(String s) {
        return actionbar.getString(s);
    }
}
