/*
 * When item-explosion is set, cancels damage from block and entity explosions to dropped items, so
 * they survive blasts.
 */
package me.soltavo.loopcore;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class ItemExplosion implements Listener {
	private final LoopCore plugin;
	/**
	 * Filled in the constructor with the two explosion causes; isDamageCause tests membership.
	 */
	private List<EntityDamageEvent.DamageCause> causes = new ArrayList<>();

	public ItemExplosion(LoopCore plugin) {
		this.plugin = plugin;
		causes.add(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION);
		causes.add(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION);
	}
	
	@EventHandler
	public void onItemExplosion(EntityDamageEvent e) {
		boolean enable = LoopCore.plugin.getConfig().getBoolean("item-explosion");

		if (enable) {
			// Events already cancelled by an earlier listener are left alone.
			if (!e.isCancelled()) {
				if (e.getEntity() instanceof Item) {
					if (isDamageCause(e.getCause())) {
						e.setCancelled(true);
					}
				}
			}
		}
	}
	
	private boolean isDamageCause(EntityDamageEvent.DamageCause cause) {
		return causes.contains(cause);
	}
}
