/*
 * Cancels an ender-pearl teleport whose destination lies outside that world's border, and sends
 * the configured message; teleports with any other cause, or with the feature off, are left alone.
 */
package me.soltavo.loopcore;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Cancels ender pearl teleports to a place outside the world border.
 */
public class EnderpearlWorldBorder implements Listener {
    private final LoopCore plugin;
    public EnderpearlWorldBorder(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onPearl(PlayerTeleportEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("worldborder.enderpearl.enable");
        String message = LoopCore.plugin.getConfig().getString("worldborder.enderpearl.message");
        Location to = event.getTo();
        // Only the destination point is tested, against its own world's border; where the player
        // starts from plays no part.
        if (enable && event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL && !to.getWorld().getWorldBorder().isInside(to)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
}
