/*
 * Block entity behind the infinite-fluid block. It offers a one-tank fluid handler that always
 * reports the host block's fluid at Integer.MAX_VALUE, gives out any amount of that fluid without
 * running down, and takes in matching fluid only while voidFluid is on. The three settings,
 * autoFill, voidFluid and tickRate, live in fields. They are shared with the menu through a
 * ContainerData at indices 0 to 2, saved to NBT and read by the static tick. With autoFill on, the
 * tick runs on the server every tickRate game ticks, tops up the fluid handlers of neighbours and
 * fills adjacent cauldrons. Any exception during a tick switches autoFill off.
 */
package com.example.infinitelava.block.entity;

import com.example.infinitelava.block.InfiniteFluidBlock;
import com.example.infinitelava.gui.InfiniteFluidMenu;
import com.example.infinitelava.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 无限流体方块实体类
 * 提供无限流体功能，包括GUI配置、自动填充、虚空流体等功能
 */
public class InfiniteFluidBlockEntity extends BlockEntity implements MenuProvider {

    // 流体处理器实现
    private final InfiniteFluidHandler fluidHandler = new InfiniteFluidHandler();

    // 流体容量常量
    private static final int INFINITE_CAPACITY = Integer.MAX_VALUE;

    /**
     * 获取当前方块的流体类型
     * @return 流体对象
     */
    private Fluid getFluid() {
        // The fluid is read from the current block state on every call, with no cache. It is EMPTY
        // when the block here is no longer an InfiniteFluidBlock.
        if (this.getBlockState().getBlock() instanceof InfiniteFluidBlock infiniteFluidBlock) {
            return infiniteFluidBlock.getFluid();
        }
        return Fluids.EMPTY;
    }

    /**
     * 无限流体处理器实现
     * 实现了IFluidHandler接口，处理流体的输入输出
     */
    private class InfiniteFluidHandler implements IFluidHandler {
        @Override
        public int getTanks() {
            // There is one tank, and the other methods ignore the tank index they are given.
            return 1;
        }

        /**
         * 获取指定储罐中的流体
         * @param tank 储罐索引
         * @return 流体堆栈（无限数量）
         */
        @Override
        public @NotNull FluidStack getFluidInTank(int tank) {
            Fluid fluid = getFluid();
            // The tank always reads as full at Integer.MAX_VALUE, so a caller working out capacity
            // minus amount gets 0.
            return fluid == Fluids.EMPTY ? FluidStack.EMPTY : new FluidStack(fluid, INFINITE_CAPACITY);
        }

        @Override
        public int getTankCapacity(int tank) {
            return INFINITE_CAPACITY;
        }

        @Override
        public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
            // Every stack is accepted here, but fill below still turns away any fluid other than
            // the block's own.
            return true;
        }

        /**
         * 向流体方块添加流体
         * @param resource 要添加的流体
         * @param action 操作类型（模拟或执行）
         * @return 实际添加的流体量
         */
        @Override
        public int fill(FluidStack resource, FluidAction action) {
            // With voidFluid off nothing is accepted. With it on, the full amount of a matching
            // fluid is accepted and thrown away. The action is not checked, so simulate and
            // execute return the same value. Example: offering 1000 mB of lava to a lava block
            // returns 1000.
            if (!voidFluid) {
                return 0;
            }
            Fluid fluid = getFluid();
            if (!resource.isEmpty() && resource.getFluid() == fluid) {
                return resource.getAmount();
            }
            return 0;
        }

        /**
         * 从流体方块提取指定流体
         * @param resource 要提取的流体
         * @param action 操作类型（模拟或执行）
         * @return 提取的流体堆栈
         */
        @Override
        public @NotNull FluidStack drain(FluidStack resource, FluidAction action) {
            // Returns the requested amount of a matching fluid and reduces nothing. The action is
            // not checked, so a simulated drain and a real drain give the same result.
            Fluid fluid = getFluid();
            if (!resource.isEmpty() && resource.getFluid() == fluid) {
                return new FluidStack(fluid, resource.getAmount());
            }
            return FluidStack.EMPTY;
        }

