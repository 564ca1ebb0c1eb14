// Stands in for the game's Fluids.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(), WATER = new Fluid(), LAVA = new Fluid();
}
