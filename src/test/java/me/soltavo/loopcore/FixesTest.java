/*
 * Tests the plugin's fixes one behaviour at a time, firing events by hand on the shared harness.
 * They cover mounting, fluid guards around spawners and sponges, bottle recycling, creeper, golem
 * and item handling, silent join and quit, sand stacking, redstone and weather protection, lava
 * clearing and pearl landing. call returns the event, so a test can read whether a listener
 * cancelled it. Expected messages and numbers come from the config the plugin saved, so the tests
 * follow whatever it sets.
 */
package me.soltavo.loopcore;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.spigotmc.event.entity.EntityMountEvent;

class FixesTest extends ServerTest {
    @Test
    void horsesCannotBeMountedWithoutBypass() {
        Entity horse = world.spawnEntity(at(3, 3), EntityType.HORSE);
        // Without lc.horse.bypass the mount is refused with the configured message; the same horse
        // can be mounted once the permission is added.
        assertTrue(call(new EntityMountEvent(player, horse)).isCancelled());
        assertEquals(message("glitch.horse.message"), last(player));
        player.addPermission("lc.horse.bypass");
        assertFalse(call(new EntityMountEvent(player, horse)).isCancelled());
    }

    @Test
    void spawnersKeepFluidsAway() {
        guardsFluids(Material.SPAWNER, number("anti-spawner-guard.radius"));
    }

    @Test
    void spongesKeepFluidsAway() {
        guardsFluids(Material.SPONGE, number("sponge-fix.radius"));
    }

