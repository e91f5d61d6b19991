// Stand-in for the Spigot API's Blaze.
package org.bukkit.entity;

import org.bukkit.Location;

public class Blaze extends Entity {
    public Blaze(Location location) {
        super("Blaze", EntityType.BLAZE, location);
    }
}
