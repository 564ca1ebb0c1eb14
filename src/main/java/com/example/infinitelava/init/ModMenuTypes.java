/*
 * Registers the menu type used for the infinite fluid menu and screen, under the "infinitelava"
 * namespace.
 */
package com.example.infinitelava.init;

import com.example.infinitelava.gui.InfiniteFluidMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "infinitelava");

    /**
     * IMenuTypeExtension.create builds the menu from a factory taking the container id, inventory
     * and a network buffer, so the client-side InfiniteFluidMenu constructor can read extra data
     * sent when the menu is opened.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<InfiniteFluidMenu>> INFINITE_FLUID_MENU =
            MENUS.register("infinite_fluid_menu", () -> IMenuTypeExtension.create(InfiniteFluidMenu::new));
}
