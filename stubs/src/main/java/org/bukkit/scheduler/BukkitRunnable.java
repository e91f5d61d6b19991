// Stand-in for the Spigot API's BukkitRunnable: a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Lacks Spigot's already-scheduled check, which throws.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        Bukkit.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
    }
}
