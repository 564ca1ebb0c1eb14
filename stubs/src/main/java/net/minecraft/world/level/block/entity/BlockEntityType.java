// Stands in for the game's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final BiFunction<BlockPos, BlockState, T> factory;
    private final Set<Block> validBlocks;

    private BlockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) { this.factory = factory; this.validBlocks = Set.of(validBlocks); }
    public BlockEntityType<T> build(Object dataType) { return this; }
    public T create(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

    public static class Builder {
        /**
         * Returns the finished type at once, where the game returns a Builder whose build creates
         * it.
         */
        public static <T extends BlockEntity> BlockEntityType<T> of(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) {
            return new BlockEntityType<>(factory, validBlocks);
        }
    }
}
