// Stands in for the game's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelReader, HolderLookup.Provider {
    public final boolean isClientSide = false;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<ItemStack> drops = new ArrayList<>();
    private long gameTime;

    public long getGameTime() { return gameTime; }
    /**
     * Always true here, where the game reports unloaded chunks as not loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
    public List<ItemStack> getDrops() { return drops; }
    public HolderLookup.Provider registryAccess() { return this; }

    /**
     * Ignores flags and always returns true; the game returns false when the state did not change.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        old.getBlock().onRemove(old, this, pos, state, false);
        if (state.getBlock() instanceof EntityBlock block && getBlockEntity(pos) == null) {
            BlockEntity blockEntity = block.newBlockEntity(pos, state);
            if (blockEntity != null && blockEntity.getType().isValid(state)) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (dropBlock) {
            // Only spawnAfterBreak runs; the game also drops the block's loot, so here drops come
            // only from blocks that override it.
            state.getBlock().spawnAfterBreak(state, (ServerLevel) this, pos, ItemStack.EMPTY, true);
        }
        return !state.is(Blocks.AIR) && setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(getBlockEntity(pos), context);
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        return capability.getCapability(blockEntity, context);
    }

    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }
}
