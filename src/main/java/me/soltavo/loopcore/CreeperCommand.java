/*
 * Runs the creeper command: a player holding lc.creeper who is not on the creeper cooldown gets a
 * creeper spawned at their own location and a confirmation, then is put on cooldown unless they
 * hold lc.creeper.bypass. Each refusal sends its own message.
 */
package me.soltavo.loopcore;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CreeperCommand implements CommandExecutor {
    LoopCore plugin;

    public CreeperCommand(LoopCore plugin) {
        this.plugin = plugin;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Config is read on every run of the command.
        int cdtime =  LoopCore.plugin.getConfig().getInt("creeper.cooldown");
        String cooldown_message = LoopCore.plugin.getConfig().getString("creeper.message");
        String creeper_spawned = LoopCore.plugin.getConfig().getString("creeper.spawned");
        String no_perms = LoopCore.plugin.getConfig().getString("creeper.noperms");
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("lc.creeper")) {
                // Any active cooldown refuses the command, unlike the apple and pearl checks,
                // which also compare the time left with the configured length.
                if(!plugin.getCreeperCooldown().isPlayerInCooldown(p)) {
                    Location loc = p.getLocation();
                    p.getWorld().spawnEntity(loc, EntityType.CREEPER);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', creeper_spawned));
                    // Players with the bypass permission get no cooldown
                    if(!p.hasPermission("lc.creeper.bypass"))
                        plugin.getCreeperCooldown().addPlayerToMap(p,cdtime);
                    // Returns true here and on every refusal, which sends its own message; a
                    // false would make Bukkit add the command's usage text.
                    return true;
                } else {
                    // The time left is appended after the message, then the word seconds.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', cooldown_message) + plugin.getCreeperCooldown().getTimeRemaining(p) + " seconds");
                }
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', no_perms));
            }
        } else {
            // Senders that are not players, such as the console, are refused since the spawn needs
            // a player's location.
            sender.sendMessage("Only players may execute this command!");
        }
        return true;
    }
}
