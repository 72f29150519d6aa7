/*
 * Sends title and subtitle packets to players through the reflected constructors and methods
 * stored in BaseNms. Each protected builder turns text into a chat component and pairs it with a
 * title action looked up by name. It then builds the timed packet and writes it to the player's
 * connection. The public senders return until BaseNms.support is set, then check config switches
 * and the joining player's title permission or operator status before filling placeholders for
 * that player.
 */
package lk.superjoin.nms;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lk.superjoin.config.Config;
import lk.superjoin.config.TitleConfig;
import lk.superjoin.hook.PapiHook;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class TitleSender {

	/**
	 * Builds both packets before touching the player, then sends the title before the subtitle on
	 * one connection. Both packets carry the same fadein, stay and fadeout, and a failure at any
	 * step is printed with nothing after it sent.
	 */
	protected static void sendTitle(Player p, String first, String second, int fadein, int stay, int fadeout) {
		try {
			Object component1 = BaseNms.makeChatComponentText.newInstance(first);
			Object titleAction1 = BaseNms.makeEnumTitleAction.invoke(BaseNms.EnumTitleAction, "TITLE");
			Object component2 = BaseNms.makeChatComponentText.newInstance(second);
			Object titleAction2 = BaseNms.makeEnumTitleAction.invoke(BaseNms.EnumTitleAction, "SUBTITLE");
			Object title1 = BaseNms.makePacketPlayOutTitle.newInstance(titleAction1, component1, fadein, stay, fadeout);
			Object title2 = BaseNms.makePacketPlayOutTitle.newInstance(titleAction2, component2, fadein, stay, fadeout);
			// The connection is read from a field named playerConnection declared on the handle's
			// runtime class, and if it is absent the NoSuchFieldException lands in the catch.
			Object entityPlayer = BaseNms.getHandle.invoke(BaseNms.CraftPlayer.cast(p));
			Field con = entityPlayer.getClass().getDeclaredField("playerConnection");
			Object objPlayerConnection = con.get(entityPlayer);
			BaseNms.sendPacket.invoke(objPlayerConnection, title1);
			BaseNms.sendPacket.invoke(objPlayerConnection, title2);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException
				| NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as sendTitle, but builds and sends only the TITLE packet.
	 */
	protected static void sendMainTitle(Player p, String text, int fadein, int stay, int fadeout) {
		try {
			Object component1 = BaseNms.makeChatComponentText.newInstance(text);
			Object titleAction1 = BaseNms.makeEnumTitleAction.invoke(BaseNms.EnumTitleAction, "TITLE");
			Object title1 = BaseNms.makePacketPlayOutTitle.newInstance(titleAction1, component1, fadein, stay, fadeout);
			Object entityPlayer = BaseNms.getHandle.invoke(BaseNms.CraftPlayer.cast(p));
			Field con = entityPlayer.getClass().getDeclaredField("playerConnection");
			Object objPlayerConnection = con.get(entityPlayer);
			BaseNms.sendPacket.invoke(objPlayerConnection, title1);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException
				| NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirror of sendMainTitle using the SUBTITLE action.
	 */
	protected static void sendSubTitle(Player p, String text, int fadein, int stay, int fadeout) {
		try {
			Object component1 = BaseNms.makeChatComponentText.newInstance(text);
			Object titleAction1 = BaseNms.makeEnumTitleAction.invoke(BaseNms.EnumTitleAction, "SUBTITLE");
			Object title1 = BaseNms.makePacketPlayOutTitle.newInstance(titleAction1, component1, fadein, stay, fadeout);
			Object entityPlayer = BaseNms.getHandle.invoke(BaseNms.CraftPlayer.cast(p));
			Field con = entityPlayer.getClass().getDeclaredField("playerConnection");
			Object objPlayerConnection = con.get(entityPlayer);
			BaseNms.sendPacket.invoke(objPlayerConnection, title1);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException
				| NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads TitleConfig, unlike sendNormalTitle, which reads Config. MainTitle and SubTitle are
	 * checked independently with their own timings, so either, both or neither packet goes out,
	 * and with both on the title goes first.
	 */
	public static void sendSpecialTitle(Player p) {
		if (!BaseNms.support) {
			return;
		}
		if (TitleConfig.getBoolean("MainTitle.use") && (p.hasPermission("superjoin.use.title") || p.isOp())) {
			sendMainTitle(p, PapiHook.setPlaceholders(p, TitleConfig.getString("MainTitle.Title")),
					TitleConfig.getInt("MainTitle.fadein"), TitleConfig.getInt("MainTitle.stay"),
					TitleConfig.getInt("MainTitle.fadeout"));
		}
		if (TitleConfig.getBoolean("SubTitle.use") && (p.hasPermission("superjoin.use.title") || p.isOp())) {
			sendSubTitle(p, PapiHook.setPlaceholders(p, TitleConfig.getString("SubTitle.Title")),
					TitleConfig.getInt("SubTitle.fadein"), TitleConfig.getInt("SubTitle.stay"),
					TitleConfig.getInt("SubTitle.fadeout"));
		}
	}

	/**
	 * Sends title and subtitle together from the Title section of Config with shared timing.
	 */
	public static void sendNormalTitle(Player p) {
		if (!BaseNms.support) {
			return;
		}
		if (Config.getBoolean("Title.use") && (p.hasPermission("superjoin.use.title") || p.isOp())) {
			sendTitle(p, PapiHook.setPlaceholders(p, Config.getString("Title.Title")),
					PapiHook.setPlaceholders(p, Config.getString("Title.Subtitle")), Config.getInt("Title.fadein"),
					Config.getInt("Title.stay"), Config.getInt("Title.fadeout"));
		}
	}
	
	public static void sendGolbalTitle(Player p) {
		if (!BaseNms.support) {
			return;
		}
		// The permission is checked on p, the joining player, not on the receivers.
		if (TitleConfig.getBoolean("GolbalTitle.use") && (p.hasPermission("superjoin.use.title") || p.isOp())) {
			List<Player> l = new ArrayList<Player>();
			for (World w : Bukkit.getWorlds()) {
				l.addAll(w.getPlayers());
			}
			for (Player pa : l) {
				// Skipping p by reference keeps the joining player out of the broadcast while all
				// others receive it.
				if (pa == p) {
					continue;
				}
				// Placeholders are filled for p, not the receiver pa, so every receiver sees text
				// about p, and the config values are read again on each iteration.
				sendTitle(pa, PapiHook.setPlaceholders(p, TitleConfig.getString("GolbalTitle.Title")),
						PapiHook.setPlaceholders(p, TitleConfig.getString("GolbalTitle.SubTitle")),
						TitleConfig.getInt("GolbalTitle.fadein"), TitleConfig.getInt("GolbalTitle.stay"),
						TitleConfig.getInt("GolbalTitle.fadeout"));
			}
		}
	}

}
