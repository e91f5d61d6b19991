// Stand-in for the Spigot API's EntityChangeBlockEvent: an entity, such as a landing falling
// block, changes a block.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityChangeBlockEvent extends EntityEvent {
    private final Block block;

    public EntityChangeBlockEvent(Entity what, Block block) {
        super(what);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
