/*
 * A block that is an endless source of one fluid, chosen by three suppliers for the fluid, its
 * filled bucket and its fill sound, so several blocks can share this class. When a player
 * right-clicks holding an item, NeoForge's generic container interaction is tried first, through
 * the fluid capability of the block entity. An empty vanilla bucket is then filled directly. Each
 * block carries an InfiniteFluidBlockEntity that is ticked through the registered type. Breaking
 * the block drops the block itself.
 */
package com.example.infinitelava.block;

import com.example.infinitelava.block.entity.InfiniteFluidBlockEntity;
import com.example.infinitelava.init.ModBlockEntities;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 无限流体方块类
 * 继承自BaseEntityBlock，实现无限流体源功能
 */
public class InfiniteFluidBlock extends BaseEntityBlock {
    /**
     * The codec rebuilds the block from its properties alone, with lava, the lava bucket and the
     * lava fill sound fixed in place of the three suppliers.
     */
    public static final MapCodec<InfiniteFluidBlock> CODEC = simpleCodec(
            props -> new InfiniteFluidBlock(props, () -> Fluids.LAVA, () -> Items.LAVA_BUCKET, () -> SoundEvents.BUCKET_FILL_LAVA)
    );
    /**
     * Kept as suppliers and read on each use, so the fluid, bucket and sound objects are looked up
     * only when the block actually needs them.
     */
    private final Supplier<Fluid> fluidSupplier;
    private final Supplier<Item> bucketSupplier;
    private final Supplier<SoundEvent> fillSoundSupplier;

    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    public InfiniteFluidBlock(BlockBehaviour.Properties properties, Supplier<Fluid> fluidSupplier, Supplier<Item> bucketSupplier, Supplier<SoundEvent> fillSoundSupplier) {
        super(properties);
        this.fluidSupplier = fluidSupplier;
        this.bucketSupplier = bucketSupplier;
        this.fillSoundSupplier = fillSoundSupplier;
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader world, BlockPos pos, @Nullable Entity entity) {
        return SoundType.STONE;
    }

    /**
     * 获取该方块关联的流体类型
     * @return 流体对象
     */
    public Fluid getFluid() {
        return fluidSupplier.get();
    }

    /**
     * 定义方块的渲染形状为模型渲染
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * 在玩家手持物品与方块交互时处理
     * @param stack 玩家使用的物品
     * @param state 方块状态
     * @param level 世界
     * @param pos 方块坐标
     * @param player 玩家实体
     * @param hand 手部类型
     * @param hit 射线追踪结果
     * @return 物品交互结果
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // interactWithFluidHandler lets the held container fill from or empty into this block's
        // fluid capability. If it succeeds, nothing else runs.
        if (FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.getDirection())) {
            return ItemInteractionResult.SUCCESS;
        }
        // This runs only when the generic interaction failed, and it handles a plain empty bucket
        // by hand.
        if (stack.getItem() == Items.BUCKET) {
            // The client reports success without changing anything, so the hand swings while the
            // server does the real change.
            if (level.isClientSide) {
                return ItemInteractionResult.SUCCESS;
            }
            ItemStack filledBucket = new ItemStack(bucketSupplier.get());
            player.playSound(fillSoundSupplier.get(), 1.0F, 1.0F);
            // In creative mode the empty bucket is kept. A filled bucket is added only if the
            // inventory does not already contain one, so repeated clicks do not pile up copies.
            if (player.isCreative()) {
                if (!player.getInventory().contains(filledBucket)) {
                    player.getInventory().add(filledBucket);
                }
            } else {
                // In survival mode one empty bucket is used up. If it was the last one, the filled
                // bucket takes its place in the hand. Otherwise it goes to the inventory and is
                // dropped if that is full. Example: a hand of 3 buckets becomes 2 empty buckets,
                // plus 1 filled bucket in the inventory.
                stack.shrink(1);
                if (stack.isEmpty()) {
                    player.setItemInHand(hand, filledBucket);
                } else if (!player.getInventory().add(filledBucket)) {
                    player.drop(filledBucket, false);
                }
            }
            return ItemInteractionResult.SUCCESS;
        }
        // Any other item falls through to the empty-hand interaction, which does nothing here.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // An empty-hand click does nothing and opens no menu.
        return InteractionResult.PASS;
    }

    /**
     * 创建方块实体
     * @param pos 方块坐标
     * @param state 方块状态
     * @return 方块实体实例
     */
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new InfiniteFluidBlockEntity(pos, state);
    }

    /**
     * 获取方块实体的ticker
     * @param level 世界
     * @param state 方块状态
     * @param blockEntityType 方块实体类型
     * @return ticker对象
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // createTickerHelper returns this ticker only when the requested type is
        // INFINITE_FLUID_BE. For any other type it returns null, so the cast in the lambda is
        // sound.
        return createTickerHelper(blockEntityType, ModBlockEntities.INFINITE_FLUID_BE.get(),
                (lvl, pos, st, be) -> InfiniteFluidBlockEntity.tick(lvl, pos, st, be));
    }

    /**
     * 获取选取方块时的物品堆
     * @param world 世界
     * @param pos 方块坐标
     * @param state 方块状态
     * @return 物品堆
     */
    @Override
    public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state) {
        // Pick-block gives one copy of this block.
        return new ItemStack(this);
    }

    /**
     * 方块被移除时的处理
     * @param state 方块状态
     * @param level 世界
     * @param pos 方块坐标
     * @param newState 新方块状态
     * @param isMoving 是否被移动
     */
    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The parent cleanup runs only when the block is replaced by a different block. A state
        // change that keeps this block skips it and leaves the block entity in place.
        if (!state.is(newState.getBlock())) {
            super.onRemove(state, level, pos, newState, isMoving);
        }
    }

    /**
     * 方块被破坏后掉落自身物品
     * @param state 方块状态
     * @param level 世界
     * @param pos 方块坐标
     * @param tool 采集工具
     * @param dropExperience 是否掉落经验
     */
    @Override
    public void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // One copy of the block is popped out whatever tool was used, and then the parent's break
        // handling runs.
        popResource(level, pos, new ItemStack(this));
        super.spawnAfterBreak(state, level, pos, tool, dropExperience);
    }
}
