// Stands in for the loader's NeoForgeMod.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.registries.DeferredHolder;

public class NeoForgeMod {
    public static final DeferredHolder<Fluid, Fluid> MILK = new DeferredHolder<>(Registries.FLUID, ResourceLocation.withDefaultNamespace("milk"));

    /**
     * Registers immediately; NeoForge only flags it for later registration.
     */
    public static void enableMilkFluid() { Registries.FLUID.register(ResourceLocation.withDefaultNamespace("milk"), new Fluid()); }
}
