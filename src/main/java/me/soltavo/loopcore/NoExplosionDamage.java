/*
 * Cancels damage to players whose cause is an entity or block explosion, as long as the
 * anti-explosion-damage config flag is true. The flag is read on every damage event, so a reloaded
 * config applies from the next hit.
 */
package me.soltavo.loopcore;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class NoExplosionDamage implements Listener {
	private final LoopCore plugin;

	public NoExplosionDamage(LoopCore plugin){
		this.plugin =plugin;
	}
	
	@EventHandler
	public void onExplosionDamage(EntityDamageEvent event) {
		boolean enable = LoopCore.plugin.getConfig().getBoolean("anti-explosion-damage");
		if (enable){
			if (event.getEntity() instanceof Player ) {
				if (isExplosion(event.getCause())) {
					event.setCancelled(true);
				}
			}
		}
	}
	private boolean isExplosion(DamageCause cause) {
		return cause.equals(DamageCause.ENTITY_EXPLOSION) || cause.equals(DamageCause.BLOCK_EXPLOSION);
	}

}
