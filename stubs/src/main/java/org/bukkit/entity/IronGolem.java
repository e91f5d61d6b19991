// Stand-in for the Spigot API's IronGolem: an entity with health.
package org.bukkit.entity;

import org.bukkit.Location;

public class IronGolem extends Entity {
    private double health = 100;

    public IronGolem(Location location) {
        super("IronGolem", EntityType.IRON_GOLEM, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No range check here; Spigot throws outside 0 to max health.
        this.health = health;
    }
}
