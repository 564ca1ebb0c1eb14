// Stands in for the loader's FluidUtil.
package net.neoforged.neoforge.fluids;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

public class FluidUtil {
    /**
     * Moves fluid using the whole held stack, plays no sound and does not stow results in the
     * inventory as the game does.
     */
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        IFluidHandlerItem container = Capabilities.FluidHandler.ITEM.getCapability(player.getItemInHand(hand), null);
        IFluidHandler block = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, side);
        if (container == null || block == null || transfer(block, container).isEmpty() && transfer(container, block).isEmpty()) {
            return false;
        }
        player.setItemInHand(hand, container.getContainer());
        return true;
    }

    private static FluidStack transfer(IFluidHandler from, IFluidHandler to) {
        FluidStack offered = from.drain(Integer.MAX_VALUE, FluidAction.SIMULATE);
        int accepted = offered.isEmpty() ? 0 : to.fill(offered, FluidAction.SIMULATE);
        if (accepted <= 0) return FluidStack.EMPTY;
        FluidStack moved = from.drain(new FluidStack(offered.getFluid(), accepted), FluidAction.EXECUTE);
        to.fill(moved, FluidAction.EXECUTE);
        return moved;
    }
}
