// Stand-in for the Spigot API's EntityExplodeEvent: an entity explodes at a location.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
    private final Location location;

    public EntityExplodeEvent(Entity what, Location location) {
        super(what);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
