// Stands in for the game's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player player;
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    /**
     * Only fills empty slots; the game first tops up matching stacks.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) { items.set(i, stack.split(stack.getCount())); }
        }
        return stack.isEmpty();
    }

    public boolean contains(ItemStack stack) {
        return offhand.getItem() == stack.getItem() || items.stream().anyMatch(slot -> slot.getItem() == stack.getItem());
    }
}
