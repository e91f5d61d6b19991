/*
 * Gives each test a new server in its own temporary folder, loaded with the compiled plugin and
 * one joined player. It adds helpers that fire events, advance the scheduler, set blocks and read
 * values from the plugin's config.
 */
package me.soltavo.loopcore;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with LoopCore enabled from target/classes and one player, Steve.
 */
abstract class ServerTest {
    /**
     * The path is relative to the working directory, so the plugin's classes must have been built
     * there first.
     */
    static final File CLASSES = new File("target/classes");
    @TempDir
    File folder;
    Server server;
    World world;
    Player player;

    @BeforeEach
    void start() throws Exception {
        start("1.16.5");
    }

    void start(String version) throws Exception {
        // Each version gets its own subfolder, so starting the same version again reuses that
        // folder's saved config, while another version starts fresh.
        server = new Server(new File(folder, version), version);
        world = server.getWorlds().get(0);
        server.getPluginManager().loadPlugin(CLASSES);
        player = server.join("Steve");
    }

    <E extends Event> E call(E event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.getScheduler().tick();
    }

    Block block(int x, int y, int z, Material type) {
        Block block = world.getBlockAt(x, y, z);
        block.setType(type);
        return block;
    }

    Location at(double x, double z) {
        return new Location(world, x, 64, z);
    }

    static String message(String path) {
        // message and number read the static LoopCore.plugin, so they see the plugin of the most
        // recently started server.
        return ChatColor.translateAlternateColorCodes('&', LoopCore.plugin.getConfig().getString(path));
    }

    static int number(String path) {
        return LoopCore.plugin.getConfig().getInt(path);
    }

    static String last(CommandSender sender) {
        List<String> messages = sender.getMessages();
        // Throws if the sender has had no messages yet.
        return messages.get(messages.size() - 1);
    }
}
