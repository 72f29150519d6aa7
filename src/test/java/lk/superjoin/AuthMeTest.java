/*
 * Runs the test server with AuthMe counted as enabled and checks that a joining op sees nothing,
 * and that the default join message never reaches the console, until a LoginEvent for that player
 * brings the title, the potion and the join chat.
 */
package lk.superjoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With AuthMe, the join effects wait for the login. */
class AuthMeTest {
    @TempDir
    static File dir;

    @Test
    void effectsArriveAtLogin() throws Exception {
        CraftServer server = new CraftServer(dir, "AuthMe");
        server.start();
        assertTrue(server.console.contains("§5[SuperJoin]§f┣ §aAuthMe已完成支持！"));
        server.run("op Ann");
        server.run("join Ann");
        List<String> shown = server.players.get("Ann").shown;
        assertEquals(Arrays.asList(), shown);
        assertFalse(server.console.contains("§eAnn joined the game"));
        server.run("login Ann");
        // shown is the player's live list, so lines added by the login appear in the reference
        // taken before it.
        assertTrue(shown.containsAll(Arrays.asList("title: §a欢迎回来 (10/70/20)", "potion: SPEED 100 ticks, amplifier 0")));
        assertTrue(shown.get(0).startsWith("chat: §e%player_name% §a加入了服务器！"));
    }
}
