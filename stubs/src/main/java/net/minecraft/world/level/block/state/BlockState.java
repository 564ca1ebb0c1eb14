// Stands in for the game's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<String, Integer> values;

    public BlockState(Block block, Map<String, Integer> values) { this.block = block; this.values = values; }
    public Block getBlock() { return block; }
    public boolean is(Block block) { return this.block == block; }
    /**
     * A property the state lacks gives null here, unlike the game, which throws.
     */
    public Integer getValue(IntegerProperty property) { return values.get(property.name()); }

    /**
     * Adds an absent property instead of throwing as the game does.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        Map<String, Integer> changed = new HashMap<>(values);
        changed.put(property.name(), value);
        return new BlockState(block, changed);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
