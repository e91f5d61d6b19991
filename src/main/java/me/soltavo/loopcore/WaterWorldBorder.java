/*
 * Cancels fluid spreading from one block to another when the target block lies outside its world's
 * border, so fluid can reach the edge but not cross it.
 */
package me.soltavo.loopcore;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

/**
 * Stops fluids flowing into blocks outside the world border.
 */
public class WaterWorldBorder implements Listener {
    private final LoopCore plugin;
    public WaterWorldBorder(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onFlow(BlockFromToEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("worldborder.water");
        Block to = event.getToBlock();
        // Only the target block is tested, never the block the fluid comes from.
        if (enable && !to.getWorld().getWorldBorder().isInside(to.getLocation())) {
            event.setCancelled(true);
        }
    }
}
