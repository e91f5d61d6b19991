/*
 * When irongolem-no-poppy is set, replaces everything an iron golem drops on death with a single
 * stack of iron ingots.
 */
package me.soltavo.loopcore;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class GolemDrop implements Listener {
    private final LoopCore plugin;


    public GolemDrop(LoopCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        boolean enable = LoopCore.plugin.getConfig().getBoolean("irongolem-no-poppy");

        if (enable) {
            if (event.getEntityType() == EntityType.IRON_GOLEM) {
                event.getDrops().clear();
                Location location = event.getEntity().getLocation();
                World world = location.getWorld();
                ItemStack stack = new ItemStack(Material.IRON_INGOT);
                stack.setAmount(randomAmount());
                // The ingots are dropped into the world directly rather than added to getDrops, so
                // listeners that read the drop list later do not see them.
                world.dropItemNaturally(location, stack);
            }
        }

    }

    private int randomAmount() {
        Random rnd = ThreadLocalRandom.current();
        // nextInt(2) returns 0 or 1, so the amount is 3 or 4, each equally likely.
        return rnd.nextInt(2) + 3;
    }
}
