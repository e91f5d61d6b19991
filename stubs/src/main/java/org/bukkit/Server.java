// Stand-in for a Spigot server, not a Minecraft server: it loads plugins and runs their listeners,
// commands and scheduled tasks over plain worlds and players. It plays no game.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final String version;
    private final File pluginFolder;
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final CommandSender console = new CommandSender("CONSOLE");

    /** A server of the given Minecraft version (such as 1.16.5) whose plugins keep their data in pluginFolder. */
    public Server(File pluginFolder, String minecraftVersion) {
        this.pluginFolder = pluginFolder;
        version = "git-Spigot (MC: " + minecraftVersion + ")";
        // Each new server replaces the static one, where Bukkit refuses a second; ServerTest
        // relies on this to start afresh per test.
        Bukkit.setServer(this);
        worlds.add(new World());
    }

    /** Loads and enables the plugin jars named, ticks 20 times a second and runs console commands until stop. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), "1.16.5");
        for (String path : args) {
            server.getPluginManager().loadPlugin(new File(path));
        }
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> {
            synchronized (server) {
                server.getScheduler().tick();
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            synchronized (server) {
                if (!line.trim().isEmpty()) server.dispatchCommand(server.getConsoleSender(), line.trim());
            }
        }
        ticker.shutdownNow();
        synchronized (server) {
            server.getPluginManager().disablePlugins();
        }
    }

    public String getVersion() {
        return version;
    }

    public File getPluginFolder() {
        return pluginFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The live list, so adding to it adds a world; CraftBukkit returns a copy.
     */
    public List<World> getWorlds() {
        return worlds;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Player getPlayer(UUID id) {
        return players.stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    /** A player joins at the first world's spawn; the join message is broadcast unless a listener clears it. */
    public Player join(String name) {
        Player player = new Player(name, new Location(worlds.get(0), 0.5, 64, 0.5));
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        pluginManager.callEvent(event);
        broadcastMessage(event.getJoinMessage());
        return player;
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player);
        broadcastMessage(event.getQuitMessage());
    }

    private void broadcastMessage(String message) {
        if (message == null) return;
        console.sendMessage(message);
        players.forEach(player -> player.sendMessage(message));
    }

    /** Runs a command line, such as "creeper", as the sender typed it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0].toLowerCase());
            if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }
}
