/*
 * Registers the compost menu type as "compost_gui" in the "compostbin" namespace through a
 * deferred register. Its factory uses CompostGuiMenu's buffer constructor, so clients rebuild the
 * menu from a sent block position.
 */
package com.ixvavan.compostbin.world.inventory;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "compostbin");

    public static final RegistryObject<MenuType<CompostGuiMenu>> COMPOST_GUI = MENUS.register("compost_gui",
            () -> IForgeMenuType.create(CompostGuiMenu::new));
}
