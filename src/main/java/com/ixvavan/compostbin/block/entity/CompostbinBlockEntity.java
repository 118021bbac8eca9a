/*
 * Block entity that turns compostable items into a single output item over time, using a 36-slot
 * handler: slots 0–26 are input and 27–35 are output. On the server, tick counts up to
 * Config.baseCompostTime, then consumes one input item and rolls it against a chance taken from
 * the config whitelist or from the ComposterBlock map. After Config.itemsPerBoneMeal successful
 * rolls, it adds one output item. Other blocks reach the inventory through a capability wrapper
 * that allows inserting only compostable items into input slots and extracting only from output
 * slots. The inventory, the tick progress and the success counter are all saved to NBT.
 */
package com.ixvavan.compostbin.block.entity;

import com.ixvavan.compostbin.Config;
import com.ixvavan.compostbin.ModRegistries;
import com.ixvavan.compostbin.world.inventory.CompostGuiMenu;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompostbinBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Every loop relies on this layout: input slots are indices below INPUT_SLOTS, and output
     * slots run from INPUT_SLOTS to TOTAL_SLOTS - 1.
     */
    private static final int INPUT_SLOTS = 27;  // 3行
    private static final int OUTPUT_SLOTS = 9;   // 1行
    private static final int TOTAL_SLOTS = INPUT_SLOTS + OUTPUT_SLOTS; // 36
    /**
     * A single Random shared by every compost bin supplies the chance rolls.
     */
    private static final Random RANDOM = new Random();

    /**
     * Changes made through this handler's own methods call m_6596_ and send a block update. The
     * class also rejects output slots and items that cannot be composted.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            // 通知客户端更新
            if (!f_58857_.m_5776_()) {
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // 只允许在输入槽放置物品
            if (slot < INPUT_SLOTS) {
                return isCompostable(stack);
            }
            return false; // 输出槽不允许放入物品
        }
    };

    /**
     * This stays empty until onLoad runs, so a capability request made before that gets an empty
     * optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * Ticks counted toward the next processing attempt. It is reset after each attempt, and also
     * whenever the input holds nothing compostable.
     */
    private int compostingProgress = 0;
    /**
     * Counts successful rolls across different items and is saved with the entity, so partial
     * progress toward the next output survives a reload.
     */
    private int totalItemsConsumed = 0; // 累计消耗的物品数量

    public CompostbinBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistries.COMPOSTBIN_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.compostbin.compostbin");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The sound plays each time a menu is created for a player, before that menu is returned.
        playOpenSound();
        return new CompostGuiMenu(id, inventory, this);
    }

    public void playOpenSound() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11725_,
                    SoundSource.BLOCKS, 0.5F,
                    f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
        }
    }

    public void playCloseSound() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11724_,
                    SoundSource.BLOCKS, 0.5F,
                    f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
        }
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The wrapper shares the same itemHandler, so inventory changes from pipes and hoppers
        // land in the same slots that tick reads.
        lazyItemHandler = LazyOptional.of(() -> new CompostItemHandler(itemHandler));
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating lets holders of the old optional see that the handler is gone once the
        // entity is removed.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // m_142466_ reads back these same three keys, so a rename here must be made there as well.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("compostingProgress", compostingProgress);
        tag.m_128405_("totalItemsConsumed", totalItemsConsumed); // 保存累计消耗物品
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        compostingProgress = nbt.m_128451_("compostingProgress");
        totalItemsConsumed = nbt.m_128451_("totalItemsConsumed"); // 读取累计消耗物品
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public void drops() {
        // Both input and output slots are copied, so everything in the bin is spilled when drops()
        // is called.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, CompostbinBlockEntity entity) {
        // Composting runs only on the server, and clients get the results from the block updates.
        if (level.f_46443_) {
            return;
        }

        if (!entity.hasCompostableItems()) {
            // Progress resets only when nothing is compostable. When the output is full, it stays
            // frozen at its current value instead.
            entity.compostingProgress = 0;
            return;
        }

        // 检查输出槽是否有空间
        if (!entity.hasOutputSpace()) {
            return; // 输出槽满了，停止堆肥
        }

        entity.compostingProgress++;

        // Using >= instead of == lets a lowered config value take effect at once: progress at 150
        // with a new time of 100 fires on the next tick.
        if (entity.compostingProgress >= Config.baseCompostTime) {
            entity.compostingProgress = 0;
            entity.processComposting();
        }

        // This runs on every tick that gets past both checks, so that the changed progress is
        // saved.
        entity.m_6596_();
    }

    private int getCompostableItemCount() {
        int count = 0;
        // The result is a total number of items, not stacks; for example, two slots holding 64 and
        // 10 give 74.
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.m_41619_() && isCompostable(stack)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    private boolean hasCompostableItems() {
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            // Compostability is checked again here because the whitelist can change after items
            // were inserted. Items that no longer qualify stay in their slot and are ignored.
            if (!stack.m_41619_() && isCompostable(stack)) {
                return true;
            }
        }
        return false;
    }

    private void processComposting() {
        // 遍历输入槽，找到第一个可堆肥的物品
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.m_41619_() && isCompostable(stack)) {
                // 计算堆肥概率
                float compostChance = getCompostChance(stack);
                // The roll is drawn from 0 up to 1. A whitelist chance of 0 therefore never
                // succeeds and a chance of 1 always does.
                float randomValue = RANDOM.nextFloat();

                // 消耗物品
                stack.m_41774_(1);

                // 如果堆肥成功，增加累计物品消耗
                if (randomValue < compostChance) {
                    totalItemsConsumed++;

                    // 检查是否达到生成骨粉所需的物品数量
                    if (totalItemsConsumed >= Config.itemsPerBoneMeal) {
                        totalItemsConsumed = 0; // 重置计数
                        // tick has just confirmed hasOutputSpace, and that uses the same two
                        // conditions as addBoneMeal, so a place for the item is always found here.
                        addBoneMeal(); // 添加骨粉到输出槽
                    }
                }

                // Only the first compostable stack, searching from slot 0, is consumed on each
                // attempt.
                break; // 只处理一个物品
            }
        }
    }

    private float getCompostChance(ItemStack stack) {
        // 优先使用白名单中的概率
        Map<Item, Float> whitelist = Config.compostBinWhitelist;
        // A whitelist entry overrides the ComposterBlock chance for the same item, so the config
        // can raise or lower that chance.
        if (whitelist != null && whitelist.containsKey(stack.m_41720_())) {
            return whitelist.get(stack.m_41720_());
        }

        // 使用游戏原版的堆肥概率
        Float originalChance = ComposterBlock.f_51914_.get(stack.m_41720_());
        if (originalChance != null) {
            return originalChance;
        }

        return 0.0F; // 不可堆肥的物品
    }

    private boolean hasOutputSpace() {
        for (int i = INPUT_SLOTS; i < TOTAL_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (stack.m_41619_()) {
                return true; // 有空槽
            }
            // A partly filled stack of the output item counts as space, while a full stack or any
            // other item does not.
            if (stack.m_41720_() == Items.f_42499_ && stack.m_41613_() < stack.m_41741_()) {
                return true; // 有未堆叠满的骨粉
            }
        }
        return false;
    }

    /**
     * The first partly filled output stack gets the item; only when none exists is the item put
     * into the first empty output slot.
     */
    private void addBoneMeal() {
        // 查找输出槽中是否有骨粉可以堆叠
        for (int i = INPUT_SLOTS; i < TOTAL_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (stack.m_41720_() == Items.f_42499_ && stack.m_41613_() < stack.m_41741_()) {
                stack.m_41769_(1);
                return;
            }
        }

        // 如果没有可堆叠的骨粉，查找空槽
        for (int i = INPUT_SLOTS; i < TOTAL_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (stack.m_41619_()) {
                itemHandler.setStackInSlot(i, new ItemStack(Items.f_42499_, 1));
                return;
            }
        }
    }

    /**
     * This one static check is shared by the inner handler, the capability wrapper and tick, so
     * all of them agree on what may enter and what gets processed.
     */
    public static boolean isCompostable(ItemStack stack) {
        // 优先检查白名单
        if (Config.compostBinWhitelist != null && Config.compostBinWhitelist.containsKey(stack.m_41720_())) {
            return true;
        }

        // 然后检查游戏原版堆肥物品
        return ComposterBlock.f_51914_.containsKey(stack.m_41720_());
    }

    /**
     * This returns the raw handler, which has none of the wrapper's limits on extracting from
     * input slots.
     */
    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    // 公共方法，用于GUI显示
    public int getTotalCompostableItems() {
        return getCompostableItemCount();
    }

    // 包装器类，用于控制槽位访问
    private static class CompostItemHandler implements IItemHandler {
        private final ItemStackHandler internalHandler;

        public CompostItemHandler(ItemStackHandler internalHandler) {
            this.internalHandler = internalHandler;
        }

        @Override
        public int getSlots() {
            return internalHandler.getSlots();
        }

        @Override
        public @NotNull ItemStack getStackInSlot(int slot) {
            return internalHandler.getStackInSlot(slot);
        }

        @Override
        public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            // 只允许在输入槽插入可堆肥物品
            if (slot < INPUT_SLOTS && !isCompostable(stack)) {
                // Returning the stack unchanged signals that nothing was inserted.
                return stack;
            }
            if (slot >= INPUT_SLOTS) {
                return stack; // 输出槽不允许插入
            }
            return internalHandler.insertItem(slot, stack, simulate);
        }

        @Override
        public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
            // 只允许从输出槽提取物品
            if (slot < INPUT_SLOTS) {
                // Returning an empty stack signals that nothing was extracted, so automation
                // cannot pull unprocessed items out of the input slots.
                return ItemStack.f_41583_;
            }
            return internalHandler.extractItem(slot, amount, simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            return internalHandler.getSlotLimit(slot);
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // 只允许在输入槽放置物品
            if (slot < INPUT_SLOTS) {
                return isCompostable(stack);
            }
            return false; // 输出槽不允许放入物品
        }
    }
}
