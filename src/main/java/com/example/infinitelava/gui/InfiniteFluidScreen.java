/*
 * Draws the client screen for an infinite fluid block's menu, with three buttons for auto fill,
 * void fluid and tick rate, over a flat two-tone panel with a red warning text below them. Each
 * button sends only a numeric id (0, 1 or 2) to the server through the game mode and changes
 * nothing locally. The labels are read from the menu's getters, first in init and then again on
 * every container tick. A change made on the server therefore appears once it reaches the menu.
 */
package com.example.infinitelava.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class InfiniteFluidScreen extends AbstractContainerScreen<InfiniteFluidMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("infinitelava", "textures/gui/infinite_fluid_gui.png");

    /**
     * The button fields are set in init and relabelled in containerTick, so containerTick relies
     * on init having run first.
     */
    private Button autoFillBtn;
    private Button voidFluidBtn;
    private Button tickRateBtn;

    public InfiniteFluidScreen(InfiniteFluidMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void init() {
        super.init();
        // All three buttons sit at leftPos + 20 and are 136 wide and 20 tall, placed 30 px apart
        // (y offsets 20, 50, 80), which leaves a 10 px gap between them. The id passed to
        // handleInventoryButtonClick travels with containerId to the server menu's button handler.
        autoFillBtn = this.addRenderableWidget(Button.builder(Component.translatable("gui.infinitelava.config.autofill").append(": ").append(menu.isAutoFill() ? "ON" : "OFF"), 
            button -> minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0)).bounds(leftPos + 20, topPos + 20, 136, 20).build());

        voidFluidBtn = this.addRenderableWidget(Button.builder(Component.translatable("gui.infinitelava.config.voidfluid").append(": ").append(menu.isVoidFluid() ? "ON" : "OFF"), 
            button -> minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 1)).bounds(leftPos + 20, topPos + 50, 136, 20).build());

        // The label is the tick rate as plain digits plus " Ticks"; for example, a rate of 20
        // shows "…: 20 Ticks".
        tickRateBtn = this.addRenderableWidget(Button.builder(Component.translatable("gui.infinitelava.config.tickrate").append(": ").append(String.valueOf(menu.getTickRate())).append(" Ticks"), 
            button -> minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 2)).bounds(leftPos + 20, topPos + 80, 136, 20).build());
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // These labels are built exactly as in init; if a label's wording changes, change both
        // places or the text will alter after the first tick.
        autoFillBtn.setMessage(Component.translatable("gui.infinitelava.config.autofill").append(": ").append(menu.isAutoFill() ? "ON" : "OFF"));
        voidFluidBtn.setMessage(Component.translatable("gui.infinitelava.config.voidfluid").append(": ").append(menu.isVoidFluid() ? "ON" : "OFF"));
        tickRateBtn.setMessage(Component.translatable("gui.infinitelava.config.tickrate").append(": ").append(String.valueOf(menu.getTickRate())).append(" Ticks"));
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Sets the shader to opaque white so a tint left over from earlier rendering does not
        // colour the panel fills or the warning text.
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        
        // Background drawn as a light border around a dark panel
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        // The dark inner panel is inset 2 px on every side, so the light outer fill shows only as
        // a 2 px frame.
        guiGraphics.fill(leftPos + 2, topPos + 2, leftPos + imageWidth - 2, topPos + imageHeight - 2, 0xFF555555);
        
        // Starts at topPos + 110, below the last button (topPos + 80, 20 tall), wrapping inside a
        // 10 px margin on each side.
        guiGraphics.drawWordWrap(this.font, Component.translatable("gui.infinitelava.config.warning"), leftPos + 10, topPos + 110, this.imageWidth - 20, 0xFFFF5555);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // super.render draws the background, widgets and slots, and the tooltip is drawn
        // afterwards so it appears on top of them.
        super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
