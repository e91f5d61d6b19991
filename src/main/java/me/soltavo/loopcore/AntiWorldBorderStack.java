package me.soltavo.loopcore;

import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;

/**
 * Stops falling blocks such as sand and gravel from landing outside the world border, and removes
 * them.
 */
public class AntiWorldBorderStack implements Listener {
    private final LoopCore plugin;
    public AntiWorldBorderStack(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onLand(EntityChangeBlockEvent event) {
        // Read on each event rather than once, so a changed config is seen by the next landing.
        boolean enable = LoopCore.plugin.getConfig().getBoolean("worldborder.stack");
        Block block = event.getBlock();
        // Only falling block entities count, and it is the block they would change that is tested,
        // not the entity's own position.
        if (enable && event.getEntity() instanceof FallingBlock && !block.getWorld().getWorldBorder().isInside(block.getLocation())) {
            event.setCancelled(true);
            // Removed as well as cancelled; the border test expects the entity to be gone from the
            // world.
            event.getEntity().remove();
        }
    }
}
