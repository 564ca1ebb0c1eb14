// Stands in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class Player extends Entity {
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory(this);
    private final boolean creative;
    private SoundEvent lastSound;
    private int containerCounter;

    public Player(Level level, boolean creative) { super(level); this.creative = creative; }
    public Inventory getInventory() { return inventory; }
    public boolean isCreative() { return creative; }
    public SoundEvent getLastSound() { return lastSound; }
    public void playSound(SoundEvent sound, float volume, float pitch) { lastSound = sound; }
    /**
     * Adds the stack to the level's drop list instead of spawning an item entity.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) { level().getDrops().add(stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.selected) : inventory.offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand = stack;
    }

    /**
     * Builds both menus, links them and opens the screen in one call; the game sends the position
     * to the client in a packet.
     */
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf();
        extraData.writeBlockPos(pos);
        AbstractContainerMenu clientMenu = containerMenu.getType().create(containerMenu.containerId, inventory, extraData);
        containerMenu.setSynchronizer(clientMenu);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = this;
        minecraft.screen = RegisterMenuScreensEvent.createScreen(clientMenu, inventory, provider.getDisplayName());
        minecraft.screen.init(minecraft, 320, 240);
    }
}
