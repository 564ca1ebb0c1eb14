// Stands in for the loader's RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class RegisterMenuScreensEvent extends net.neoforged.bus.api.Event {
    private static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();

    public <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M> constructor) { SCREENS.put(type, constructor); }

    /**
     * Stands where the game uses MenuScreens; an unregistered type throws here, where the game
     * logs a warning.
     */
    public static <M extends AbstractContainerMenu> AbstractContainerScreen<M> createScreen(M menu, Inventory playerInventory, Component title) {
        return ((ScreenConstructor<M>) SCREENS.get(menu.getType())).create(menu, playerInventory, title);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu> { AbstractContainerScreen<M> create(M menu, Inventory playerInventory, Component title); }
}
