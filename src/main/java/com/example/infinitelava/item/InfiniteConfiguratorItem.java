/*
 * Acts only when the clicked block holds an InfiniteFluidBlockEntity and passes on any other
 * block. On the server, with a player present, it opens that entity as the menu provider and sends
 * the clicked position along.
 */
package com.example.infinitelava.item;

import com.example.infinitelava.block.entity.InfiniteFluidBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Opens the configuration screen of an infinite fluid block.
 */
public class InfiniteConfiguratorItem extends Item {
    public InfiniteConfiguratorItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!(level.getBlockEntity(pos) instanceof InfiniteFluidBlockEntity blockEntity)) {
            return InteractionResult.PASS;
        }
        // The position is the extra data that InfiniteFluidMenu's client constructor reads.
        if (!level.isClientSide && context.getPlayer() != null) {
            context.getPlayer().openMenu(blockEntity, pos);
        }
        // SUCCESS is returned on the client and when there is no player too, so the click counts
        // as handled there without opening anything.
        return InteractionResult.SUCCESS;
    }
}
