/*
 * When irongolem-kill is set, every iron golem that spawns is left with 1 health and set on fire.
 */
package me.soltavo.loopcore;

import org.bukkit.entity.IronGolem;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class GolemOnFire implements Listener {
    private final LoopCore plugin;

    public GolemOnFire(LoopCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onIrongolemSpawn(EntitySpawnEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("irongolem-kill");
        if (enable) {
            if (event.getEntity() instanceof IronGolem) {
                ((IronGolem) event.getEntity()).setHealth(1.0);
                // 1000 ticks is 50 seconds at 20 ticks per second, so at 1 health the golem dies
                // unless the fire goes out.
                event.getEntity().setFireTicks(1000);
            }
        }
    }
}
