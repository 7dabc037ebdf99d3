// Stand-in for the Bukkit/Paper 1.21 server API (see README): only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask timer = new BukkitTask(task, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(timer);
        return timer;
    }

    /** Lets ticks pass; each timer task runs on the ticks it is due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (BukkitTask timer : new ArrayList<>(tasks)) {
                if (timer.nextTick == currentTick) {
                    timer.task.run();
                    timer.nextTick += timer.period;
                }
            }
        }
    }
}
