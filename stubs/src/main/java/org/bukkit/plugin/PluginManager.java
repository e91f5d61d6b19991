// Stand-in for the Spigot API's PluginManager: loads plugins and passes events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private static final Logger LOGGER = Logger.getLogger("Server");
    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * Loads the plugin in a jar or classes folder by its plugin.yml, gives it the data folder
     * plugins/name/ and enables it.
     */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(server, description, new File(server.getPluginFolder(), name), loader);
        plugins.add(plugin);
        LOGGER.info("Enabling " + name + " v" + description.get("version"));
        // An exception from onEnable reaches the caller here, whereas Spigot catches and logs it.
        plugin.onEnable();
        LOGGER.info(name + " is enabled");
        return plugin;
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public void disablePlugins() {
        // Plugins are disabled in load order here; Spigot disables them in reverse order.
        for (JavaPlugin plugin : plugins) {
            LOGGER.info("Disabling " + plugin.getName());
            plugin.onDisable();
        }
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only the listener class's own declared methods are scanned, so handlers inherited from a
        // superclass are missed; Spigot also collects inherited public methods.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler settings = method.getAnnotation(EventHandler.class);
            if (settings != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method, settings));
            }
        }
    }

    /**
     * Runs the handlers of the event's type by priority, LOWEST to MONITOR, in registration order
     * within one priority; ignoreCancelled handlers are passed over once it is cancelled. A
     * handler's exception is logged and the next handler runs.
     */
    public void callEvent(Event event) {
        List<Handler> due = handlers.stream()
                .filter(handler -> handler.method.getParameterTypes()[0].isInstance(event))
                .sorted(Comparator.comparing(handler -> handler.settings.priority()))
                .collect(Collectors.toList());
        for (Handler handler : due) {
            if (event.isCancelled() && handler.settings.ignoreCancelled()) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                LOGGER.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName(), e.getCause());
            }
        }
    }

    private static final class Handler {
        final Listener listener;
        final Method method;
        final EventHandler settings;

        Handler(Listener listener, Method method, EventHandler settings) {
            this.listener = listener;
            this.method = method;
            this.settings = settings;
        }
    }
}
