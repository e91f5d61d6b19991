// Stand-in for the Spigot API's WorldBorder: a square of the given size around its centre.
package org.bukkit;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 60000000;

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void setSize(double size) {
        this.size = size;
    }

    /** Inside when x and z lie within half the size of the centre (the far edges belong outside). */
    public boolean isInside(Location location) {
        double half = size / 2;
        return location.x >= centerX - half && location.x < centerX + half
                && location.z >= centerZ - half && location.z < centerZ + half;
    }
}
