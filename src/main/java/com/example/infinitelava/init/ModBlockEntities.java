package com.example.infinitelava.init;

import com.example.infinitelava.block.entity.InfiniteFluidBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "infinitelava");

    /**
     * One type shared by all three fluid blocks; a block left out of this list cannot hold this
     * block entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfiniteFluidBlockEntity>> INFINITE_FLUID_BE =
            BLOCK_ENTITIES.register("infinite_fluid_be", () -> BlockEntityType.Builder.of(
                    InfiniteFluidBlockEntity::new,
                    ModBlocks.INFINITE_LAVA_BLOCK.get(), ModBlocks.INFINITE_WATER_BLOCK.get(), ModBlocks.INFINITE_MILK_BLOCK.get()
            ).build(null));
}
