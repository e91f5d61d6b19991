// Stand-in for the Spigot API's EntitySpawnEvent: an entity is about to appear in its world.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntitySpawnEvent extends EntityEvent {
    public EntitySpawnEvent(Entity spawnee) {
        super(spawnee);
    }
}
