// Stands in for the loader's IFluidHandlerItem.
package net.neoforged.neoforge.fluids.capability;

public interface IFluidHandlerItem extends IFluidHandler { net.minecraft.world.item.ItemStack getContainer(); }
