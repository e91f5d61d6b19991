/*
 * Makes sponges act on liquids within a configurable cube. Placing a sponge turns lava and water
 * in the cube to air, and water-bucket or ice use and liquid flow near a sponge are cancelled. All
 * three handlers scan a cube of blocks around a point and write into the same instance fields,
 * which hold values only for the current call. enable and radius are fixed when the listener is
 * created.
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

public class SpongeFix implements Listener {
	private final LoopCore plugin;
	public SpongeFix(LoopCore plugin) {
		this.plugin =plugin;
	}
	/**
	 * Field initializers run before the constructor body, so LoopCore.plugin must already be set
	 * when this listener is built, and later config changes do not reach this instance.
	 */
	boolean enable = LoopCore.plugin.getConfig().getBoolean("sponge-fix.enable");
	int radius = LoopCore.plugin.getConfig().getInt("sponge-fix.radius");
	Block block;
	Block b;
	World world;
	int blockx, blocky, blockz;
	@SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled = true,  priority = EventPriority.HIGHEST)
	public void onWaterBucket(PlayerInteractEvent e){
		block = e.getClickedBlock();
		assert block != null;
		world = block.getWorld();
		if (enable &&e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && (e.getMaterial() == Material.WATER_BUCKET || e.getMaterial() == Material.ICE)){
			blockx = block.getX();
			blocky = block.getY();
			blockz = block.getZ();
			// Scans every offset from -radius to radius on each axis. Radius 2 gives 5×5×5 = 125
			// blocks around the clicked block, and one sponge among them cancels the use.
			for (int fx = -radius; fx <= radius; fx++){
				for (int fy = -radius; fy <= radius; fy++){
					for (int fz = -radius; fz <= radius; fz++){
						b = world.getBlockAt(blockx + fx, blocky + fy, blockz + fz);
						if (b.getType().equals(Material.SPONGE)){
							e.setCancelled(true);
						}
					}
				}
			}
		}

	}
	@SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled = true,  priority = EventPriority.HIGHEST)
	public void onSpongePlace(BlockPlaceEvent e) {
		 block = e.getBlock();
		 world = block.getWorld();
		 Material lava, water;
		 // Older servers have STATIONARY_LAVA and STATIONARY_WATER; where a constant is missing,
		 // valueOf throws and plain LAVA or WATER is used.
		 try {
			 lava = Material.valueOf("STATIONARY_LAVA");
		 }catch(IllegalArgumentException ex) {
			lava = Material.LAVA;
		 }
		 try {
			 water = Material.valueOf("STATIONARY_WATER");
		 }catch(IllegalArgumentException ex) {
			water = Material.WATER;
		 }
		 // Both the placed block and the event's block must be sponge before anything is cleared.
		 if (enable && e.getBlockPlaced().getType().equals(Material.SPONGE) && block.getType().equals(Material.SPONGE)){
			 blockx = block.getX();
			 blocky = block.getY();
			 blockz = block.getZ();
			 for (int fx = -radius; fx <= radius; fx++){
				 for (int fy = -radius; fy <= radius; fy++){
					 for (int fz = -radius; fz <= radius; fz++){
						 b = world.getBlockAt(blockx + fx, blocky + fy, blockz + fz);
						 // Material.WATER is tested on its own because water may have resolved to
						 // STATIONARY_WATER, so on older servers both flowing and still water are
						 // cleared.
						 if (b.getType().equals(lava) || b.getType().equals(water) || b.getType().equals(Material.WATER)){
							 b.setType(Material.AIR);
						 }
					 }
				 }
			 }
		 }
	}
	@EventHandler(ignoreCancelled = true,  priority = EventPriority.HIGHEST)
	public void onFlow(BlockFromToEvent e){
		if (!enable) return;
		block = e.getBlock();
		world = block.getWorld();
		blockx = block.getX();
		blocky = block.getY();
		blockz = block.getZ();
		// This scan reaches one block past radius. For example, radius 2 checks offsets -3 to 3,
		// which is 7³ = 343 blocks around the flow's source block.
		for (int fromX = -(radius + 1); fromX <= radius + 1; fromX++){
			for (int fromY = -(radius + 1); fromY <= radius + 1; fromY++){
				for (int fromZ = -(radius + 1); fromZ <= radius + 1; fromZ++){
					b = world.getBlockAt(blockx + fromX, blocky + fromY, blockz + fromZ);
					if (b.getType().equals(Material.SPONGE)){
						e.setCancelled(true);
					}
				}
			}
		}

	}
}
