// Stand-in for the Spigot API's Entity: a thing of some type at a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
    private final EntityType type;
    private final Location location;
    private int fireTicks;

    public Entity(String name, EntityType type, Location location) {
        super(name);
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        // Spigot returns a copy; this is the stored Location.
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Takes the entity out of its world. */
    public void remove() {
        getWorld().getEntities().remove(this);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }
}
