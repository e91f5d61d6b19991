/*
 * Cancels any block placement whose block lies outside its world's border and sends the placing
 * player the configured message. The check is skipped only when the feature is off.
 */
package me.soltavo.loopcore;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Cancels blocks placed outside the world border, as a schematic printer can place them.
 */
public class SchematicGlitch implements Listener {
    private final LoopCore plugin;
    public SchematicGlitch(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("glitch.schematic.enable");
        String message = LoopCore.plugin.getConfig().getString("glitch.schematic.message");
        Block block = event.getBlock();
        // There is no permission bypass here, so every player is held to the border.
        if (enable && !block.getWorld().getWorldBorder().isInside(block.getLocation())) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
}
