// Stand-in for the Spigot API's JavaPlugin: a plugin's main class, with its data folder, config
// and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private String name;
    private File dataFolder;
    private URLClassLoader loader;
    private FileConfiguration config;

    /** Called by the PluginManager that loads the plugin, before onEnable. */
    @SuppressWarnings("unchecked")
    public final void initialize(Server server, Map<String, Object> description, File dataFolder, URLClassLoader loader) {
        this.server = server;
        this.name = (String) description.get("name");
        this.dataFolder = dataFolder;
        this.loader = loader;
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            declared.forEach((command, settings) -> commands.put(command, new Command(settings == null ? null : (String) settings.get("usage"))));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    /** Copies the plugin's own config.yml into its data folder, only when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        dataFolder.mkdirs();
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The config.yml in the data folder, read on the first call. */
    public FileConfiguration getConfig() {
        // Unlike Spigot, no defaults come from the jar's config.yml, and a missing file throws
        // rather than giving an empty config.
        if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    /** The command that plugin.yml declares under this name, or null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }
}
