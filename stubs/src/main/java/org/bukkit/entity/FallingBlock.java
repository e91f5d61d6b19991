// Stand-in for the Spigot API's FallingBlock.
package org.bukkit.entity;

import org.bukkit.Location;

public class FallingBlock extends Entity {
    public FallingBlock(Location location) {
        super("FallingBlock", EntityType.FALLING_BLOCK, location);
    }
}
