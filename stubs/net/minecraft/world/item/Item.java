// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    /**
     * Properties are ignored here.
     */
    public Item(Properties properties) {}
    public ItemStack m_7968_() { return new ItemStack(this, 1); }
    public String toString() { return ForgeRegistries.ITEMS.getKey(this).path(); }

    public static class Properties {}
}
