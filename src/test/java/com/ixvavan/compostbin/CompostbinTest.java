package com.ixvavan.compostbin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class CompostbinTest {
    static Path config;

    @BeforeAll
    static void load() throws Exception {
        config = Files.createTempDirectory("config");
        ModLoader.load(CompostbinMod.class, config);
    }

    @Test
    void loadRegistersTheBinAndItsConfig() {
        ResourceLocation id = new ResourceLocation("compostbin", "compostbin");
        assertSame(ModRegistries.COMPOSTBIN.get(), ForgeRegistries.BLOCKS.getValue(id));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id));
        assertSame(ModRegistries.COMPOSTBIN_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("compostbin", "compost_gui")));
        assertTrue(Files.exists(config.resolve("compostbin-common.toml")));
    }

    @Test
    void creativeTabHoldsTheBinRightAfterWarpedFungusOnAStick() {
        List<Item> tools = ModLoader.TABS.get(CreativeModeTabs.f_256869_).stream().map(ItemStack::m_41720_).toList();
        assertEquals(List.of(Items.f_42685_, ModRegistries.COMPOSTBIN_ITEM.get(), Items.DIAMOND), tools);
        assertEquals(List.of(), ModLoader.TABS.get(CreativeModeTabs.FOOD_AND_DRINKS));
    }
}
