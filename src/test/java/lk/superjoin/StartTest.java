/*
 * Starts one test server with no other plug-in enabled. It then checks the files the plug-in
 * writes into plugins/SuperJoin and the console lines that report what it loaded. It also checks
 * that Config.update restores only the entries missing from config.yml.
 */
package lk.superjoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import lk.superjoin.config.Config;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start, in the stand-in server with no other plug-in. */
class StartTest {
    @TempDir
    static File dir;
    static CraftServer server;
    static File folder;

    @BeforeAll
    static void start() throws Exception {
        server = new CraftServer(dir);
        server.start();
        // start builds this folder from plugins/ plus the name in plugin.yml.
        folder = new File(dir, "plugins/SuperJoin");
    }

    @Test
    void startWritesTheFilesAndReportsWhatItLoaded() {
        for (String name : new String[] {"config.yml", "title.yml", "actionbar.yml", "sound.yml", "data/playerdata.yml"}) {
            assertTrue(new File(folder, name).isFile(), name);
        }
        String console = String.join("\n", server.console);
        // PlaceholderAPI未支持 and AuthMe未支持 appear because neither plug-in is enabled on this
        // server.
        for (String line : new String[] {"Title功能载入成功", "ActionBar功能载入成功", "PlaceholderAPI未支持", "AuthMe未支持", "普通同步", "插件载入完成"}) {
            assertTrue(console.contains(line), line);
        }
    }

    @Test
    void updateAddsOnlyWhatIsMissing() throws Exception {
        File file = new File(folder, "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Potion", null);
        cfg.set("Sound.b", null);
        cfg.set("Message.Join", "changed");
        cfg.save(file);

        // Removing the Potion section and Sound.b yields 2 added entries. Message.Join keeps its
        // changed value, and a second update adds nothing.
        assertEquals(2, Config.update(Main.getMain(), "config.yml"));
        cfg = YamlConfiguration.loadConfiguration(file);
        assertEquals(1, cfg.getInt("Potion.typeid"));
        assertEquals(1, cfg.getInt("Sound.b"));
        assertEquals("changed", cfg.getString("Message.Join"));
        assertEquals(0, Config.update(Main.getMain(), "config.yml"));
    }
}
