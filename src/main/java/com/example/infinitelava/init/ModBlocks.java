/*
 * Registers three fluid blocks that differ only in their fluid, bucket item and fill sound, all
 * with iron-block properties and needing the correct tool to drop. Each one also gets a plain
 * block item of the same name in ModItems.ITEMS. The fluid, bucket and sound are given as
 * suppliers, and the blocks themselves are built lazily inside register suppliers. This means
 * registry objects such as NeoForge's milk fluid are only resolved once registration runs.
 */
package com.example.infinitelava.init;

import com.example.infinitelava.block.InfiniteFluidBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "infinitelava");

    public static final DeferredHolder<Block, Block> INFINITE_LAVA_BLOCK = registerBlock("infinite_lava_block",
            () -> new InfiniteFluidBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).requiresCorrectToolForDrops(), () -> Fluids.LAVA, 
            () -> Items.LAVA_BUCKET, 
            () -> SoundEvents.BUCKET_FILL_LAVA));
            
    public static final DeferredHolder<Block, Block> INFINITE_WATER_BLOCK = registerBlock("infinite_water_block",
            () -> new InfiniteFluidBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).requiresCorrectToolForDrops(), () -> Fluids.WATER,
            () -> Items.WATER_BUCKET,
            () -> SoundEvents.BUCKET_FILL));

    /**
     * Milk takes its fluid from the NeoForgeMod.MILK holder and reuses the generic bucket-fill
     * sound that water uses.
     */
    public static final DeferredHolder<Block, Block> INFINITE_MILK_BLOCK = registerBlock("infinite_milk_block",
            () -> new InfiniteFluidBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).requiresCorrectToolForDrops(), () -> NeoForgeMod.MILK.get(),
            () -> Items.MILK_BUCKET,
            () -> SoundEvents.BUCKET_FILL));

    /**
     * Registers the block under the given name and then queues its item under the same name; for
     * example, "infinite_lava_block" yields both a block and an item with that id.
     */
    private static <T extends Block> DeferredHolder<Block, T> registerBlock(String name, Supplier<T> block) {
        DeferredHolder<Block, T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * block.get() is called only inside the item supplier, because the block holder is not bound
     * until block registration has run. The returned holder is not used by registerBlock.
     */
    private static <T extends Block> DeferredHolder<Item, Item> registerBlockItem(String name, DeferredHolder<Block, T> block) {
        return ModItems.ITEMS.register(name,
                () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
