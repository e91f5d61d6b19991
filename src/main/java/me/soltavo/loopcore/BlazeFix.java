/*
 * Cancels drowning damage to blazes when waterproof.blaze is set; all other damage and entities
 * are left alone.
 */
package me.soltavo.loopcore;

import org.bukkit.entity.Blaze;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class BlazeFix implements Listener {
    private final LoopCore plugin;
    public BlazeFix(LoopCore plugin) { this.plugin = plugin; }
    /**
     * Read once when the listener is built, so it needs LoopCore.plugin set first.
     */
    boolean waterproof = LoopCore.plugin.getConfig().getBoolean("waterproof.blaze");


    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Blaze) {
            if (waterproof) {
                if (event.getCause().equals(EntityDamageEvent.DamageCause.DROWNING)) {
                    event.setCancelled(true);
                }
            }
        }
    }
}
