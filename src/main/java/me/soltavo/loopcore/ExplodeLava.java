/*
 * On each explosion, when enabled, scans a cube of blocks centred on the explosion's block and
 * turns every block of the lava type into air. The lava type is chosen again for each event, so
 * the same code runs on servers with either enum.
 */
package me.soltavo.loopcore;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Turns the lava within explode-lava.radius of an explosion into air.
 */
public class ExplodeLava implements Listener {
    private final LoopCore plugin;
    public ExplodeLava(LoopCore plugin) { this.plugin = plugin; }


    @EventHandler
    public void onExplode(EntityExplodeEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("explode-lava.enable");
        int radius = LoopCore.plugin.getConfig().getInt("explode-lava.radius");
        if (enable) {
            Material lava;
            // STATIONARY_LAVA exists only on older Material enums; elsewhere it is LAVA.
            try {
                lava = Material.valueOf("STATIONARY_LAVA");
            } catch (IllegalArgumentException ex) {
                lava = Material.LAVA;
            }
            Location location = event.getLocation();
            World world = location.getWorld();
            // The range is a cube, not a sphere: radius 2 visits 5 × 5 × 5 = 125 blocks, corners
            // included; radius 0 checks only the explosion's own block, and a negative radius
            // checks none.
            for (int fx = -radius; fx <= radius; fx++) {
                for (int fy = -radius; fy <= radius; fy++) {
                    for (int fz = -radius; fz <= radius; fz++) {
                        Block b = world.getBlockAt(location.getBlockX() + fx, location.getBlockY() + fy, location.getBlockZ() + fz);
                        // Only the chosen type matches, so where STATIONARY_LAVA exists, plain
                        // LAVA blocks are left as they are.
                        if (b.getType().equals(lava))
                            b.setType(Material.AIR);
                    }
                }
            }
        }
    }
}
