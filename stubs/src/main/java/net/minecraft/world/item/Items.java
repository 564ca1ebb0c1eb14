// Stands in for the game's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only the four bucket items, far fewer than the game's class.
 */
public class Items {
    public static final Item BUCKET = register("bucket");
    public static final Item LAVA_BUCKET = register("lava_bucket");
    public static final Item WATER_BUCKET = register("water_bucket");
    public static final Item MILK_BUCKET = register("milk_bucket");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        Registries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
