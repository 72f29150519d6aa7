/*
 * Bootstraps the plugin. onEnable stores the instance in a static field, then loads the title,
 * action bar, sound and player-data files. It makes sure config.yml exists and merges in missing
 * default keys, then reports through console status lines. Exactly one join listener is
 * registered: the AuthMe-aware one when AuthMe is enabled and Settings.AuthMe is true, otherwise
 * the plain one. onCommand handles smenu and sreload for players holding the matching permission
 * or op.
 */
package lk.superjoin;

import java.io.UnsupportedEncodingException;

import lk.superjoin.config.ActionBarConfig;
import lk.superjoin.config.Config;
import lk.superjoin.config.SoundConfig;
import lk.superjoin.config.TitleConfig;
import lk.superjoin.listener.PlayerListener;
import lk.superjoin.listener.PlayerListenerAuthMe;
import lk.superjoin.menu.Gui;
import lk.superjoin.menu.Items;
import lk.superjoin.menu.PlayerDataFile;
import lk.superjoin.nms.BaseNms;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Shared plugin instance behind getMain; the config classes read it in their static field
     * initializers.
     */
    static Main main;

    @Override
    public void onEnable()
    {
        // Must come first, because the config classes' static File fields call Main.getMain() when
        // each class initializes and would otherwise see null.
        main = this;
        msg("┏ §e插件启动中...");
        TitleConfig.loadTitleConfig();
        ActionBarConfig.loadActionBarConfig();
        SoundConfig.loadSoundConfig();
        PlayerDataFile.loadPlayerData();
        // Writes config.yml only when it is absent, so Config.update below always has a file to
        // merge missing keys into.
        saveDefaultConfig();
        Items.build();
        try {
            Config.update(this, "config.yml");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (BaseNms.LoadNms()) {
            msg("┣ §aTitle功能载入成功！");
            msg("┣ §aActionBar功能载入成功！");
        }
        // Only reports here; Particler repeats the same version check before spawning particles.
        if (BaseNms.version.contains("1_7") || BaseNms.version.contains("1_8")) {
            msg("┣ §c此版本无法使用粒子特效！");
        }
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI") && Config.getBoolean("Settings.PlaceholderAPI")) {
            msg("┣ §aPlaceholderAPI已完成支持！");
        } else {
            msg("┣ §cPlaceholderAPI未支持！");
        }
        // The if/else registers only one of the two join listeners, so join handling never runs
        // twice for a player.
        if (Bukkit.getPluginManager().isPluginEnabled("AuthMe") && Config.getBoolean("Settings.AuthMe")) {
            Bukkit.getPluginManager().registerEvents(new PlayerListenerAuthMe(), this);
            msg("┣ §aAuthMe已完成支持！");
        }else{
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
            msg("┣ §cAuthMe未支持！");
        }
        Bukkit.getPluginManager().registerEvents(new Gui(), this);
        // Settings.asynch only selects which mode line is printed in this method.
        if (Config.getBoolean("Settings.asynch")){
            msg("┣ §a插件执行模式：§e高效异步");
        }else {
            msg("┣ §a插件执行模式：§a普通同步");
        }
        new Metrics(this);
        msg("┗ §a插件载入完成！");
    }

    public static void msg(String s)
    {
        Bukkit.getConsoleSender().sendMessage("§5[SuperJoin]§f" + s);
    }

    public static Main getMain(){
        return main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = ((Player) sender).getPlayer();
            if (p.hasPermission("superjoin.use.menu") || p.isOp()){
                if (cmd.getName().equalsIgnoreCase("smenu")) {
                    Gui.openInv(p);
                    return true;
                }
            }
            if (p.hasPermission("superjoin.admin") || p.isOp()){
                if (cmd.getName().equalsIgnoreCase("sreload")) {
                    p.sendMessage("§a插件重载成功！");
                    // reloadConfig re-reads only config.yml; title.yml, actionbar.yml and
                    // sound.yml keep the values loaded at startup.
                    this.reloadConfig();
                    return true;
                }
            }
        }
        return false;
    }
}
