/*
 * Keeps per-player effect switches in one YAML file per player, data/<UUID>.yml under the plugin
 * folder. Nothing is cached: getData parses the file on every call and set loads, changes and
 * saves it whole, so each read sees the latest saved value. loadPlayerData separately loads
 * data/playerdata.yml into playerdata.
 */
package lk.superjoin.menu;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import lk.superjoin.Main;
import lk.superjoin.config.Config;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerDataFile {
    static File data = new File(Main.getMain().getDataFolder(),"data/playerdata.yml");
    protected static FileConfiguration playerdata;

    public static void loadPlayerData(){
        if(data.exists()){
            playerdata = YamlConfiguration.loadConfiguration(data);
        }else {
            // The bundled copy is written out first when absent, which also leaves the data folder
            // in place for addPlayerFile.
            Main.getMain().saveResource("data/playerdata.yml",false);
            playerdata = YamlConfiguration.loadConfiguration(data);
        }
        try {
            Config.update(Main.getMain(), "data/playerdata.yml");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    public static void addPlayerFile(Player p){
        File f = new File(Main.getMain().getDataFolder()+"/data",p.getUniqueId()+".yml");
        if(!f.exists()){
            try {
                // createNewFile makes an empty file but no parent folders; an empty file has no
                // keys, so every flag starts out false.
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public static FileConfiguration getData(Player p){
        File f = new File(Main.getMain().getDataFolder()+"/data",p.getUniqueId()+".yml");
        return YamlConfiguration.loadConfiguration(f);
    }
    public static void set(Player p,String s,Boolean b){
        File f = new File(Main.getMain().getDataFolder()+"/data",p.getUniqueId()+".yml");
        FileConfiguration c = YamlConfiguration.loadConfiguration(f);
        // Only the named key changes; other keys survive because the whole file was loaded before
        // the save.
        c.set(s,b);
        try {
            c.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
