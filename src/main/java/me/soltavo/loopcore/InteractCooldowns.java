/*
 * Puts ender pearl use on a cooldown: a right-click holding an ender pearl is cancelled with a
 * message while the player's pearl cooldown is active, and otherwise starts the cooldown held by
 * LoopCore.
 */
package me.soltavo.loopcore;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractCooldowns implements Listener {
    private final LoopCore plugin;
    public InteractCooldowns(LoopCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        int epearlCD = LoopCore.plugin.getConfig().getInt("enderpearl.cooldown");
        boolean epearlEnable = LoopCore.plugin.getConfig().getBoolean("enderpearl.enable");
        String enderpearlMessage = LoopCore.plugin.getConfig().getString("enderpearl.message");
        Player p = event.getPlayer();

        // Bypass holders skip the check and never start a cooldown.
        if (p.hasPermission("lc.cooldown.bypass")) return;

        if (epearlEnable) {
            if (event.getMaterial() == Material.ENDER_PEARL) {
                // Left clicks and physical actions are ignored; the cooldown starts on the
                // right-click itself.
                if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                    if (plugin.getEnderpearlCooldown().isPlayerInCooldown(p) && plugin.getEnderpearlCooldown().getTimeRemaining(p).intValue() < epearlCD) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', enderpearlMessage) + plugin.getEnderpearlCooldown().getTimeRemaining(p) + " seconds");
                        event.setCancelled(true);
                    } else {
                        // Also reached when the time left is not below the configured length,
                        // which restarts the cooldown.
                        plugin.getEnderpearlCooldown().addPlayerToMap(p, epearlCD);
                    }
                }
            }
        }
    }
}
