// Stands in for the game's Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Always present here; the game's is null outside a world.
     */
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Player player;
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() { return INSTANCE; }
}
