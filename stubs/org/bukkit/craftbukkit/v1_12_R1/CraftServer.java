package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import fr.xephi.authme.events.LoginEvent;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft 1.12 server (Spigot): not a game, only what the plug-in needs to run.
 * It loads the plug-in named by plugin.yml from the class path, holds worlds and players, hands
 * them the plug-in's events and commands, and runs its asynchronous tasks. Its main reads console
 * lines; see README.md.
 */
public class CraftServer implements Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, CraftPlayer> players = new ConcurrentHashMap<>();
    public final Set<String> ops = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<String>> permissions = new ConcurrentHashMap<>();
    /** Every line shown on the console. */
    public final List<String> console = new CopyOnWriteArrayList<>();
    private final Queue<Future<?>> tasks = new ConcurrentLinkedQueue<>();
    private final Queue<Runnable> syncTasks = new ConcurrentLinkedQueue<>();
    private final Thread primaryThread = Thread.currentThread();
    private final ExecutorService async = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "async task");
        t.setDaemon(true);
        return t;
    });
    private final CommandSender consoleSender = message -> {
        console.add(message);
        System.out.println(message);
    };
    private JavaPlugin plugin;
    private Set<String> commands;

    /** The server runs in folder, where plugins/ is; other plug-ins named in enabled count as enabled. */
    public CraftServer(File folder, String... enabled) {
        this.folder = folder;
        Collections.addAll(pluginManager.enabled, enabled);
        world("world");
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), args);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.run(line.trim());
        }
    }

    /** Loads the plug-in that plugin.yml names and enables it. */
    public void start() throws Exception {
        FileConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        commands = description.getConfigurationSection("commands").getKeys(false);
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.getString("name")));
        plugin.onEnable();
    }

    /** Runs one console line, then waits for the asynchronous tasks it started and runs the others. */
    public void run(String line) throws Exception {
        String[] words = line.split(" +", 3);
        String verb = words[0];
        if (words.length < 2 && !verb.isEmpty()) {
            System.out.println("Verbs: join NAME [WORLD], login NAME, op NAME, perm NAME NODE, cmd NAME LINE, click NAME SLOT, quit NAME, stop");
        } else if (verb.equals("join")) {
            join(words[1], words.length > 2 ? words[2] : "world");
        } else if (verb.equals("op")) {
            ops.add(words[1]);
        } else if (verb.equals("perm") && words.length > 2) {
            permissions(words[1]).add(words[2]);
        } else if (!players.containsKey(words[1])) {
            System.out.println(words[1] + " is not online");
        } else {
            CraftPlayer player = players.get(words[1]);
            if (verb.equals("login")) {
                pluginManager.callEvent(new LoginEvent(player));
            } else if (verb.equals("cmd") && words.length > 2) {
                dispatchCommand(player, words[2]);
            } else if (verb.equals("click") && words.length > 2 && player.open != null) {
                pluginManager.callEvent(new InventoryClickEvent(player, player.open, Integer.parseInt(words[2])));
            } else if (verb.equals("quit")) {
                quit(player);
            }
        }
        // Tasks run only when a console line ends: each async task is awaited, then the queued
        // sync tasks run on this thread. Bukkit's scheduler instead runs them on later ticks.
        for (Future<?> task; (task = tasks.poll()) != null; ) {
            task.get();
        }
        for (Runnable task; (task = syncTasks.poll()) != null; ) {
            task.run();
        }
    }

    private World world(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    private void join(String name, String worldName) {
        World world = world(worldName);
        CraftPlayer player = new CraftPlayer(this, name, world);
        players.put(name, player);
        world.getPlayers().add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
    }

    private void quit(CraftPlayer player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName());
        player.getWorld().getPlayers().remove(player);
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    /** The permission nodes given to a name, online or not. */
    public Set<String> permissions(String name) {
        return permissions.computeIfAbsent(name, n -> ConcurrentHashMap.newKeySet());
    }

    public void runAsync(Runnable task) {
        tasks.add(async.submit(task));
    }

    public void runSync(Runnable task) {
        syncTasks.add(task);
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == primaryThread;
    }

    @Override
    public CommandSender getConsoleSender() {
        return consoleSender;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Inventory createInventory(Object owner, int size, String title) {
        // The owner is ignored, while Bukkit keeps it as the inventory's holder.
        return new Inventory(size, title);
    }

    @Override
    public String getVersion() {
        // A fixed string, though in the same form as Spigot's version text.
        return "git-Spigot-stand-in (MC: 1.12.2)";
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public int broadcastMessage(String message) {
        // Every player gets the message with no check of bukkit.broadcast.user, the permission
        // Bukkit requires for broadcasts.
        for (CraftPlayer player : players.values()) {
            player.sendMessage(message);
        }
        consoleSender.sendMessage(message);
        return players.size();
    }

    /** A command of the plug-in goes to its onCommand; any other line is shown to its sender. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Only plugin.yml's command keys match, without aliases, and an unknown command gets no
        // unknown-command reply as it would from Bukkit.
        if (commands.contains(words[0].toLowerCase())) {
            return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        ((CraftPlayer) sender).show("command: /" + commandLine);
        return false;
    }
}
