// Stands in for the game's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Holds five blocks; the cauldron and lava cauldron are plain blocks here, not the game's cauldron
 * classes.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().requiresCorrectToolForDrops()));
    public static final Block CAULDRON = register("cauldron", new Block(Properties.of()));
    public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Properties.of()));
    public static final Block LAVA_CAULDRON = register("lava_cauldron", new Block(Properties.of()));

    private static Block register(String name, Block block) {
        Registries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }
}
