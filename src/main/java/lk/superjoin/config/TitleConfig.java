/*
 * Keeps title.yml in a static FileConfiguration that the getters read. loadTitleConfig must be
 * called before any getter, because titlef is null until it runs.
 */
package lk.superjoin.config;

import java.io.File;
import java.io.UnsupportedEncodingException;

import lk.superjoin.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class TitleConfig {
    /**
     * Evaluated at class initialization through Main.getMain(), so it depends on onEnable having
     * stored the instance.
     */
    static File title = new File(Main.getMain().getDataFolder(), "title.yml");

    protected static FileConfiguration titlef;

    public static void loadTitleConfig(){
        if(title.exists()){
            titlef = YamlConfiguration.loadConfiguration(title);
        } else {
            // Copies the packaged title.yml only if none exists; false leaves an existing file as
            // is.
            Main.getMain().saveResource("title.yml", false);
            titlef = YamlConfiguration.loadConfiguration(title);
        }
        try {
            // Missing keys are merged into the file after titlef was loaded, so titlef lacks them
            // until the file is read again.
            Config.update(Main.getMain(), "title.yml");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static String getString(String s) {
        return titlef.getString(s);
    }

    public static int getInt(String s) {
        return titlef.getInt(s);
    }

    public static boolean getBoolean(String s) {
        return titlef.getBoolean(s);
    }
}
