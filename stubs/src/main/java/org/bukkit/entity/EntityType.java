// Stand-in for the Spigot API's EntityType, with the types that LoopCore and its tests use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, CREEPER, HORSE, BLAZE, IRON_GOLEM, DROPPED_ITEM, FALLING_BLOCK
}
