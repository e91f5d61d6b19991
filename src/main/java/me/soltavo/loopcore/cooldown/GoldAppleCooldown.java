/*
 * Keeps golden apple cooldowns as remaining seconds per player UUID. The constructor starts a
 * 20-tick repeating task that decrements entries and removes any at 1, messaging the player with
 * goldapple.ready when they are online.
 */
package me.soltavo.loopcore.cooldown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.soltavo.loopcore.LoopCore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GoldAppleCooldown {

	private final Map<UUID, Integer> playerCooldownMap = new HashMap<>();
	public GoldAppleCooldown(LoopCore plugin){
		String goldAppleReady = LoopCore.plugin.getConfig().getString("goldapple.ready");
		new BukkitRunnable() {

			@Override
			public void run() {
				for(UUID uuid : new ArrayList<>(playerCooldownMap.keySet())){
					if(playerCooldownMap.get(uuid) == 1){
						playerCooldownMap.remove(uuid);
						Player player;
						// Offline players lose the entry without a message, since getPlayer
						// returns null for them.
						if (Bukkit.getPlayer(uuid) != null) {
							player = Bukkit.getPlayer(uuid);
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', goldAppleReady));
						}
					} else {
						playerCooldownMap.put(uuid, playerCooldownMap.get(uuid)-1);
					}
				}
			}
		}.runTaskTimer(plugin, 0L , 20L);

	}

	/**
	 * Returns 0 for players with no entry, so 0 and absence look the same to callers.
	 */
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