        /**
         * 从流体方块提取指定数量的流体
         * @param maxDrain 最大提取数量
         * @param action 操作类型（模拟或执行）
         * @return 提取的流体堆栈
         */
        @Override
        public @NotNull FluidStack drain(int maxDrain, FluidAction action) {
            Fluid fluid = getFluid();
            // The amount returned is bounded only by maxDrain, because the source never empties.
            return fluid == Fluids.EMPTY ? FluidStack.EMPTY : new FluidStack(fluid, maxDrain);
        }
    }

    // 流体处理器访问器
    public IFluidHandler getFluidHandler() {
        return fluidHandler;
    }

    // 方块状态变量
    private boolean autoFill = false;
    /**
     * Defaults are autoFill off, voidFluid on and tickRate 5. loadAdditional keeps a default
     * whenever its key is missing from the tag.
     */
    private boolean voidFluid = true;
    //自动填充tick速率
    private int tickRate = 5;

    // ContainerData：用于GUI与服务器端同步状态
    private final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            // The flags are sent as 1 or 0, index 2 carries tickRate as it is, and any other index
            // reads 0.
            return switch (index) {
                case 0 -> autoFill ? 1 : 0;
                case 1 -> voidFluid ? 1 : 0;
                case 2 -> tickRate;
                default -> 0;
            };
        }
        @Override
        public void set(int index, int value) {
            // A flag counts as true only when the value is exactly 1, so 2 turns it off. tickRate
            // is stored without a check, including 0 or negative values, which tick later clamps
            // to 1. Each change calls setChanged so it is saved.
            switch (index) {
                case 0 -> {
                    autoFill = value == 1;
                    setChanged();
                }
                case 1 -> {
                    voidFluid = value == 1;
                    setChanged();
                }
                case 2 -> {
                    tickRate = value;
                    setChanged();
                }
                default -> {}
            }
        }
        @Override
        public int getCount() { return 3; }
    };

    public InfiniteFluidBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.INFINITE_FLUID_BE.get(), pos, blockState);
    }

    /**
     * 获取GUI显示名称
     * @return GUI标题组件
     */
    @Override
    public Component getDisplayName() {
        return Component.translatable("gui.infinitelava.config.title");
    }

    /**
     * 创建GUI菜单
     * @param containerId 容器ID
     * @param playerInventory 玩家背包
     * @param player 玩家实体
     * @return 容器菜单
     */
    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu gets this entity and the live data object, so changes made through that object
        // write straight into these fields.
        return new InfiniteFluidMenu(containerId, playerInventory, this, data);
    }

    /**
     * 获取自动填充状态
     * @return 自动填充是否启用
     */
    public boolean isAutoFill() {
        return autoFill;
    }

    /**
     * 设置自动填充状态
     * @param autoFill 是否启用自动填充
     */
    public void setAutoFill(boolean autoFill) {
        this.autoFill = autoFill;
        // setChanged marks the entity dirty so the new flag is saved with the chunk.
        setChanged();
    }

    /**
     * 获取虚空流体状态
     * @return 是否虚空流体
     */
    public boolean isVoidFluid() {
        return voidFluid;
    }

    /**
     * 设置虚空流体状态
     * @param voidFluid 是否虚空流体
     */
    public void setVoidFluid(boolean voidFluid) {
        this.voidFluid = voidFluid;
        setChanged();
    }

    /**
     * 保存额外数据到NBT
     * @param tag 数据标签
     * @param registries 注册表查找
     */
    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        // The keys written here are the same ones loadAdditional reads back.
        super.saveAdditional(tag, registries);
        tag.putBoolean("AutoFill", autoFill);
        tag.putBoolean("VoidFluid", voidFluid);
        tag.putInt("TickRate", tickRate);
    }

    /**
     * 从NBT加载额外数据
     * @param tag 数据标签
     * @param registries 注册表查找
     */
    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        // Each key is read only if it is present, so a tag without it leaves that field at its
        // current value.
        if (tag.contains("AutoFill")) autoFill = tag.getBoolean("AutoFill");
        if (tag.contains("VoidFluid")) voidFluid = tag.getBoolean("VoidFluid");
        if (tag.contains("TickRate")) tickRate = tag.getInt("TickRate");
    }

    /**
     * 方块实体tick方法
     * 处理自动填充逻辑，根据配置定期填充周围容器或炼药锅
     * @param level 世界
     * @param pos 方块坐标
     * @param state 方块状态
     * @param blockEntity 方块实体
     */
    public static void tick(Level level, BlockPos pos, BlockState state, InfiniteFluidBlockEntity blockEntity) {
        // Auto-fill works only on the server, since block changes and fills made on the client
        // would not persist.
        if (level == null || level.isClientSide) {
            return;
        }
        // 检查是否启用自动填充功能
        if (!blockEntity.autoFill) {
            return;
        }
        // 仅在每N tick执行一次，tickRate=1为每tick，=5为每5tick
        if (level.getGameTime() % Math.max(1, blockEntity.tickRate) != 0L) {
            return;
        }
        try {
            Fluid fluid = blockEntity.getFluid();
            if (fluid == Fluids.EMPTY) return;
            // 遍历所有六个方向
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.relative(direction);
                // Neighbours in unloaded chunks are skipped, so a block at a chunk edge does not
                // reach into them.
                if (!level.isLoaded(neighborPos)) continue;
                // The capability is asked for on the neighbour's face that touches this block,
                // which is direction.getOpposite().
                BlockState neighborState = level.getBlockState(neighborPos);
                // 检查邻居是否有流体处理器能力
                var fluidHandler = level.getCapability(
                        Capabilities.FluidHandler.BLOCK,
                        neighborPos,
                        neighborState,
                        level.getBlockEntity(neighborPos),
                        direction.getOpposite()
                );
                if (fluidHandler != null) {
                    // 避免向其他无限流体方块填充
                    BlockEntity neighborBE = level.getBlockEntity(neighborPos);
                    // Neighbours that are infinite fluid blocks are skipped before any fill, and
                    // this continue also skips the cauldron checks below for them.
                    if (neighborBE instanceof InfiniteFluidBlockEntity ||
                            neighborState.getBlock() instanceof InfiniteFluidBlock) {
                        continue;
                    }

                    // 向每个储罐填充流体使其达到满容量
                    for (int tankIndex = 0; tankIndex < fluidHandler.getTanks(); tankIndex++) {
                        // Each tank is offered capacity minus its current amount of this block's
                        // fluid. Example: a tank of 16000 mB holding 4000 mB is offered 12000 mB.
                        // The result of fill is not read, so a tank holding another fluid may
                        // simply accept 0.
                        FluidStack currentFluid = fluidHandler.getFluidInTank(tankIndex);
                        int capacity = fluidHandler.getTankCapacity(tankIndex);
                        int needToFill = capacity - currentFluid.getAmount();
                        if (needToFill > 0 && fluidHandler.isFluidValid(tankIndex, new FluidStack(fluid, needToFill))) {
                            fluidHandler.fill(new FluidStack(fluid, needToFill), IFluidHandler.FluidAction.EXECUTE);
                        }
                    }
                }
                // 添加可修改的邻近方块（例如炼药锅）
                if (neighborState.getBlock() == Blocks.CAULDRON) {
                    // 如果是空炼药锅，将其变为装满的炼药锅
                    if (fluid == Fluids.LAVA) {
                        // UPDATE_ALL updates neighbours and tells clients. A lava cauldron has
                        // no level property.
                        level.setBlock(neighborPos, Blocks.LAVA_CAULDRON.defaultBlockState(), Block.UPDATE_ALL);
                    } else if (fluid == Fluids.WATER) {
                        // An empty cauldron becomes a lava cauldron or a full water cauldron. For
                        // any other fluid, such as milk, it is left as it is.
                        level.setBlock(neighborPos, Blocks.WATER_CAULDRON.defaultBlockState()
                                .setValue(LayeredCauldronBlock.LEVEL, LayeredCauldronBlock.MAX_FILL_LEVEL), Block.UPDATE_ALL);
                    }
                }
                // 填充未装满的水炼药锅
                else if (neighborState.getBlock() == Blocks.WATER_CAULDRON &&
                        fluid == Fluids.WATER) {
                    // A partly filled water cauldron is raised to the maximum level. A full one is
                    // left alone, so it does not get a block update on every run.
                    int currentLevel = neighborState.getValue(LayeredCauldronBlock.LEVEL);
                    if (currentLevel < LayeredCauldronBlock.MAX_FILL_LEVEL) {
                        level.setBlock(neighborPos, neighborState.setValue(LayeredCauldronBlock.LEVEL,
                                LayeredCauldronBlock.MAX_FILL_LEVEL), Block.UPDATE_ALL);
                    }
                }
            }
        } catch (Exception e) {
            // 记录潜在问题，避免影响游戏
            System.err.println("Infinite Fluid Block Error at " + pos + ": " + e.getMessage());
            e.printStackTrace();
            // 重置状态以停止持续问题
            blockEntity.autoFill = false;
            // Any exception from a neighbour's handler or a block update lands here. autoFill is
            // turned off and the entity is marked changed, so the disabled state is saved and the
            // failure does not repeat on every tick.
            blockEntity.setChanged();
        }
    }
}
