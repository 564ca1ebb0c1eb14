// Stands in for the game's LayeredCauldronBlock.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty LEVEL = new IntegerProperty("level");
    public static final int MAX_FILL_LEVEL = 3;

    /**
     * Takes no precipitation or interaction map, unlike the game's constructor.
     */
    public LayeredCauldronBlock(Properties properties) { super(properties); }
    public BlockState defaultBlockState() { return new BlockState(this, Map.of(LEVEL.name(), 1)); }
}
