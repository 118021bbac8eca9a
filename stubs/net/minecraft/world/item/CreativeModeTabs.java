// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /**
     * Minecraft uses ResourceKeys, not locations.
     */
    public static final ResourceLocation f_256869_ = new ResourceLocation("minecraft", "tools_and_utilities"),
            FOOD_AND_DRINKS = new ResourceLocation("minecraft", "food_and_drinks");
}
