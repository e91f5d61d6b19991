/*
 * When a sand, red sand or gravel item spawns inside a block whose type name appears in the
 * sandstack-fix.blocks list, the spawn is cancelled and that material is set as a block one above
 * the item's block position. The enable flag is checked on each event, but the block list is read
 * only once, in the constructor, so list changes need a new instance.
 */
package me.soltavo.loopcore;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;

public class SandStackFix implements Listener {
	private final LoopCore plugin;
	private List<String> materials = new ArrayList<>();
	public SandStackFix(LoopCore plugin) {
		this.plugin =plugin;
		materials = LoopCore.plugin.getConfig().getStringList("sandstack-fix.blocks");
	}
	
	@EventHandler
	public void onSandStack(ItemSpawnEvent e) {
		boolean enable = LoopCore.plugin.getConfig().getBoolean("sandstack-fix.enable");
		if (enable){
			Block block = e.getEntity().getLocation().getBlock().getRelative(BlockFace.SELF);
			if (materials.contains(block.getType().toString()) && (e.getEntity().getItemStack().getType() == Material.SAND || e.getEntity().getItemStack().getType() == Material.RED_SAND || e.getEntity().getItemStack().getType() == Material.GRAVEL)) {
				Location loc = e.getEntity().getLocation();
				e.getEntity().getWorld().getBlockAt(loc.getBlockX(), loc.getBlockY() + 1, loc.getBlockZ()).setType(e.getEntity().getItemStack().getType());
				e.setCancelled(true);
			}
		}
	}
}
