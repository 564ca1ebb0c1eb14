// Stands in for the game's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    /**
     * Takes no hit location or inside flag, unlike the game's constructor.
     */
    public BlockHitResult(Direction direction, BlockPos blockPos) { this.direction = direction; this.blockPos = blockPos; }
    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
}
