// Stand-in for the Spigot API's EntityDeathEvent: an entity died and will drop these items.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends EntityEvent {
    private final List<ItemStack> drops;

    public EntityDeathEvent(Entity entity, List<ItemStack> drops) {
        super(entity);
        this.drops = drops;
    }

    public List<ItemStack> getDrops() {
        return drops;
    }
}
