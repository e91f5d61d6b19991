/*
 * When glitch.creeper.enable is on, removes a creeper that takes drowning or suffocation damage.
 */
package me.soltavo.loopcore;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class CreeperGlitch implements Listener {
    private final LoopCore plugin;
    public CreeperGlitch(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onCreeperDrown(EntityDamageEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("glitch.creeper.enable");

        if (enable) {
            if (event.getEntity().getType().equals(EntityType.CREEPER)) {
                if ((event.getCause().equals(EntityDamageEvent.DamageCause.DROWNING)) || event.getCause().equals(EntityDamageEvent.DamageCause.SUFFOCATION)) {
                    // The damage event is left uncancelled; the creeper is removed outright, which
                    // is not a death, so it yields no death drops.
                    event.getEntity().remove();
                }
            }
        }
    }
}
