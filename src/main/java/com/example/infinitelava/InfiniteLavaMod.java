/*
 * Sets up the mod: the constructor registers every deferred registry (blocks, items, block
 * entities, menus and the creative tab) on the mod event bus and adds two listeners to it. One
 * listener binds the fluid menu type to its screen. The other exposes each infinite-fluid block
 * entity's handler as the block fluid capability. The creative tab shows the lava, water and milk
 * blocks and the configurator item, with the lava block as its icon.
 */
package com.example.infinitelava;

import com.example.infinitelava.gui.InfiniteFluidScreen;
import com.example.infinitelava.init.ModBlockEntities;
import com.example.infinitelava.init.ModBlocks;
import com.example.infinitelava.init.ModItems;
import com.example.infinitelava.init.ModMenuTypes;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(InfiniteLavaMod.MOD_ID)
public class InfiniteLavaMod {
    public static final String MOD_ID = "infinitelava";
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * The icon and display-item lambdas run only when the tab is built or shown, so the ModBlocks
     * and ModItems holders are read after registration rather than at class load.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = CREATIVE_MODE_TABS.register("tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModBlocks.INFINITE_LAVA_BLOCK.get()))
                    .title(Component.translatable("itemGroup." + MOD_ID))
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.INFINITE_LAVA_BLOCK.get());
                        output.accept(ModBlocks.INFINITE_WATER_BLOCK.get());
                        output.accept(ModBlocks.INFINITE_MILK_BLOCK.get());
                        output.accept(ModItems.INFINITE_CONFIGURATOR.get());
                    }).build());

    /**
     * NeoForge passes the mod event bus to this constructor. Each DeferredRegister has to be
     * registered on that bus here, before the registry events fire, or its entries are never added
     * to the game.
     */
    public InfiniteLavaMod(IEventBus modEventBus) {
        // The milk fluid exists only once a mod asks for it.
        NeoForgeMod.enableMilkFluid();
        // 注册所有延迟注册器
        ModBlocks.BLOCKS.register(modEventBus);
        // Items are registered after blocks in this call sequence, but the bus fires the registry
        // events in its own order, so this order does not decide which registry is filled first.
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // 注册事件监听器
        modEventBus.addListener(this::registerCapabilities);
        modEventBus.addListener(this::registerScreens);
    }

    /**
     * Runs on the client when menu screens are registered, so opening INFINITE_FLUID_MENU there
     * builds an InfiniteFluidScreen through its constructor.
     */
    private void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenuTypes.INFINITE_FLUID_MENU.get(), InfiniteFluidScreen::new);
    }

    /**
     * The side argument is ignored, so the same handler comes back for every face and for a null
     * side.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.FluidHandler.BLOCK,
                ModBlockEntities.INFINITE_FLUID_BE.get(),
                (blockEntity, side) -> blockEntity.getFluidHandler()
        );
    }
}
