// Stand-in for the Spigot API's BukkitScheduler: runs tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    /** Runs the task once, delay ticks from now. */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
    }

    /** Runs the task delay ticks from now, then every period ticks; a delay of 0 means the next tick. */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + delay, period));
    }

    /** One server tick: runs the tasks that are due. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.nextRun > currentTick) continue;
            // Period 0 runs once here; Spigot repeats it every tick.
            if (task.period > 0) {
                task.nextRun = currentTick + task.period;
            } else {
                tasks.remove(task);
            }
            task.runnable.run();
        }
    }

    private static final class Task {
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }
}
