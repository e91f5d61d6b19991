// Stand-in for the Spigot API's ItemStack: an amount of one material, with a durability.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Has no equals, so stacks match only by identity, unlike Spigot's ItemStack.
 */
public class ItemStack {
    private final Material type;
    private final short durability;
    private int amount;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }
}
