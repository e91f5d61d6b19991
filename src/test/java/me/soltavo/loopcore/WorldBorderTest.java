/*
 * Shrinks the border after the shared start and checks the four border features: pearl teleports,
 * fluid flow, falling blocks and block placement, each just outside and just inside.
 */
package me.soltavo.loopcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The border is 100 blocks wide around 0,0: x 40 lies inside, x 60 outside.
 */
class WorldBorderTest extends ServerTest {
    @BeforeEach
    void narrowBorder() {
        // JUnit runs the superclass's @BeforeEach first, so this acts on the world of the server
        // just started.
        world.getWorldBorder().setSize(100);
    }

    @Test
    void pearlsCannotLeaveTheBorder() {
        assertTrue(call(new PlayerTeleportEvent(player, at(60, 0), TeleportCause.ENDER_PEARL)).isCancelled());
        assertEquals(message("worldborder.enderpearl.message"), last(player));
        // Only pearl teleports are checked; a command teleport to the same point goes through.
        assertFalse(call(new PlayerTeleportEvent(player, at(60, 0), TeleportCause.COMMAND)).isCancelled());
        assertFalse(call(new PlayerTeleportEvent(player, at(40, 0), TeleportCause.ENDER_PEARL)).isCancelled());
    }

    @Test
    void waterDoesNotFlowOutOfTheBorder() {
        // Block 49 is inside, while block 50, whose corner lies on the edge at x 50, counts as
        // outside, so the cut falls between them.
        assertTrue(call(new BlockFromToEvent(world.getBlockAt(49, 64, 0), world.getBlockAt(50, 64, 0))).isCancelled());
        assertFalse(call(new BlockFromToEvent(world.getBlockAt(48, 64, 0), world.getBlockAt(49, 64, 0))).isCancelled());
    }

    @Test
    void fallingBlocksDoNotLandOutsideTheBorder() {
        Entity outside = world.spawnEntity(at(60.5, 0.5), EntityType.FALLING_BLOCK);
        assertTrue(call(new EntityChangeBlockEvent(outside, world.getBlockAt(60, 64, 0))).isCancelled());
        // A falling block refused outside the border is also removed from the world; the one
        // inside lands and stays.
        assertFalse(world.getEntities().contains(outside));
        Entity inside = world.spawnEntity(at(40.5, 0.5), EntityType.FALLING_BLOCK);
        assertFalse(call(new EntityChangeBlockEvent(inside, world.getBlockAt(40, 64, 0))).isCancelled());
        assertTrue(world.getEntities().contains(inside));
    }

    @Test
    void blocksCannotBePlacedOutsideTheBorder() {
        assertTrue(call(new BlockPlaceEvent(block(60, 64, 0, Material.STONE), player)).isCancelled());
        assertEquals(message("glitch.schematic.message"), last(player));
        assertFalse(call(new BlockPlaceEvent(block(40, 64, 0, Material.STONE), player)).isCancelled());
    }
}
