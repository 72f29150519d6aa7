/*
 * Drives one shared test server, with PlaceholderAPI counted as enabled, through console lines and
 * checks what each player is shown on joining or quitting. The helpers read a player's shown
 * lines, count lightning strikes in the first world and edit the plug-in's live configuration. A
 * test that changes a setting restores it in a finally block, because later tests use the same
 * server and config. Each test joins fresh names.
 */
package lk.superjoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Join effects, sync and async, the quit message and placeholders. */
class JoinTest {
    /**
     * Matches the suffix Location's toString gives for a position of 0, 64, 0 in the world named
     * world; sound and particle lines end with it.
     */
    static final String AT = " at world 0.0,64.0,0.0";
    @TempDir
    static File dir;
    static CraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new CraftServer(dir, "PlaceholderAPI");
        server.start();
    }

    static void run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
    }

    static List<String> shown(String name) {
        return server.players.get(name).shown;
    }

    static int lightnings() {
        // The constructor creates the world named world first, and worlds keep insertion order, so
        // index 0 is that world; its shown list holds one line per lightning strike.
        return server.getWorlds().get(0).shown.size();
    }

    static void setting(String path, Object value) {
        // Edits the in-memory config without saving config.yml, so the next join sees the change
        // without a reload.
        Main.getMain().getConfig().set(path, value);
    }

    /** Everything an op joining next to another player gets, and what the other gets. */
    static void assertEveryEffect(String joiner, String other, int lightningsBefore) {
        assertTrue(shown(joiner).containsAll(Arrays.asList(
                "chat: §e" + joiner + " §a加入了服务器！ (hover: §a欢迎 §e" + joiner + " / §a所在世界: §eworld)",
                "title: §6" + joiner + " (10/70/20)", "subtitle: §b欢迎加入服务器 (10/70/20)",
                "title: §a欢迎回来 (10/70/20)", "subtitle: §e" + joiner + " (10/70/20)",
                "actionbar: §a欢迎来到服务器，§e" + joiner,
                "sound: ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.0" + AT, "particle: 100 HEART" + AT,
                "potion: SPEED 100 ticks, amplifier 0", "command: /spawn")), shown(joiner).toString());
        assertTrue(shown(other).containsAll(Arrays.asList(
                "title: §e" + joiner + " (10/40/10)", "subtitle: §a加入了服务器 (10/40/10)",
                "actionbar: §e" + joiner + " §a加入了服务器", "sound: BLOCK_NOTE_PLING volume 1.0 pitch 1.0" + AT)));
        // The joiner does not also get the title, action bar and note sound meant for the other
        // players.
        assertFalse(shown(joiner).contains("title: §e" + joiner + " (10/40/10)"));
        assertFalse(shown(joiner).contains("actionbar: §e" + joiner + " §a加入了服务器"));
        assertFalse(shown(joiner).toString().contains("BLOCK_NOTE_PLING"));
        assertEquals(lightningsBefore + 1, lightnings());
        CraftPlayer p = server.players.get(joiner);
        assertTrue(new File(dir, "plugins/SuperJoin/data/" + p.getUniqueId() + ".yml").isFile());
        assertFalse(server.console.contains("§e" + joiner + " joined the game"));
    }

    @Test
    void syncJoinBringsEveryEffect() throws Exception {
        run("op Ann", "join Bea");
        // Lightning lines from earlier tests stay in the shared world, so the count is taken just
        // before this join.
        int before = lightnings();
        run("join Ann");
        assertEveryEffect("Ann", "Bea", before);
    }

    @Test
    void asyncJoinBringsEveryEffect() throws Exception {
        // With async on, the lightning must still strike on the main thread: World throws off it,
        // and run's task.get would rethrow that as an ExecutionException and fail the test.
        setting("Settings.asynch", true);
        try {
            run("op Fay", "join Gus");
            int before = lightnings();
            run("join Fay");
            assertEveryEffect("Fay", "Gus", before);
        } finally {
            setting("Settings.asynch", false);
        }
    }

    @Test
    void quitReplacesTheQuitMessage() throws Exception {
        run("join Hal", "join Ida", "quit Hal");
        assertTrue(shown("Ida").contains("chat: §eHal §c离开了服务器！"));
        assertFalse(server.console.contains("§eHal left the game"));
    }

    @Test
    void permissionGates() throws Exception {
        int before = lightnings();
        run("join Jon");
        // Without op or permission nodes the list is exactly these four lines, in this order: no
        // title, action bar or particle.
        assertEquals(Arrays.asList("chat: §eJon §a加入了服务器！ (hover: §a欢迎 §eJon / §a所在世界: §eworld)",
                "sound: ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.0" + AT, "potion: SPEED 100 ticks, amplifier 0",
                "command: /spawn"), shown("Jon"));
        assertEquals(before, lightnings());

        // run splits a line into at most three words, so the node is the third. These three nodes
        // bring the title, action bar and particle, and the strike count rises by one.
        run("perm Kim superjoin.use.title", "perm Kim superjoin.use.actionbar", "perm Kim superjoin.use.particle", "join Kim");
        assertTrue(shown("Kim").containsAll(Arrays.asList("title: §6Kim (10/70/20)", "actionbar: §a欢迎来到服务器，§eKim",
                "particle: 100 HEART" + AT)));
        assertEquals(before + 1, lightnings());
    }

    @Test
    void disabledWorldClearsTheJoinMessageOnly() throws Exception {
        // Joining the disabled world shows the player nothing, yet the default join message is
        // still removed.
        run("op Lea", "join Lea example_world");
        assertEquals(Arrays.asList(), shown("Lea"));
        assertFalse(server.console.contains("§eLea joined the game"));
    }

    @Test
    void plainJoinMessageWithoutHoverText() throws Exception {
        setting("Message.useText", false);
        try {
            run("join Max");
            // Without hover text the chat line has no (hover: ...) suffix, and the same text also
            // reaches the console.
            assertEquals("chat: §eMax §a加入了服务器！", shown("Max").get(0));
            assertTrue(server.console.contains("§eMax §a加入了服务器！"));
        } finally {
            setting("Message.useText", true);
        }
    }

    @Test
    void placeholdersStayAsWrittenWithoutPlaceholderApiOrItsSetting() throws Exception {
        setting("Settings.PlaceholderAPI", false);
        try {
            run("join Ned");
            assertTrue(shown("Ned").get(0).startsWith("chat: §e%player_name% §a加入了服务器！"));
        } finally {
            setting("Settings.PlaceholderAPI", true);
        }
        // Taking the name out of the PluginManager's enabled set makes PlaceholderAPI count as
        // missing, for this join only.
        server.getPluginManager().enabled.remove("PlaceholderAPI");
        try {
            run("join Oli");
            assertTrue(shown("Oli").get(0).startsWith("chat: §e%player_name% §a加入了服务器！"));
        } finally {
            server.getPluginManager().enabled.add("PlaceholderAPI");
        }
    }
}
