/*
 * Suppresses the join and quit broadcasts, each controlled by its own config flag read on every
 * event.
 */
package me.soltavo.loopcore;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class HideLoginLogout implements Listener {
    private final LoopCore plugin;
    public HideLoginLogout(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onPlayerLogIn(PlayerJoinEvent e) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("hide-login");
        // A null message means the server broadcasts no join line; the quit handler does the same
        // for leaving.
        if (enable)
            e.setJoinMessage(null);
    }

    @EventHandler
    public void onPlayerLogOut(PlayerQuitEvent e) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("hide-logout");
        if (enable)
            e.setQuitMessage(null);
    }
}
