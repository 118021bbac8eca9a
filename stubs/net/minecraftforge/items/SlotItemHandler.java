// Stand-in for Forge's SlotItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends net.minecraft.world.inventory.Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(null, index, x, y); this.handler = handler; }

    public ItemStack m_7993_() { return handler.getStackInSlot(slot); }

    /**
     * Needs an ItemStackHandler, where Forge accepts any modifiable handler.
     */
    public void m_5852_(ItemStack stack) { ((ItemStackHandler) handler).setStackInSlot(slot, stack); m_6654_(); }
}
