/*
 * Stops liquid from flowing into any block whose Material name is in a fixed list of redstone
 * components, while waterproof.redstone is true. The flag is read on every flow event.
 */
package me.soltavo.loopcore;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class WaterRedstone implements Listener {

	private final LoopCore plugin;
	/**
	 * Both old and new names of the placed blocks are listed so one list matches across server
	 * versions.
	 */
	private final List<String> items = new ArrayList<>();
	public WaterRedstone(LoopCore plugin){
		this.plugin = plugin;
		items.add("DIODE");
		items.add("REPEATER");
		items.add("REDSTONE");
		items.add("REDSTONE_WIRE");
		items.add("COMPARATOR");
		items.add("REDSTONE_TORCH");
		items.add("REDSTONE_TORCH_ON");
		items.add("DIODE_BLOCK_OFF");
		items.add("DIODE_BLOCK_ON");
		items.add("REDSTONE_COMPARATOR_OFF");
		items.add("REDSTONE_COMPARATOR_ON");
		items.add("REDSTONE_TORCH_OFF");
		items.add("REDSTONE_WALL_TORCH");
	}

	@EventHandler(ignoreCancelled = true,  priority = EventPriority.HIGHEST)
	public void onWaterFlow(BlockFromToEvent event) {
		boolean enable = LoopCore.plugin.getConfig().getBoolean("waterproof.redstone");
		if (enable) {
			// Because ignoreCancelled skips events that are already cancelled, writing false here
			// for unlisted blocks leaves the flows that reach this handler as they were.
			event.setCancelled(items.contains(event.getToBlock().getType().toString()));
		}
	}
}
