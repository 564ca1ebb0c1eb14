/*
 * Holds the item registry for this namespace, which includes the configurator item here and the
 * block items that ModBlocks adds to ITEMS.
 */
package com.example.infinitelava.init;

import com.example.infinitelava.item.InfiniteConfiguratorItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "infinitelava");

    /**
     * The configurator never stacks, so each stack is exactly one item.
     */
    public static final DeferredHolder<Item, Item> INFINITE_CONFIGURATOR = ITEMS.register("infinite_configurator",
            () -> new InfiniteConfiguratorItem(new Item.Properties().stacksTo(1)));
}
