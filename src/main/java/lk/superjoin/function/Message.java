/*
 * Broadcasts join and quit lines from config.yml after PlaceholderAPI substitution through
 * PapiHook. On servers whose version string names Spigot or Paper, with Message.useText enabled,
 * the join line carries hover text.
 */
package lk.superjoin.function;

import java.util.ArrayList;
import java.util.List;

import lk.superjoin.config.Config;
import lk.superjoin.hook.PapiHook;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Message {
    public static void sendJoinMessage(Player p){
        // The hover component is used only when the version string contains "Spigot" or "Paper";
        // every other case falls back to a plain broadcast.
        if(Config.getBoolean("Message.useText") && (Bukkit.getVersion().contains("Spigot") || Bukkit.getVersion().contains("Paper"))) {
            TextComponent msg = new TextComponent(PapiHook.setPlaceholders(p, Config.getString("Message.Join")));
            // Each list entry becomes one hover line; for example ["a","b"] becomes "a\nb" before
            // placeholders are applied.
            String text = StringUtils.join(Config.getStringList("Message.text"), "\n");
            msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(PapiHook.setPlaceholders(p, text)).create()));
            // Players are gathered from every loaded world, so each online player is in some
            // world's list and receives the component once.
            List<Player> l = new ArrayList<>();
            for (World w : Bukkit.getWorlds()) {
                l.addAll(w.getPlayers());
            }
            for (Player pp : l) {
                pp.spigot().sendMessage(msg);
            }
        }else {
            Bukkit.broadcastMessage(PapiHook.setPlaceholders(p, Config.getString("Message.Join")));
        }
    }
    /**
     * The quit line is always plain text, without hover.
     */
    public static void sendQuitMessage(Player p){
        Bukkit.broadcastMessage(PapiHook.setPlaceholders(p, Config.getString("Message.Left")));
    }
}
