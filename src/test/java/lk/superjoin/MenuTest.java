/*
 * Checks the effects menu, its clicks and the reload command on one shared test server with no
 * other plug-in enabled, so %player_name% stays unfilled. Commands and clicks go in as console
 * lines, and the helpers read a player's last shown line and build the expected menu line.
 * setLeftMessage edits config.yml on disk, which the running plug-in only sees after a reload.
 */
package lk.superjoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import lk.superjoin.menu.PlayerDataFile;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /smenu, menu clicks and /sreload. */
class MenuTest {
    /**
     * menu(true, false) fills this as [0] §aTitle已开启 and [2] §c登陆闪电已关闭: a and 开启 for on, c and 关闭
     * for off. Slots 1 and 3 never change.
     */
    static final String MENU = "menu: SuperJoin功能选择菜单 [0] §%sTitle已%s [1] §aActionBar已开启 [2] §%s登陆闪电已%s [3] §a登陆特效已开启";
    @TempDir
    static File dir;
    static CraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new CraftServer(dir);
        server.start();
    }

    static void run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
    }

    static String last(String name) {
        List<String> shown = server.players.get(name).shown;
        return shown.get(shown.size() - 1);
    }

    static String menu(boolean title, boolean lightning) {
        return String.format(MENU, title ? "a" : "c", title ? "开启" : "关闭", lightning ? "a" : "c", lightning ? "开启" : "关闭");
    }

    static void setLeftMessage(String text) throws Exception {
        File file = new File(dir, "plugins/SuperJoin/config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Message.Left", text);
        cfg.save(file);
    }

    @Test
    void menuShowsEachEffectFromThePlayersFile() throws Exception {
        run("op Amy", "join Amy");
        // With Lightning written as true in Amy's file, the next menu shows lightning off, while
        // Title, which has no entry, shows on.
        PlayerDataFile.set(server.players.get("Amy"), "Lightning", true);
        run("cmd Amy smenu");
        assertEquals(menu(true, false), last("Amy"));
        run("join Abe", "perm Abe superjoin.use.menu", "cmd Abe smenu");
        // After Abe opens his own menu, the inventory Amy has open still reads her states.
        assertEquals(menu(true, false), "menu: " + server.players.get("Amy").open);
    }

    @Test
    void clickSwitchesAnEffectForTheNextJoin() throws Exception {
        // Clicking slot 0 turns Title off and redraws the menu. The next join then shows no title
        // or subtitle, while the action bar stays.
        run("op Bo", "join Bo", "cmd Bo smenu", "click Bo 0");
        assertEquals(menu(false, true), last("Bo"));
        run("quit Bo", "join Bo");
        assertFalse(server.players.get("Bo").shown.toString().contains("title:"));
        assertTrue(server.players.get("Bo").shown.contains("actionbar: §a欢迎来到服务器，§e%player_name%"));

        // A second click on slot 0 turns Title back on for the following join.
        run("cmd Bo smenu", "click Bo 0", "quit Bo", "join Bo");
        assertTrue(server.players.get("Bo").shown.contains("title: §a欢迎回来 (10/70/20)"));
    }

    @Test
    void sreloadTakesAChangedValue() throws Exception {
        run("op Cy", "join Cy", "join Dee");
        // Once sreload has read the file, &b in it comes back as §b in the quit message.
        setLeftMessage("&b再见");
        run("cmd Cy sreload");
        assertEquals("chat: §a插件重载成功！", last("Cy"));
        run("quit Cy");
        assertEquals("chat: §b再见", last("Dee"));
    }

    @Test
    void withoutPermissionNoMenuAndNoReload() throws Exception {
        run("join Eva");
        String before = Main.getMain().getConfig().getString("Message.Left");
        setLeftMessage("&4不生效");
        run("cmd Eva smenu", "cmd Eva sreload");
        assertFalse(server.players.get("Eva").shown.toString().contains("menu:"));
        assertFalse(server.players.get("Eva").shown.toString().contains("插件重载成功"));
        // The unchanged in-memory value shows that sreload did not run for a player without
        // permission.
        assertEquals(before, Main.getMain().getConfig().getString("Message.Left"));

        run("perm Eva superjoin.use.menu", "cmd Eva smenu");
        assertEquals(menu(true, true), last("Eva"));
    }

    @Test
    void clicksAreCancelledAndOtherSlotsChangeNothing() throws Exception {
        run("op Fox", "join Fox", "cmd Fox smenu");
        CraftPlayer fox = server.players.get("Fox");
        // Slot 7 holds no menu item: the click is still cancelled, the menu is not redrawn and the
        // player's file stays empty.
        InventoryClickEvent click = new InventoryClickEvent(fox, fox.open, 7);
        server.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
        assertEquals(menu(true, true), last("Fox"));
        assertTrue(PlayerDataFile.getData(fox).getKeys(false).isEmpty());
    }
}