    /** Water buckets, placing the guard block and flows, within the radius and just past it. */
    private void guardsFluids(Material guard, int radius) {
        Block placed = block(10, 64, 10, guard);
        ItemStack bucket = new ItemStack(Material.WATER_BUCKET);
        // A water bucket used on a block exactly radius away along x is refused and one a block
        // further is allowed, so the guarded range includes its edge.
        assertTrue(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, bucket, world.getBlockAt(10 + radius, 64, 10))).isCancelled());
        assertFalse(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, bucket, world.getBlockAt(11 + radius, 64, 10))).isCancelled());

        // Fluids are laid at the radius to the side, below and above, plus one just past it,
        // before the guard's placement is announced.
        Block water = block(10 - radius, 64, 10, Material.WATER);
        Block source = block(10, 64 - radius, 10, Material.STATIONARY_WATER);
        Block lava = block(10, 64 + radius, 10, Material.LAVA);
        Block farWater = block(11 + radius, 64, 10, Material.WATER);
        // Placing the guard clears flowing water, still water and lava within the radius but keeps
        // the water one block beyond it.
        call(new BlockPlaceEvent(placed, player));
        assertEquals(Material.AIR, water.getType());
        assertEquals(Material.AIR, source.getType());
        assertEquals(Material.AIR, lava.getType());
        assertEquals(Material.WATER, farWater.getType());

        // A flow that starts one block past the radius is still stopped, while one starting two
        // blocks past goes through.
        assertTrue(call(new BlockFromToEvent(farWater, world.getBlockAt(12 + radius, 64, 10))).isCancelled());
        assertFalse(call(new BlockFromToEvent(world.getBlockAt(12 + radius, 64, 10), world.getBlockAt(13 + radius, 64, 10))).isCancelled());
    }

    @Test
    void disabledGuardsLetFluidsFlow() throws Exception {
        // The start run before this test saved the config under folder/1.16.5, so editing it and
        // starting the same version again makes the new server load the edited file.
        Path config = new File(folder, "1.16.5/LoopCore/config.yml").toPath();
        // Every "enable: true" in the file becomes false, which turns off all features with that
        // key, not only the two guards.
        Files.write(config, new String(Files.readAllBytes(config), UTF_8).replace("enable: true", "enable: false").getBytes(UTF_8));
        start("1.16.5");
        Block water = block(0, 64, 0, Material.WATER);
        block(2, 64, 0, Material.SPONGE);
        block(-2, 64, 0, Material.SPAWNER);
        // With a sponge and a spawner each two blocks from the water, a downward flow is not
        // cancelled.
        assertFalse(call(new BlockFromToEvent(water, world.getBlockAt(0, 63, 0))).isCancelled());
    }

    @Test
    void blazesDoNotDrown() {
        Entity blaze = world.spawnEntity(at(3, 3), EntityType.BLAZE);
        // Drowning damage to a blaze is cancelled but fire damage is not, so the check goes by
        // cause.
        assertTrue(call(new EntityDamageEvent(blaze, DamageCause.DROWNING)).isCancelled());
        assertFalse(call(new EntityDamageEvent(blaze, DamageCause.FIRE)).isCancelled());
    }

    @Test
    void emptyBottlesAreRecycledFromTheHandThatDrank() {
        PlayerInventory inventory = player.getInventory();
        inventory.setItemInMainHand(new ItemStack(Material.POTION));
        call(new PlayerItemConsumeEvent(player, new ItemStack(Material.POTION)));
        // Where the server would put the empty bottle after the drink.
        inventory.setItemInMainHand(new ItemStack(Material.GLASS_BOTTLE));
        inventory.setItemInOffHand(new ItemStack(Material.GLASS_BOTTLE));
        // One scheduler tick passes before the hands are checked, and by then the hand that drank
        // has been emptied.
        ticks(1);
        assertEquals(Material.AIR, inventory.getItemInMainHand().getType());
        // The off-hand bottle stays, since only the main hand drank.
        assertEquals(Material.GLASS_BOTTLE, inventory.getItemInOffHand().getType());
        assertEquals(message("bottle-recycle.message"), last(player));

        // In the second round the potion is in the off hand, and the 16 bottles in the main hand
        // must be left untouched.
        inventory.setItemInMainHand(new ItemStack(Material.GLASS_BOTTLE, 16, (short) 0));
        inventory.setItemInOffHand(new ItemStack(Material.POTION));
        call(new PlayerItemConsumeEvent(player, new ItemStack(Material.POTION)));
        inventory.setItemInOffHand(new ItemStack(Material.GLASS_BOTTLE));
        ticks(1);
        assertEquals(16, inventory.getItemInMainHand().getAmount());
        assertEquals(Material.AIR, inventory.getItemInOffHand().getType());
        // The second drink adds one more notice, making two messages in all.
        assertEquals(2, player.getMessages().size());

        // With neither hand holding a bottle, the error message is sent instead.
        inventory.setItemInMainHand(null);
        call(new PlayerItemConsumeEvent(player, new ItemStack(Material.POTION)));
        ticks(1);
        assertEquals(message("bottle-recycle.error-message"), last(player));
    }

    @Test
    void drowningOrSuffocatingCreepersAreRemoved() {
        Entity drowning = world.spawnEntity(at(3, 3), EntityType.CREEPER);
        Entity suffocating = world.spawnEntity(at(4, 3), EntityType.CREEPER);
        Entity burning = world.spawnEntity(at(5, 3), EntityType.CREEPER);
        call(new EntityDamageEvent(drowning, DamageCause.DROWNING));
        call(new EntityDamageEvent(suffocating, DamageCause.SUFFOCATION));
        call(new EntityDamageEvent(burning, DamageCause.FIRE));
        // Drowning and suffocating creepers are taken out of the world, while the one hurt by fire
        // stays.
        assertEquals(Collections.singletonList(burning), world.getEntities());
    }

    @Test
    void golemsDropIronIngotsOnly() {
        Entity golem = world.spawnEntity(at(3, 3), EntityType.IRON_GOLEM);
        List<ItemStack> drops = new ArrayList<>(Collections.singletonList(new ItemStack(Material.POPPY)));
        call(new EntityDeathEvent(golem, drops));
        // The golem's own drops list is emptied, and the ingots appear instead as a separate item
        // entity at index 1, after the golem itself.
        assertTrue(drops.isEmpty());
        ItemStack ingots = ((Item) world.getEntities().get(1)).getItemStack();
        assertEquals(Material.IRON_INGOT, ingots.getType());
        // The stack may hold 3 or 4 ingots, so either count passes.
        assertTrue(ingots.getAmount() == 3 || ingots.getAmount() == 4);
    }

    @Test
    void spawnedGolemsBurn() {
        IronGolem golem = (IronGolem) world.spawnEntity(at(3, 3), EntityType.IRON_GOLEM);
        // Straight after spawning, an iron golem has 1 health and 1000 fire ticks.
        assertEquals(1.0, golem.getHealth());
        assertEquals(1000, golem.getFireTicks());
    }

    @Test
    void joinAndQuitAreNotBroadcast() {
        // Alex's join and quit reach neither Steve nor the console, so both messages must be
        // cleared.
        server.quit(server.join("Alex"));
        assertTrue(player.getMessages().isEmpty());
        assertTrue(server.getConsoleSender().getMessages().isEmpty());
    }

    @Test
    void droppedItemsSurviveExplosions() {
        Item item = world.dropItemNaturally(at(3, 3), new ItemStack(Material.STONE));
        // Damage from a block explosion to a dropped item is cancelled.
        assertTrue(call(new EntityDamageEvent(item, DamageCause.BLOCK_EXPLOSION)).isCancelled());
    }

    @Test
    void onlyPlayersAreSparedExplosionDamage() {
        // A player is spared entity-explosion damage; a creeper is not.
        assertTrue(call(new EntityDamageEvent(player, DamageCause.ENTITY_EXPLOSION)).isCancelled());
        Entity creeper = world.spawnEntity(at(3, 3), EntityType.CREEPER);
        assertFalse(call(new EntityDamageEvent(creeper, DamageCause.ENTITY_EXPLOSION)).isCancelled());
    }

    @Test
    void sandDroppedOnAListedBlockIsStackedAboveIt() {
        block(5, 64, 5, Material.TORCH);
        // Sand dropped at y 64.2 over the torch at 5, 64, 5 leaves the world as an item and
        // becomes a sand block at 5, 65, 5, above the torch.
        Item onTorch = world.dropItemNaturally(new Location(world, 5.5, 64.2, 5.5), new ItemStack(Material.SAND));
        assertFalse(world.getEntities().contains(onTorch));
        assertEquals(Material.SAND, world.getBlockAt(5, 65, 5).getType());

        Item inAir = world.dropItemNaturally(new Location(world, 7.5, 64.2, 7.5), new ItemStack(Material.SAND));
        // Over plain air at 7, 64, 7 the sand stays an item and no block appears.
        assertTrue(world.getEntities().contains(inAir));
        assertEquals(Material.AIR, world.getBlockAt(7, 65, 7).getType());
    }

    @Test
    void waterDoesNotFlowIntoRedstone() {
        Block water = block(0, 64, 5, Material.WATER);
        Block wire = block(1, 64, 5, Material.REDSTONE_WIRE);
        // Water may not flow into redstone wire or a redstone wall torch, but it may flow into the
        // air block at -1, 64, 5.
        assertTrue(call(new BlockFromToEvent(water, wire)).isCancelled());
        assertTrue(call(new BlockFromToEvent(water, block(0, 64, 6, Material.REDSTONE_WALL_TORCH))).isCancelled());
        assertFalse(call(new BlockFromToEvent(water, world.getBlockAt(-1, 64, 5))).isCancelled());
    }

    @Test
    void weatherStaysClear() throws Exception {
        // A separate server in its own folder lets the storm be set before the plugin loads, so
        // loading alone must clear it.
        server = new Server(new File(folder, "stormy"), "1.16.5");
        world = server.getWorlds().get(0);
        world.setStorm(true);
        world.setThundering(true);
        server.getPluginManager().loadPlugin(CLASSES);
        assertFalse(world.hasStorm());
        assertFalse(world.isThundering());
        // A storm started after loading is undone at once, without any scheduler ticks.
        world.setStorm(true);
        assertFalse(world.hasStorm());
    }

    @Test
    void explosionsClearNearbyLava() {
        int radius = number("explode-lava.radius");
        // The near lava sits on a corner of the cube, radius out along x and z and radius up, so
        // the whole cube is cleared and not just a sphere; the far lava is one block past the
        // radius along x only.
        Block near = block(radius, 64 + radius, radius, Material.LAVA);
        Block far = block(radius + 1, 64, 0, Material.LAVA);
        Entity creeper = world.spawnEntity(at(0.5, 0.5), EntityType.CREEPER);
        // The explosion point 0.5, 64, 0.5 floors to block 0, 64, 0, the centre of the scan.
        call(new EntityExplodeEvent(creeper, at(0.5, 0.5)));
        assertEquals(Material.AIR, near.getType());
        assertEquals(Material.LAVA, far.getType());
    }

    @Test
    void pearlsCannotLandInBlocks() {
        block(20, 65, 20, Material.STONE);
        block(25, 64, 25, Material.STONE);
        Location headInWall = new Location(world, 20.5, 64, 20.5);
        // At 20.5, 64, 20.5 the feet block is air but the head block 20, 65, 20 is stone, so the
        // head alone is enough to cancel.
        assertTrue(call(new PlayerTeleportEvent(player, headInWall, TeleportCause.ENDER_PEARL)).isCancelled());
        assertEquals(message("glitch.enderpearl.message"), last(player));
        // Here it is the feet block 25, 64, 25 that is stone.
        assertTrue(call(new PlayerTeleportEvent(player, at(25.5, 25.5), TeleportCause.ENDER_PEARL)).isCancelled());
        // Teleports caused by anything but a pearl are not checked, even into a wall.
        assertFalse(call(new PlayerTeleportEvent(player, headInWall, TeleportCause.COMMAND)).isCancelled());
        // The clear spot at 30.5, 64, 30.5 lets the pearl land.
        assertFalse(call(new PlayerTeleportEvent(player, at(30.5, 30.5), TeleportCause.ENDER_PEARL)).isCancelled());
    }
}
