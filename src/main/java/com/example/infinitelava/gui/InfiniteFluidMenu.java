package com.example.infinitelava.gui;

import com.example.infinitelava.block.entity.InfiniteFluidBlockEntity;
import com.example.infinitelava.init.ModMenuTypes;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;

/**
 * Menu behind the configuration screen. It has no slots, only the block entity's three data
 * values: 0 autoFill, 1 voidFluid, 2 tickRate.
 */
public class InfiniteFluidMenu extends AbstractContainerMenu {
    // The tick rate steps through these; after the last, or from any other rate, it goes to 1.
    private static final List<Integer> TICK_RATES = List.of(1, 5, 10, 20);

    private final InfiniteFluidBlockEntity blockEntity;
    private final ContainerData data;

    public InfiniteFluidMenu(int containerId, Inventory playerInventory, InfiniteFluidBlockEntity blockEntity, ContainerData data) {
        super(ModMenuTypes.INFINITE_FLUID_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;
        addDataSlots(data);
    }

    // Client side: the server wrote the block position when it opened the menu.
    public InfiniteFluidMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory,
                (InfiniteFluidBlockEntity) playerInventory.player.level().getBlockEntity(extraData.readBlockPos()),
                new SimpleContainerData(3));
    }

    public boolean isAutoFill() {
        return data.get(0) == 1;
    }

    public boolean isVoidFluid() {
        return data.get(1) == 1;
    }

    public int getTickRate() {
        return data.get(2);
    }

    // Button ids match the screen's; any other id is refused.
    @Override
    public boolean clickMenuButton(Player player, int id) {
        switch (id) {
            case 0 -> data.set(0, isAutoFill() ? 0 : 1);
            case 1 -> data.set(1, isVoidFluid() ? 0 : 1);
            case 2 -> data.set(2, TICK_RATES.get((TICK_RATES.indexOf(getTickRate()) + 1) % TICK_RATES.size()));
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        return blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
