// Stand-in for the Spigot API's BlockFace: the step from a block to its neighbour.
package org.bukkit.block;

public enum BlockFace {
    SELF(0, 0, 0), UP(0, 1, 0);

    final int modX;
    final int modY;
    final int modZ;

    BlockFace(int modX, int modY, int modZ) {
        this.modX = modX;
        this.modY = modY;
        this.modZ = modZ;
    }
}
