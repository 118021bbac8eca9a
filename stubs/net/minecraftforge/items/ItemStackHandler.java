// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) { stacks = ItemStack.emptyArray(size); }
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public int getSlotLimit(int slot) { return 64; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) {}

    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks[slot];
        // Caps by the slot limit only, unlike Forge, which also caps by the item's maximum stack
        // size.
        int moved = Math.min(stack.m_41613_(), getSlotLimit(slot) - existing.m_41613_());
        if (moved <= 0 || !isItemValid(slot, stack) || !existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
        if (!simulate) setStackInSlot(slot, stack.copyWithCount(existing.m_41613_() + moved));
        return stack.copyWithCount(stack.m_41613_() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        int taken = Math.min(amount, existing.m_41613_());
        if (!simulate && taken > 0) setStackInSlot(slot, existing.copyWithCount(existing.m_41613_() - taken));
        return existing.copyWithCount(taken);
    }

    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // Stores stack copies as a list, unlike Forge's per-slot tags.
        nbt.put("Items", Arrays.stream(stacks).map(ItemStack::m_41777_).toList());
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) { stacks = ((List<ItemStack>) nbt.get("Items")).stream().map(ItemStack::m_41777_).toArray(ItemStack[]::new); }
}
