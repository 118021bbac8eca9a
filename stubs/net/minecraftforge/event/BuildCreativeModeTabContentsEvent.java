// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class BuildCreativeModeTabContentsEvent extends java.util.ArrayList<ItemStack> {
    private final ResourceLocation tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) { this.tabKey = tabKey; }
    public ResourceLocation getTabKey() { return tabKey; }
    public BuildCreativeModeTabContentsEvent getEntries() { return this; }

    /**
     * Ignores visibility, which Forge uses to place the stack in the tab, search tab or both.
     */
    public void putAfter(ItemStack after, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        int at = size();
        for (int i = 0; i < size(); i++) if (ItemStack.m_150942_(get(i), after)) at = i + 1;
        add(at, stack);
    }
}
