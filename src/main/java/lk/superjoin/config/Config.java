/*
 * Static getters read config.yml through the plugin's shared configuration. Absent paths yield
 * Bukkit's defaults: 0, false, null or an empty list. update merges any bundled YAML resource into
 * its copy in the data folder, and the three auxiliary config classes call it for their own files.
 */
package lk.superjoin.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Set;

import lk.superjoin.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config
{
    public static double getDouble(String s)
    {
        return Main.getMain().getConfig().getDouble(s);
    }

    public static String getString(String s)
    {
        return Main.getMain().getConfig().getString(s);
    }

    public static int getInt(String s)
    {
        return Main.getMain().getConfig().getInt(s);
    }

    public static boolean getBoolean(String s)
    {
        return Main.getMain().getConfig().getBoolean(s);
    }

    // Adds keys from the bundled default file that are missing in the data folder copy; returns how many were added
    public static int update(JavaPlugin plugin, String targetCfg) throws UnsupportedEncodingException {
        File target = new File(plugin.getDataFolder(), targetCfg);
        // Defaults are read from the resource packed with the plugin, decoded as UTF-8; the user's
        // copy is read from the data folder.
        FileConfiguration def = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(targetCfg), "UTF-8"));
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(target);
        int changed = 0;
        // getKeys(true) returns deep paths, so both sections such as "Sound" and leaves such as
        // "Sound.use" are checked. Existing values are never overwritten.
        Set<String> keys = def.getConfigurationSection("").getKeys(true);
        if (keys != null && !keys.isEmpty()) {
            for (String key : keys) {
                if (!cfg.contains(key)) {
                    cfg.set(key, def.get(key));
                    changed++;
                }
            }
        }
        // The file is rewritten only when at least one key was added, so an already complete file
        // stays untouched on disk.
        if (changed > 0) {
            try {
                cfg.save(target);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return changed;
    }


    public static List<String> getStringList(String s) {
        return Main.getMain().getConfig().getStringList(s);
    }
}
