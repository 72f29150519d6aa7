/*
 * Shows a configured line in players' action bar by building chat packets from classes and members
 * that BaseNms resolves by reflection. The public senders return until BaseNms.support is set.
 * They then check a config switch and the joining player's permission or operator status, fill
 * placeholders for that player, and pass the text to makeActionBar.
 */
package lk.superjoin.nms;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lk.superjoin.config.ActionBarConfig;
import lk.superjoin.config.Config;
import lk.superjoin.hook.PapiHook;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class ActionBarSender {

	protected static void makeActionBar(Player p, String text) {
		try {
			Object chatComponent = BaseNms.makeChatComponentText.newInstance(text);
			Object bar = null;
			// LoadNms picks a different packet constructor on v1_12_R1, so there the byte 2 is
			// first turned into a chat type, while every other version passes it raw.
			if (BaseNms.version.equals("v1_12_R1")) {
				bar = BaseNms.makePacketPlayOutChat.newInstance(chatComponent, BaseNms.makeChatType.invoke(null, (byte) 2));
			} else {
				bar = BaseNms.makePacketPlayOutChat.newInstance(chatComponent, (byte) 2);
			}
			Object entityPlayer = BaseNms.getHandle.invoke(BaseNms.CraftPlayer.cast(p));
			Field con = entityPlayer.getClass().getDeclaredField("playerConnection");
			Object objPlayerConnection = con.get(entityPlayer);
			BaseNms.sendPacket.invoke(objPlayerConnection, bar);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException
				| NoSuchFieldException | SecurityException e) {
			// Reflection failures are only printed, so callers never see them.
			e.printStackTrace();
		}
	}

	public static void sendActionBar(Player p) {
		if (!BaseNms.support) {
			return;
		}
		if (Config.getBoolean("ActionBar.use") && (p.hasPermission("superjoin.use.actionbar") || p.isOp())) {
			makeActionBar(p, PapiHook.setPlaceholders(p, Config.getString("ActionBar.text")));
		}
	}

	public static void sendGolbalActionBar(Player p) {
		if (!BaseNms.support) {
			return;
		}
		if (ActionBarConfig.getBoolean("GolbalActionBar.use")
				&& (p.hasPermission("superjoin.use.actionbar") || p.isOp())) {
			List<Player> l = new ArrayList<Player>();
			for (World w : Bukkit.getWorlds()) {
				l.addAll(w.getPlayers());
			}
			// Each player in every world except p, matched by reference, gets the bar, with
			// placeholders filled for p rather than for the receiver.
			for (Player pa : l) {
				if (pa == p) {
					continue;
				}
				makeActionBar(pa, PapiHook.setPlaceholders(p, ActionBarConfig.getString("GolbalActionBar.text")));
			}
		}
	}

}
