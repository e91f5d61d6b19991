// Stand-in for the Spigot API's EntityDamageEvent: an entity is about to take damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
    private final DamageCause cause;

    public EntityDamageEvent(Entity damagee, DamageCause cause) {
        super(damagee);
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    public enum DamageCause {
        BLOCK_EXPLOSION, ENTITY_EXPLOSION, DROWNING, SUFFOCATION, FIRE
    }
}
