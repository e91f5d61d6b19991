/*
 * Enforces separate cooldowns on eating golden and enchanted golden apples. Each consume reads the
 * settings, lets lc.cooldown.bypass holders through, then picks how to recognise the apples from
 * the server version text. A player still under a cooldown has the eat cancelled and is told the
 * time left; otherwise the matching cooldown object held by LoopCore is restarted with the
 * configured length.
 */
package me.soltavo.loopcore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class ConsumeCooldowns implements Listener {
    private final LoopCore plugin;
    public ConsumeCooldowns(LoopCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerConsume(PlayerItemConsumeEvent event) {
        // Settings are read from the in-memory config on every consume, so changes apply to the
        // next one.
        int gappleCD = LoopCore.plugin.getConfig().getInt("enchantedapple.cooldown");
        boolean gappleEnable = LoopCore.plugin.getConfig().getBoolean("enchantedapple.enable");
        String godappleMessage = LoopCore.plugin.getConfig().getString("enchantedapple.message");
        int appleCD = LoopCore.plugin.getConfig().getInt("goldapple.cooldown");
        boolean appleEnable = LoopCore.plugin.getConfig().getBoolean("goldapple.enable");
        String goldAppleMessage = LoopCore.plugin.getConfig().getString("goldapple.message");
        Player p = event.getPlayer();
        if (p.hasPermission("lc.cooldown.bypass")) return;
        //Lets check (probably) our server version first!
        boolean oldVersion = Bukkit.getVersion().contains("1.12")
                || Bukkit.getVersion().contains("1.11")
                || Bukkit.getVersion().contains("1.10")
                || Bukkit.getVersion().contains("1.9")
                || Bukkit.getVersion().contains("1.8")
                || Bukkit.getVersion().contains("1.7");
        // The version test is a substring search of the whole version text, so a match anywhere in
        // it selects the older branch.
        if (oldVersion) {
            //We are on an old version
            if (gappleEnable) {
                if (event.getItem().getType() == Material.GOLDEN_APPLE) {
                    // On these versions both apples are GOLDEN_APPLE and only the durability (data
                    // value) tells them apart: 1 for enchanted, 0 for regular.
                    if (event.getItem().getDurability() == 1) {
                        //Enchanted golden apple
                        if (plugin.getGodAppleCooldown().isPlayerInCooldown(p) && plugin.getGodAppleCooldown().getTimeRemaining(p).intValue() < gappleCD) {
                            // The remaining time is appended after the translated message, then
                            // the word seconds.
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', godappleMessage) + plugin.getGodAppleCooldown().getTimeRemaining(p) + " seconds");
                            event.setCancelled(true);
                        } else {
                            // Also reached when the time left is not below the configured length,
                            // e.g. after the cooldown is cut from 60 to 30 while 45 remain: the
                            // eat goes ahead and the timer restarts at 30.
                            plugin.getGodAppleCooldown().addPlayerToMap(p, gappleCD);
                        }
                    }
                }
            }
            if (appleEnable) {
                if (event.getItem().getType() == Material.GOLDEN_APPLE) {
                    if (event.getItem().getDurability() == 0) {
                        //Regular golden apple
                        if (plugin.getGoldAppleCooldown().isPlayerInCooldown(p) && plugin.getGoldAppleCooldown().getTimeRemaining(p).intValue() < appleCD) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', goldAppleMessage) + plugin.getGoldAppleCooldown().getTimeRemaining(p) + " seconds");
                            event.setCancelled(true);
                        } else {
                            plugin.getGoldAppleCooldown().addPlayerToMap(p, appleCD);
                        }
                    }
                }
            }
        } else {
            //We are on a new/latest version
            if (gappleEnable) {
                // Newer enums give the enchanted apple its own material; comparing the enum name
                // avoids referencing a constant that older Material enums lack.
                if (event.getItem().getType().name().equalsIgnoreCase("ENCHANTED_GOLDEN_APPLE")) {
                    //Enchanted golden apple
                    if (plugin.getGodAppleCooldown().isPlayerInCooldown(p) && plugin.getGodAppleCooldown().getTimeRemaining(p).intValue() < gappleCD) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', godappleMessage) + plugin.getGodAppleCooldown().getTimeRemaining(p) + " seconds");
                        event.setCancelled(true);
                    } else {
                        plugin.getGodAppleCooldown().addPlayerToMap(p, gappleCD);
                    }
                }
            }
            if (appleEnable) {
                // Here GOLDEN_APPLE names only the regular apple, so at most one of the two checks
                // matches an item.
                if (event.getItem().getType().name().equalsIgnoreCase("GOLDEN_APPLE")) {
                    //Regular golden apple
                    if (plugin.getGoldAppleCooldown().isPlayerInCooldown(p) && plugin.getGoldAppleCooldown().getTimeRemaining(p).intValue() < appleCD) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', goldAppleMessage) + plugin.getGoldAppleCooldown().getTimeRemaining(p) + " seconds");
                        event.setCancelled(true);
                    } else {
                        plugin.getGoldAppleCooldown().addPlayerToMap(p, appleCD);
                    }
                }
            }
        }
    }
}
