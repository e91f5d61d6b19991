// Stand-in for the Spigot API's WorldBorder: a square of the given size centred on x 0, z 0.
package org.bukkit;

public class WorldBorder {
    private double size = 60000000;

    public void setSize(double size) {
        this.size = size;
    }

    /** Inside when x and z lie within half the size of the centre (the far edges belong outside). */
    public boolean isInside(Location location) {
        double half = size / 2;
        return location.x >= -half && location.x < half && location.z >= -half && location.z < half;
    }
}
