/*
 * Holds enchanted-apple cooldowns as second counts per player UUID. A repeating task started in
 * the constructor counts each entry down every 20 ticks. When an entry expires, it sends the
 * enchantedapple.ready message to that player if they are online.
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

public class EnchantedAppleCooldown {

    private final Map<UUID, Integer> playerCooldownMap = new HashMap<>();
    public EnchantedAppleCooldown(LoopCore plugin){
        // The message is read once, so a changed enchantedapple.ready text needs a new instance.
        // Its & codes are turned into colors when it is sent.
        String enchantedAppleReady = LoopCore.plugin.getConfig().getString("enchantedapple.ready");
        new BukkitRunnable() {

            @Override
            public void run() {
                // Iterating over a copy of the keys lets entries be removed and replaced inside
                // the loop without a ConcurrentModificationException.
                for(UUID uuid : new ArrayList<>(playerCooldownMap.keySet())){
                    if(playerCooldownMap.get(uuid) == 1){
                        playerCooldownMap.remove(uuid);
                        Player player;
                        if (Bukkit.getPlayer(uuid) != null) {
                            player = Bukkit.getPlayer(uuid);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', enchantedAppleReady));
                        }
                    } else {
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
