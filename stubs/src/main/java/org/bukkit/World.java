// Stand-in for the Spigot API's World: blocks (AIR where none was set), entities, weather and a border.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private boolean storm;
    private boolean thundering;

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }

    /** The live list of this world's entities. */
    public List<Entity> getEntities() {
        // Unlike Spigot, which returns a new list, this is the very list that spawn and
        // Entity.remove change.
        return entities;
    }

    /** Spawns the entity unless a listener cancels its EntitySpawnEvent. */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.IRON_GOLEM ? new IronGolem(location)
                : type == EntityType.HORSE ? new Horse(location)
                : type == EntityType.BLAZE ? new Blaze(location)
                : type == EntityType.FALLING_BLOCK ? new FallingBlock(location)
                : new Entity(type.name(), type, location);
        return spawn(entity, new EntitySpawnEvent(entity));
    }

    /** Drops the item unless a listener cancels its ItemSpawnEvent. */
    public Item dropItemNaturally(Location location, ItemStack item) {
        Item entity = new Item(location, item);
        return spawn(entity, new ItemSpawnEvent(entity));
    }

    private <T extends Entity> T spawn(T entity, EntitySpawnEvent event) {
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) entities.add(entity);
        return entity;
    }

    /** A change of storm fires a WeatherChangeEvent and happens only if no listener cancels it. */
    public void setStorm(boolean storm) {
        if (storm == this.storm) return;
        WeatherChangeEvent event = new WeatherChangeEvent();
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) this.storm = storm;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setThundering(boolean thundering) {
        // Unlike Spigot, no ThunderChangeEvent fires here.
        this.thundering = thundering;
    }

    public boolean isThundering() {
        return thundering;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }
}
