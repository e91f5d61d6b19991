/*
 * Keeps water, ice and lava away from spawners by scanning a cube of blocks around the block in
 * question. Using a water bucket or ice on a block near a spawner is cancelled, placing a spawner
 * turns nearby fluid to air, and fluid flowing near a spawner is stopped. All three handlers use
 * the radius and enable values read once at construction, and they overwrite shared scratch fields
 * on each call.
 */
package me.soltavo.loopcore;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class AntiSpawnerFluids implements Listener {
    private final LoopCore plugin;
    public AntiSpawnerFluids(LoopCore plugin) { this.plugin = plugin; }
    /**
     * Read in field initializers, which need LoopCore.plugin to be set before construction; later
     * config changes are not seen by this listener.
     */
    int radius = LoopCore.plugin.getConfig().getInt("anti-spawner-guard.radius");
    boolean enable = LoopCore.plugin.getConfig().getBoolean("anti-spawner-guard.enable");
    Block block, b;
    World world;
    int blockx, blocky, blockz;


    /**
     * HIGHEST priority with ignoreCancelled means this runs after lower-priority listeners, and
     * not at all once one of them has cancelled the event.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onWaterBucket(PlayerInteractEvent e) {
        block = e.getClickedBlock();
        assert block != null;
        world = block.getWorld();
        if (enable) {
            if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
                return;
            if (e.getMaterial() == Material.WATER_BUCKET || e.getMaterial() == Material.ICE) {
                blockx = block.getX();
                blocky = block.getY();
                blockz = block.getZ();
                // Scans a cube of side 2 * radius + 1 centred on the clicked block, e.g. radius 2
                // gives 5 x 5 x 5 = 125 blocks; one spawner anywhere in it cancels the use.
                for (int fx = -radius; fx <= radius; fx++) {
                    for (int fy = -radius; fy <= radius; fy++) {
                        for (int fz = -radius; fz <= radius; fz++) {
                            b = world.getBlockAt(blockx + fx, blocky + fy, blockz + fz);
                            if (b.getType().equals(Material.SPAWNER))
                                e.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onSpawnerPlace(BlockPlaceEvent e) {
        block = e.getBlock();
        world = block.getWorld();
        Material lava, water;
        // STATIONARY_LAVA and STATIONARY_WATER exist only on older Material enums; valueOf throws
        // otherwise, so they fall back to LAVA and WATER.
        try{
            lava = Material.valueOf("STATIONARY_LAVA");
        } catch(IllegalArgumentException ex) {
            lava = Material.LAVA;
        }
        try{
            water = Material.valueOf("STATIONARY_WATER");
        } catch(IllegalArgumentException ex) {
            water = Material.WATER;
        }
        if (enable) {
            if(e.getBlockPlaced().getType().equals(Material.SPAWNER) && block.getType().equals(Material.SPAWNER)) {
                blockx = block.getX();
                blocky = block.getY();
                blockz = block.getZ();
                for (int fx = -radius; fx <= radius; fx++) {
                    for (int fy = -radius; fy <= radius; fy++) {
                        for (int fz = -radius; fz <= radius; fz++) {
                            b = world.getBlockAt(blockx + fx, blocky + fy, blockz + fz);
                            // On enums with STATIONARY_ constants, lava matches only
                            // STATIONARY_LAVA while water matches both STATIONARY_WATER and WATER;
                            // on newer enums the checks reduce to LAVA and WATER.
                            if(b.getType().equals(lava) || b.getType().equals(water) || b.getType().equals(Material.WATER)) {
                                b.setType(Material.AIR);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * When enabled, flows are blocked whenever a spawner lies within radius + 1 of the source.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onFlow(BlockFromToEvent e) {
        if (!enable) return;
        block = e.getBlock();
        world = block.getWorld();
        blockx = block.getX();
        blocky = block.getY();
        blockz = block.getZ();
        // The cube reaches one block past radius because fluid moves into a block next to the
        // source, so a spawner within radius of that target is still within radius + 1 of the
        // source; radius 2 scans 7 x 7 x 7 = 343 blocks per flow.
        for (int fromX = -(radius + 1); fromX <= radius + 1; fromX++) {
            for (int fromY = -(radius + 1); fromY <= radius + 1; fromY++) {
                for (int fromZ = -(radius + 1); fromZ <= radius + 1; fromZ++) {
                    b = world.getBlockAt(blockx + fromX, blocky + fromY, blockz + fromZ);
                    if (b.getType().equals(Material.SPAWNER))
                        e.setCancelled(true);
                }
            }
        }
    }
}
