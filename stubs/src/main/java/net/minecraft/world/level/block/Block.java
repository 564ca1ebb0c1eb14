// Stands in for the game's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;
    public Block(Properties properties) { super(properties); }
    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) { return SoundType.STONE; }
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) { return new ItemStack(this); }
    /**
     * Records the stack in the level's drop list instead of spawning an item entity as the game
     * does.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.getDrops().add(stack); }
    public Item asItem() { return Item.BY_BLOCK.get(this); }
    public String toString() { return String.valueOf(Registries.BLOCK.getKey(this)); }
}
