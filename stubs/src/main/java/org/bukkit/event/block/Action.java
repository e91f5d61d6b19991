// Stand-in for the Spigot API's Action: the click a PlayerInteractEvent reports.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
