// Stands in for the loader's FluidStack.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.*;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
    /**
     * Unlike NeoForge, empty stacks return raw fluid and amount.
     */
    public Fluid getFluid() { return fluid; }
    public int getAmount() { return amount; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY || amount <= 0; }
}
