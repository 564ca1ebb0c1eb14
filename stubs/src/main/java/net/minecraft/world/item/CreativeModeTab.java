// Stands in for the game's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component title;
    private DisplayItemsGenerator displayItems;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab build() { return this; }
    public Component getDisplayName() { return title; }
    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }
    public CreativeModeTab title(Component title) { this.title = title; return this; }
    public CreativeModeTab displayItems(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; return this; }

    /**
     * Runs the generator anew on each call with null parameters, where the game fills this list
     * once in buildContents.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output { void accept(ItemLike item); }

    public interface DisplayItemsGenerator { void accept(Object parameters, Output output); }
}
