// Stand-in for the Spigot API's Bukkit: static access to the running stand-in server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, resetting never throws.
     */
    static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static String getVersion() {
        return server.getVersion();
    }

    public static Player getPlayer(UUID id) {
        return server.getPlayer(id);
    }
}
