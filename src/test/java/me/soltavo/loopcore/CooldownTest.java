/*
 * Drives the creeper command and the golden-apple, enchanted-apple and ender-pearl cooldowns
 * through the shared harness, counting time in scheduler ticks at 20 per second. Each test starts
 * with one player who holds no permissions, so a second player is joined wherever a bypass
 * permission is needed.
 */
package me.soltavo.loopcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CooldownTest extends ServerTest {
    @Test
    void creeperCommand() {
        // The refusal is the first message the player ever gets, which also shows the join
        // broadcast was cleared.
        server.dispatchCommand(player, "creeper");
        assertEquals(message("creeper.noperms"), player.getMessages().get(0));
        player.addPermission("lc.creeper");
        server.dispatchCommand(player, "creeper");
        assertEquals(message("creeper.spawned"), last(player));
        Entity creeper = world.getEntities().get(0);
        assertEquals(EntityType.CREEPER, creeper.getType());
        // assertSame expects the creeper to be given the very Location object the player holds,
        // not a copy.
        assertSame(player.getLocation(), creeper.getLocation());

        server.dispatchCommand(player, "creeper");
        // Straight after a spawn the whole cooldown is left, so the message shows the full
        // configured seconds and no second creeper appears.
        assertTrue(player.getMessages().contains(message("creeper.message") + number("creeper.cooldown") + " seconds"));
        assertEquals(1, world.getEntities().size());
        // cooldown × 20 ticks runs out the wait; a 30-second cooldown, say, is 600 ticks. After
        // that the next command spawns again.
        ticks(number("creeper.cooldown") * 20);
        server.dispatchCommand(player, "creeper");
        assertEquals(2, world.getEntities().size());

        Player admin = server.join("Alex");
        admin.addPermission("lc.creeper");
        admin.addPermission("lc.creeper.bypass");
        server.dispatchCommand(admin, "creeper");
        server.dispatchCommand(admin, "creeper");
        // With lc.creeper.bypass, two back-to-back commands both spawn, taking the count from 2 to
        // 4.
        assertEquals(4, world.getEntities().size());
    }

    @Test
    void appleCooldowns() {
        useTwice(() -> new PlayerItemConsumeEvent(player, new ItemStack(Material.GOLDEN_APPLE)), "goldapple");
        useTwice(() -> new PlayerItemConsumeEvent(player, new ItemStack(Material.ENCHANTED_GOLDEN_APPLE)), "enchantedapple");

        Player admin = server.join("Alex");
        admin.addPermission("lc.cooldown.bypass");
        call(new PlayerItemConsumeEvent(admin, new ItemStack(Material.GOLDEN_APPLE)));
        ticks(20);
        // The bypass holder eats a second apple one second after the first without being refused.
        assertFalse(call(new PlayerItemConsumeEvent(admin, new ItemStack(Material.GOLDEN_APPLE))).isCancelled());
    }

    @Test
    void appleCooldownsOnA112Server() throws Exception {
        // Restarts on a 1.12.2 server, where an enchanted apple is a GOLDEN_APPLE with data value
        // 1 rather than its own material, and still expects a separate cooldown for each kind.
        start("1.12.2");
        useTwice(() -> new PlayerItemConsumeEvent(player, new ItemStack(Material.GOLDEN_APPLE, 1, (short) 0)), "goldapple");
        useTwice(() -> new PlayerItemConsumeEvent(player, new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1)), "enchantedapple");
    }

    @Test
    void enderpearlCooldown() {
        Block ground = world.getBlockAt(0, 63, 0);
        ItemStack pearl = new ItemStack(Material.ENDER_PEARL);
        // A left click with a pearl is not refused, and it starts no cooldown, since the first
        // right click below goes through.
        assertFalse(call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, pearl, ground)).isCancelled());
        ticks(20);
        useTwice(() -> new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, pearl, ground), "enderpearl");
    }

    /**
     * The first use goes through; a second after, the next is refused with the seconds left; when
     * the cooldown ends the player is told and may use it again.
     */
    private void useTwice(Supplier<Event> use, String key) {
        int cooldown = number(key + ".cooldown");
        assertFalse(call(use.get()).isCancelled());
        ticks(20);
        assertTrue(call(use.get()).isCancelled());
        // One second in, the refusal counts down: a 10-second cooldown reads 9 seconds.
        assertEquals(message(key + ".message") + (cooldown - 1) + " seconds", last(player));
        // cooldown × 20 more ticks take the total one second past the end, so the ready notice has
        // been sent before the next use.
        ticks(cooldown * 20);
        assertEquals(message(key + ".ready"), last(player));
        assertFalse(call(use.get()).isCancelled());
    }
}
