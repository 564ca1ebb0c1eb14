// Stands in for the game's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.getItemInHand(hand);
        BlockState state = player.level().getBlockState(hit.getBlockPos());
        ItemInteractionResult itemResult = state.useItemOn(stack, player.level(), player, hand, hit);
        if (itemResult == ItemInteractionResult.SUCCESS || itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
                && hand == InteractionHand.MAIN_HAND && state.useWithoutItem(player.level(), player, hit) == InteractionResult.SUCCESS) {
            return InteractionResult.SUCCESS;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hit));
    }

    /**
     * Here the click runs on the menu at once, as the server would; the game only sends it in a
     * packet.
     */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Player player = Minecraft.getInstance().player;
        AbstractContainerMenu menu = player.containerMenu;
        if (menu.containerId == containerId && menu.stillValid(player) && menu.clickMenuButton(player, buttonId)) {
            menu.broadcastChanges();
        }
    }
}
