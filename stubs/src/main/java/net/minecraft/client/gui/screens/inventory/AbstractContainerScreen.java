// Stands in for the game's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    private final List<Button> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font = new Font();
    protected int width, height, imageWidth = 176, imageHeight = 166, leftPos, topPos;

    /**
     * The title and inventory are dropped here, unlike the game.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { this.menu = menu; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
    public final void tick() { containerTick(); }
    protected void containerTick() {}
    /**
     * Only the background is drawn here; the game also draws widgets, slots and labels.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { renderBg(guiGraphics, partialTick, mouseX, mouseY); }
    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
    protected void renderTooltip(GuiGraphics guiGraphics, int x, int y) {}
    protected <W extends Button> W addRenderableWidget(W widget) { widgets.add(widget); return widget; }
    public List<Button> children() { return widgets; }
}
