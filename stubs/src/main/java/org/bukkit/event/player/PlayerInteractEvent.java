// Stand-in for the Spigot API's PlayerInteractEvent: a player clicks with an item, on a block or
// on air. A click on air starts cancelled, as the server fires it.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
    private final Action action;
    private final ItemStack item;
    private final Block clickedBlock;

    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock) {
        super(who);
        this.action = action;
        this.item = item;
        this.clickedBlock = clickedBlock;
        setCancelled(clickedBlock == null);
    }

    public Action getAction() {
        return action;
    }

    /** The material of the item in hand, AIR for none. */
    public Material getMaterial() {
        return item == null ? Material.AIR : item.getType();
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }
}
