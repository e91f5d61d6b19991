// Stand-in for Spigot's EntityMountEvent: an entity is about to mount another.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

/**
 * Not cancellable, unlike Spigot's event.
 */
public class EntityMountEvent extends EntityEvent {
    private final Entity mount;

    public EntityMountEvent(Entity what, Entity mount) {
        super(what);
        this.mount = mount;
    }

    public Entity getMount() {
        return mount;
    }
}
