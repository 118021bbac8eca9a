package com.ixvavan.compostbin.client.gui;

import com.ixvavan.compostbin.world.inventory.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModScreens {
    /**
     * Client setup fires only on the client, so the screen is never registered on a server.
     */
    public static void register(IEventBus eventBus) {
        eventBus.addListener(ModScreens::clientSetup);
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.COMPOST_GUI.get(), CompostGuiScreen::new));
    }
}
