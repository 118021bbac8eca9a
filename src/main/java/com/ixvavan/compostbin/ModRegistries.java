/*
 * Creates deferred registers in the "compostbin" namespace for blocks, items and block entity
 * types, with one entry in each: a block, a BlockItem for that block, and an entity type bound to
 * it. The item and entity-type suppliers call COMPOSTBIN.get(), so they only work after the block
 * register has been filled. register attaches these three registers, plus the menu types and
 * screens, to the given event bus, and must be called before the registry events fire. addCreative
 * places the item in one creative tab, right after an existing item's stack.
 */
package com.ixvavan.compostbin;

import com.ixvavan.compostbin.block.CompostbinBlock;
import com.ixvavan.compostbin.block.entity.CompostbinBlockEntity;
import com.ixvavan.compostbin.client.gui.ModScreens;
import com.ixvavan.compostbin.world.inventory.ModMenuTypes;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "compostbin", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModRegistries {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "compostbin");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "compostbin");

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "compostbin");

    public static final RegistryObject<Block> COMPOSTBIN =
            BLOCKS.register("compostbin", CompostbinBlock::new);

    /**
     * The supplier is lazy, so the block is looked up only when Forge builds the item. Calling
     * get() earlier would fail because the block is not registered yet.
     */
    public static final RegistryObject<Item> COMPOSTBIN_ITEM =
            ITEMS.register("compostbin",
                    () -> new BlockItem(COMPOSTBIN.get(), new Item.Properties()));

    /**
     * The only block given to the builder is COMPOSTBIN, so this entity type is tied to that
     * single block.
     */
    public static final RegistryObject<BlockEntityType<CompostbinBlockEntity>> COMPOSTBIN_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("compostbin", () ->
                    BlockEntityType.Builder.m_155273_(CompostbinBlockEntity::new,
                            COMPOSTBIN.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
        BLOCK_ENTITIES.register(eventBus);
        // Menu types are registered on the same bus as the rest, so the menu that the block entity
        // opens exists by the time the world loads.
        ModMenuTypes.MENUS.register(eventBus);
        ModScreens.register(eventBus);
    }

    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The tab check compares keys by identity, and every other tab passes through unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            // The item is shown both in the parent tab and in the search tab.
            event.getEntries().putAfter(Items.f_42685_.m_7968_(),
                    COMPOSTBIN_ITEM.get().m_7968_(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
