// Stand-in for the Spigot API's Player: a named, online entity with an inventory.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Location location) {
        super(name, EntityType.PLAYER, location);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** A server would send the inventory to the game client; there is none here. */
    public void updateInventory() {
    }
}
