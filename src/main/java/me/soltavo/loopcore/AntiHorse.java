/*
 * Cancels a player's attempt to mount a horse when glitch.horse.enable is on, and sends the
 * configured message with & colour codes translated; holders of lc.horse.bypass are let through.
 */
package me.soltavo.loopcore;

import org.bukkit.ChatColor;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.spigotmc.event.entity.EntityMountEvent;

public class AntiHorse implements Listener {
    private final LoopCore plugin;
    public AntiHorse(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void AntiHorseGlitch(EntityMountEvent event) {
        // Both settings are read from the plugin's config on every mount event, so a changed
        // in-memory config applies at once.
        boolean enable = LoopCore.plugin.getConfig().getBoolean("glitch.horse.enable");
        String nohorse = LoopCore.plugin.getConfig().getString("glitch.horse.message");
        if (enable) {
            if (event.getEntity().hasPermission("lc.horse.bypass")) return;
            if (event.getEntity() instanceof Player) {
                if (event.getMount() instanceof Horse) {
                    event.getEntity().sendMessage(ChatColor.translateAlternateColorCodes('&', nohorse));
                    event.setCancelled(true);
                }
            }
        }
    }
}
