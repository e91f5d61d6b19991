// Stand-in for the Spigot API's Material, with the 1.13 names that LoopCore and its tests use, and
// an older server's STATIONARY_WATER.
package org.bukkit;

public enum Material {
    AIR, STONE, TORCH, WATER, STATIONARY_WATER, LAVA, ICE, SPONGE, SPAWNER, REDSTONE_WIRE,
    REDSTONE_WALL_TORCH, SAND, RED_SAND, GRAVEL, WATER_BUCKET, POTION, GLASS_BOTTLE, GOLDEN_APPLE,
    ENCHANTED_GOLDEN_APPLE, ENDER_PEARL, IRON_INGOT, POPPY
}
