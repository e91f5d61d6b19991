package me.soltavo.loopcore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

/**
 * After a potion is drunk, deletes the empty glass bottle it leaves.
 */
public class BottleRecycle implements Listener {
    private final LoopCore plugin;
    public BottleRecycle(LoopCore plugin) { this.plugin = plugin; }

    @EventHandler
    public void onConsume(PlayerItemConsumeEvent e) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("bottle-recycle.enable");
        String message = LoopCore.plugin.getConfig().getString("bottle-recycle.message");
        String error = LoopCore.plugin.getConfig().getString("bottle-recycle.error-message");
        Player player = e.getPlayer();

        if (enable) {
            if (e.getItem().getType().name().equalsIgnoreCase("POTION")) {
                // A potion in the main hand is the one drunk; else the off hand drank.
                boolean mainHand = player.getInventory().getItemInMainHand().getType().name().equalsIgnoreCase("POTION");
                // Delayed one tick because the empty bottle only reaches the hand after the
                // consume event finishes.
                Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                    // The main hand is checked when it drank; the off hand when it did not or
                    // holds no bottle, and otherwise the error message is sent.
                    if (mainHand && player.getInventory().getItemInMainHand().getType().name().equalsIgnoreCase("GLASS_BOTTLE")) {
                        player.getInventory().setItemInMainHand(null);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                    } else {
                        if (player.getInventory().getItemInOffHand().getType().name().equalsIgnoreCase("GLASS_BOTTLE")) {
                            player.getInventory().setItemInOffHand(null);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                        } else player.sendMessage(ChatColor.translateAlternateColorCodes('&', error));
                    }
                }, 1);
                // Runs at once, before the delayed task, so it does not reflect the removed
                // bottle.
                player.updateInventory();
            }
        }
    }
}
