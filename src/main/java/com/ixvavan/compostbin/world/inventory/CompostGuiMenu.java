/*
 * Links a compost bin block entity's item handler to a player's inventory in one menu. It lays out
 * 27 input slots that take only compostable stacks, then 9 output slots that refuse insertion,
 * then 27 main-inventory slots and 9 hotbar slots. The client constructor reads a block position
 * from the buffer, finds the bin in the player's level and hands it to the server constructor. The
 * order in which slots are added fixes the indices that m_7648_ depends on: 0–35 belong to the bin
 * and 36 onward to the player.
 */
package com.ixvavan.compostbin.world.inventory;

import com.ixvavan.compostbin.block.entity.CompostbinBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;

public class CompostGuiMenu extends AbstractContainerMenu {
    private final CompostbinBlockEntity blockEntity;
    private final Level level;
    private final BlockPos pos;

    // 客户端构造函数
    public CompostGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Throws IllegalStateException when the position holds no CompostbinBlockEntity, so the
        // menu is never built without a bin.
        this(id, inv, getBlockEntity(inv, extraData));
    }

    // 服务端构造函数
    public CompostGuiMenu(int id, Inventory inv, CompostbinBlockEntity blockEntity) {
        super(ModMenuTypes.COMPOST_GUI.get(), id);
        this.blockEntity = blockEntity;
        if (this.blockEntity == null) throw new IllegalStateException("方块实体为空！");

        this.level = blockEntity.m_58904_();
        this.pos = blockEntity.m_58899_();
        if (this.level == null) throw new IllegalStateException("世界为空！");

        // 添加3x9的堆肥槽
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Handler indices 0–26 run row by row; for example, row 1, col 2 gives index 11 at
                // x 44, y 36.
                this.m_38897_(new SlotItemHandler(this.blockEntity.getItemHandler(), col + row * 9, 8 + col * 18, 18 + row * 18) {
                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        return CompostbinBlockEntity.isCompostable(stack);
                    }
                });
            }
        }

        // 添加1x9的堆肥产品槽（仅取出）
        for (int col = 0; col < 9; ++col) {
            // Output slots use handler indices 27–35 in one row at y 86, below the three input
            // rows.
            this.m_38897_(new SlotItemHandler(this.blockEntity.getItemHandler(), 27 + col, 8 + col * 18, 86) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false; // 产品槽不接受放入物品
                }
            });
        }

        // 添加玩家库存（3x9）
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Indices are offset by 9 because inventory indices 0–8 go to the hotbar row added
                // below; row 0, col 0 gives index 9.
                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 115 + row * 18));
            }
        }

        // 添加玩家热栏（1x9）
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 173));
        }
    }

    private static CompostbinBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf extraData) {
        var playerLevel = inv.f_35978_.m_9236_();
        var blockPos = extraData.m_130135_();
        if (playerLevel.m_7702_(blockPos) instanceof CompostbinBlockEntity be) {
            return be;
        }
        throw new IllegalStateException(blockPos + " 处的方块实体不正确！");
    }

    public CompostbinBlockEntity getBlockEntity() {
        return this.blockEntity;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack original = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            // The copy is returned to report what was taken; returning the empty stack instead
            // means nothing moved.
            original = slotStack.m_41777_();
            // Stacks in the bin slots (0–35) are passed on with the player range, from 36 to the
            // slot count.
            if (index < 36) { // 从方块实体到玩家
                if (!this.m_38903_(slotStack, 36, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else { // 从玩家到方块实体
                // Player stacks move only if compostable, and only into range 0 to 27 exclusive,
                // so the output slots never receive them.
                if (!CompostbinBlockEntity.isCompostable(slotStack)) {
                    return ItemStack.f_41583_;
                }
                if (!this.m_38903_(slotStack, 0, 27, false)) {
                    return ItemStack.f_41583_;
                }
            }
            // slotStack is the slot's own stack, changed by the move; once it is emptied, the
            // slot is given the empty stack.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.blockEntity.playCloseSound();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Checked against the block of the bin's current state at the stored level and position.
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.pos), player, this.blockEntity.m_58900_().m_60734_());
    }
}
