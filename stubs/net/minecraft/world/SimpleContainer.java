// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = ItemStack.emptyArray(size); }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * No stack-size clamp or setChanged, unlike Minecraft.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
}
