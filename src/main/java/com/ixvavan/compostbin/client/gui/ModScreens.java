/*
 * Links the compost menu type to CompostGuiScreen once client setup fires on the given bus, with
 * enqueueWork moving the registration onto the main thread.
 */
package com.ixvavan.compostbin.client.gui;

import com.ixvavan.compostbin.world.inventory.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModScreens {
    public static void register(IEventBus eventBus) {
        eventBus.addListener((FMLClientSetupEvent event) ->
                event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.COMPOST_GUI.get(), CompostGuiScreen::new)));
    }
}
