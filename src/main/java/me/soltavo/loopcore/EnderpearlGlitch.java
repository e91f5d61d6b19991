/*
 * Cancels an ender-pearl teleport whose landing spot has a non-air block at the feet or at the
 * head, and tells the player why. The flag and the message are read from the plugin config on
 * every teleport, and teleports with any other cause pass through.
 */
package me.soltavo.loopcore;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Cancels ender pearl teleports that would put the player's feet or head inside a block.
 */
public class EnderpearlGlitch implements Listener {
    private final LoopCore plugin;
    public EnderpearlGlitch(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onPearl(PlayerTeleportEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("glitch.enderpearl.enable");
        String message = LoopCore.plugin.getConfig().getString("glitch.enderpearl.message");
        if (enable && event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
            // The destination is floored to a block, so a landing at 20.5, 64, 20.5 checks block
            // 20, 64, 20 and the head block 20, 65, 20 above it.
            Block feet = event.getTo().getBlock();
            // Any type other than AIR refuses the landing, so water or a torch counts as much as
            // stone.
            if (feet.getType() != Material.AIR || feet.getRelative(BlockFace.UP).getType() != Material.AIR) {
                event.setCancelled(true);
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
            }
        }
    }
}
