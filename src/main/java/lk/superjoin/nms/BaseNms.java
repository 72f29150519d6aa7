/*
 * Looks up, once, the server-internal classes, constructors and methods that the action bar and
 * title senders need, using the version token taken from the CraftBukkit package name. Results go
 * into package-private static fields that ActionBarSender and TitleSender read directly. LoadNms
 * must run before them, and support, false until a load succeeds, gates every public sender.
 */
package lk.superjoin.nms;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import lk.superjoin.Main;

import org.bukkit.Bukkit;

public class BaseNms {
	static Class<?> IChatBaseComponent;
	static Class<?> ChatComponentText;
	static Class<?> PacketPlayOutChat;
	static Class<?> PacketPlayOutTitle;
	static Class<?> CraftPlayer;
	static Class<?> EntityPlayer;
	static Class<?> PlayerConnection;
	static Class<?> Packet;
	static Class<?> classChatMessageType; // 1.12版本使用的类型
	static Class<?> EnumTitleAction;

	static Constructor<?> makePacketPlayOutChat;
	static Constructor<?> makeChatComponentText;
	static Constructor<?> makePacketPlayOutTitle;

	static Method getHandle;
	static Method makeEnumTitleAction;
	static Method sendPacket;
	static Method makeChatType; // 1.12版本使用的方法

	/**
	 * Read by ActionBarSender to choose the chat packet form.
	 */
	public static String version;
	static boolean support;

	/**
	 * Returns whether all lookups succeeded and records the same result in support. The version is
	 * the fourth package segment: org.bukkit.craftbukkit.v1_12_R1 becomes
	 * org,bukkit,craftbukkit,v1_12_R1 after the replace, and index 3 yields v1_12_R1.
	 */
	public static boolean LoadNms() {
		// 获取服务器版本号
		version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];

		try {
			// 加载常规反射类
			IChatBaseComponent = Class
					.forName("net.minecraft.server." + version + ".IChatBaseComponent");
			ChatComponentText = Class
					.forName("net.minecraft.server." + version + ".ChatComponentText");
			EntityPlayer = Class.forName("net.minecraft.server." + version + ".EntityPlayer");
			PacketPlayOutChat = Class.forName("net.minecraft.server." + version + ".PacketPlayOutChat");
			PacketPlayOutTitle = Class.forName("net.minecraft.server." + version + ".PacketPlayOutTitle");
			PlayerConnection = Class.forName("net.minecraft.server." + version + ".PlayerConnection");
			CraftPlayer = Class.forName("org.bukkit.craftbukkit." + version + ".entity.CraftPlayer");
			Packet = Class.forName("net.minecraft.server." + version + ".Packet");

			// 获取常规方法
			getHandle = CraftPlayer.getMethod("getHandle");
			sendPacket = PlayerConnection.getMethod("sendPacket", Packet);
			makeChatComponentText = ChatComponentText.getConstructor(String.class);

			// 处理构造方法
			if (version.equals("v1_12_R1")) {
				// 1.12版本特殊处理
				classChatMessageType = Class
						.forName("net.minecraft.server." + version + ".ChatMessageType");
				// On v1_12_R1 the chat packet takes a chat type object instead of a byte, so the
				// byte-to-type method a is looked up for makeActionBar to call.
				makeChatType = classChatMessageType.getMethod("a", byte.class);
				makePacketPlayOutChat = PacketPlayOutChat.getConstructor(IChatBaseComponent,
						classChatMessageType);
			} else {
				// 其他版本常规处理
				makePacketPlayOutChat = PacketPlayOutChat.getConstructor(IChatBaseComponent, byte.class);
			}

			// 加载标题相关类
			if (version.equals("v1_8_R1")) {
				// On v1_8_R1 the title action enum is looked up as a top-level class, while other
				// versions nest it inside PacketPlayOutTitle.
				EnumTitleAction = Class.forName("net.minecraft.server." + version + ".EnumTitleAction");
			} else {
				EnumTitleAction = Class
						.forName("net.minecraft.server." + version + ".PacketPlayOutTitle$EnumTitleAction");
			}

			// 获取标题方法
			makeEnumTitleAction = EnumTitleAction.getMethod("a", String.class);
			makePacketPlayOutTitle = PacketPlayOutTitle.getConstructor(EnumTitleAction,
					IChatBaseComponent, int.class, int.class, int.class);

		} catch (ClassNotFoundException | NoSuchMethodException | SecurityException e) {
			Main.msg("§c此版本无法使用ActionBar");
			Main.msg("§c此版本无法使用Title");
			// A failed lookup can leave some fields set and others null, and support false keeps
			// the public senders from using any of them.
			support = false;
			return false;
		}

		support = true;
		return true;
	}

}
