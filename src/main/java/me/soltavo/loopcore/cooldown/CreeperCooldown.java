/*
 * Tracks per-player countdowns in seconds, keyed by UUID. A task started in the constructor runs
 * every 20 ticks from the first tick, lowers each count by one, and drops the entry when it
 * reaches 1. Callers add players with addPlayerToMap and query them with the other two methods.
 */
package me.soltavo.loopcore.cooldown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.soltavo.loopcore.LoopCore;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CreeperCooldown {

	private final Map<UUID, Integer> playerCooldownMap = new HashMap<>();
	public CreeperCooldown(LoopCore plugin){

		new BukkitRunnable() {

			@Override
			public void run() {
				for(UUID uuid : new ArrayList<>(playerCooldownMap.keySet())){
					if(playerCooldownMap.get(uuid) == 1){
						playerCooldownMap.remove(uuid);
					}else{
						playerCooldownMap.put(uuid, playerCooldownMap.get(uuid)-1);
					}
				}
			}
		}.runTaskTimer(plugin, 0L , 20L);

	}

	public Integer getTimeRemaining(Player p){
		if(!isPlayerInCooldown(p)){
			return 0;
		}
		return playerCooldownMap.get(p.getUniqueId());
	}

	public void addPlayerToMap(Player p, Integer time){
		playerCooldownMap.put(p.getUniqueId(), time);
	}

	public boolean isPlayerInCooldown(Player p){
		return playerCooldownMap.containsKey(p.getUniqueId());
	}

}
