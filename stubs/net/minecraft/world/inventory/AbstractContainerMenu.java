// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; f_38840_ = id; }

    public MenuType<?> m_6772_() { return type; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    /**
     * Empty; Minecraft's returns the carried stack to the player.
     */
    public void m_6877_(Player player) {}

    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        BlockPos pos = access.pos();
        double dx = player.x - pos.x() - 0.5, dy = player.y - pos.y() - 0.5, dz = player.z - pos.z() - 0.5;
        return access.level().m_8055_(pos).m_60734_() == block && dx * dx + dy * dy + dz * dz <= 64;
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        int count = stack.m_41613_();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.m_7993_();
                // Fixed 64 cap; Minecraft uses slot and item stack limits.
                int n = Math.min(stack.m_41613_(), 64 - there.m_41613_());
                if (pass == 0 ? ItemStack.m_150942_(stack, there) && n > 0 : there.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.copyWithCount(there.m_41613_() + n));
                    stack.m_41774_(n);
                }
            }
        }
        return stack.m_41613_() < count;
    }
}
