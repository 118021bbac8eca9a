/*
 * JUnit tests that load the mod once into a temporary config folder, then give each test a fresh
 * level, a bin at the origin and a player two blocks away. Helpers open the bin through the
 * block's use method, tick the level, and rewrite the config file before reloading it, so
 * composting tests get short times and their own whitelist. Assertions mostly compare printed
 * stacks, sounds, drops or draw calls with expected strings.
 */
package com.ixvavan.compostbin;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.compostbin.block.entity.CompostbinBlockEntity;
import java.nio.file.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class CompostbinTest {
    static Path file;
    final Level level = new Level();
    final BlockPos pos = new BlockPos(0, 0, 0);
    /**
     * Squared distance from this player to the bin's centre is 0.25 + 0.25 + 2.25 = 2.75, far
     * inside the reach the menu checks.
     */
    final ServerPlayer player = new ServerPlayer(level, 0, 0, 2);
    CompostbinBlockEntity bin;
    ItemStackHandler items;

    @BeforeAll
    static void load() throws Exception {
        Path dir = Files.createTempDirectory("config");
        file = dir.resolve("compostbin-common.toml");
        ModLoader.load(CompostbinMod.class, dir);
    }

    @BeforeEach
    void place() {
        // Runs before each test on that test's new level, so every test starts with a newly
        // created bin.
        level.setBlock(pos, ModRegistries.COMPOSTBIN.get().m_49966_());
        bin = (CompostbinBlockEntity) level.m_7702_(pos);
        items = bin.getItemHandler();
    }

    void open() {
        // Passes null for the hand and the hit result, which the block's use method never reads.
        bin.m_58900_().m_60734_().m_6227_(bin.m_58900_(), level, pos, player, null, null);
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    // 20 ticks an item, a bone meal every 2 counted items.
    static void config(String whitelist) throws Exception {
        Files.writeString(file, "baseCompostTime = 20\nitemsPerBoneMeal = 2\ncompostBinWhitelist = [" + whitelist + "]");
        // The new values take effect only after the reload, so the file has to be written first.
        ModLoader.reloadConfigs();
    }

    @Test
    void loadRegistersTheBinItsItemAndTypes() {
        ResourceLocation id = new ResourceLocation("compostbin", "compostbin");
        // The block, its item and its block entity type share one id; the menu type has its own.
        assertTrue(ForgeRegistries.BLOCKS.containsKey(id) && ForgeRegistries.ITEMS.containsKey(id) && ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(id)
                && ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("compostbin", "compost_gui")));
    }

    @Test
    void creativeTabHoldsTheBinRightAfterWarpedFungusOnAStick() {
        // The bin sits right after the warped fungus on a stick in the tools tab and is not added
        // to food and drinks.
        assertEquals("[1 warped_fungus_on_a_stick, 1 compostbin, 1 diamond]", ModLoader.TABS.get(CreativeModeTabs.f_256869_).toString());
        assertEquals("[]", ModLoader.TABS.get(CreativeModeTabs.FOOD_AND_DRINKS).toString());
    }

    @Test
    void placingMakesABinWithItsItemHandler() {
        assertTrue(bin.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().isPresent());
    }

    @Test
    void openingAndClosingTheBin() {
        open();
        player.containerMenu.m_6877_(player);
        // 72 slots: 27 input and 9 output bin slots plus the player's 36; opening and then closing
        // each play a barrel sound.
        assertEquals("72 CompostGuiScreen [block.barrel.open, block.barrel.close]",
                player.containerMenu.f_38839_.size() + " " + player.screen.getClass().getSimpleName() + " " + level.sounds);
    }

    @Test
    void slotsTakeOnlyCompostablesAndShiftClickMovesThem() {
        open();
        var slots = player.containerMenu.f_38839_;
        // Inventory slots 0 and 1 show as menu slots 63 and 64, the first hotbar slots after the
        // bin's 36 and the 27 main-inventory slots.
        player.inventory.m_6836_(0, new ItemStack(Items.DIAMOND, 5));
        player.inventory.m_6836_(1, new ItemStack(Items.APPLE, 10));
        // Diamonds are not compostable, so shift-clicking them leaves them in slot 63; the apples
        // move into bin slot 0.
        player.containerMenu.m_7648_(player, 63);
        player.containerMenu.m_7648_(player, 64);
        // Input slot 1 refuses diamonds and output slot 27 refuses even apples.
        assertFalse(slots.get(1).m_5857_(slots.get(63).m_7993_()) || slots.get(27).m_5857_(slots.get(0).m_7993_()));
        // Shift-clicking bin slot 0 sends the 10 apples back to the player, landing in 71, the
        // last player slot.
        player.containerMenu.m_7648_(player, 0);
        assertEquals("5 diamond, 0 null, 10 apple", slots.get(63).m_7993_() + ", " + slots.get(0).m_7993_() + ", " + slots.get(71).m_7993_());
    }

    @Test
    void menuStaysValidWithinEightBlocksWhileTheBinStands() {
        open();
        var menu = player.containerMenu;
        assertTrue(menu.m_6875_(player));
        // At z 9 the squared distance is 0.25 + 0.25 + 72.25 = 72.75, above 64, so the menu is
        // invalid there.
        assertFalse(menu.m_6875_(new ServerPlayer(level, 0, 0, 9)));
        level.removeBlock(pos);
        // Once the block is removed the block at pos no longer matches, so the menu is invalid
        // even within reach.
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void compostingCountsWhitelistChancesFirstAndMakesStackedBoneMeal() throws Exception {
        // Cookies get chance 0 and apples 1; the test relies on 0 never counting and 1 always
        // counting.
        config("\"minecraft:apple=1\", \"minecraft:cookie=0\"");
        items.setStackInSlot(0, new ItemStack(Items.COOKIE, 2));
        items.setStackInSlot(1, new ItemStack(Items.APPLE, 4));
        // 40 ticks at 20 per item consume both cookies from slot 0 first, leave the apples
        // untouched and, with nothing counted, make no bone meal.
        tick(40);
        assertEquals("0 cookie, 4 apple, 0 null", items.getStackInSlot(0) + ", " + items.getStackInSlot(1) + ", " + items.getStackInSlot(27));
        // 80 more ticks consume the 4 apples; 4 counted items at 2 per bone meal give 2, stacked
        // together in slot 27.
        tick(80);
        assertEquals("2 bone_meal, 0 null", items.getStackInSlot(27) + ", " + items.getStackInSlot(28));
    }

    @Test
    void workStopsWhenOutputIsFullAndProgressResetsWithoutInput() throws Exception {
        config("\"minecraft:apple=1\"");
        for (int slot = 27; slot < 36; slot++) items.setStackInSlot(slot, new ItemStack(Items.f_42499_, 64));
        ItemStack apples = new ItemStack(Items.APPLE, 2);
        items.setStackInSlot(0, apples);
        // Every output slot holds a full 64 stack, so these 40 ticks consume nothing.
        tick(40);
        items.setStackInSlot(27, ItemStack.f_41583_);
        // With slot 27 free, 19 ticks leave progress one short of the 20-tick time.
        tick(19);
        items.setStackInSlot(0, ItemStack.f_41583_);
        // A tick with empty input resets progress; if progress carried over, the final 19 ticks
        // would pass 20 and consume an apple.
        tick(1);
        // The same stack object still holds 2 apples, since none were consumed.
        items.setStackInSlot(0, apples);
        tick(19);
        assertEquals("2 apple", items.getStackInSlot(0).toString());
    }

    @Test
    void automationFillsInputsAndEmptiesOutputsOnly() {
        var handler = bin.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
        items.setStackInSlot(27, new ItemStack(Items.f_42499_, 5));
        ItemStack apples = new ItemStack(Items.APPLE, 3);
        // In call order: input slot 0 takes all 3 apples, input slot 1 refuses diamonds, output
        // slot 27 refuses apples, input slot 0 gives nothing out, output slot 27 gives all 5 bone
        // meal.
        assertEquals("0 apple, 3 diamond, 3 apple, 0 null, 5 bone_meal", handler.insertItem(0, apples, false) + ", "
                + handler.insertItem(1, new ItemStack(Items.DIAMOND, 3), false) + ", " + handler.insertItem(27, apples, false) + ", "
                + handler.extractItem(0, 3, false) + ", " + handler.extractItem(27, 5, false));
    }

    @Test
    void saveLoadAndSyncCarryInventoryProgressAndCounter() throws Exception {
        config("\"minecraft:apple=1\"");
        items.setStackInSlot(0, new ItemStack(Items.APPLE, 5));
        // 25 ticks at 20 per item consume one apple at tick 20 and leave 5 ticks of progress with
        // the counter at 1.
        tick(25);
        String saved = bin.m_187482_().toString();
        assertTrue(saved.startsWith("{compostingProgress=5, inventory={Items=[4 apple, 0 null") && saved.endsWith("totalItemsConsumed=1}"));
        CompostbinBlockEntity copy = new CompostbinBlockEntity(pos, bin.m_58900_());
        // Loading the saved tag into a new entity and saving again has to give the same tag.
        copy.m_142466_(bin.m_187482_());
        assertEquals(saved, copy.m_187482_() + "");
        // The update packet carries the same tag as a save.
        assertEquals(saved, ((ClientboundBlockEntityDataPacket) bin.m_58483_()).tag() + "");
    }

    @Test
    void breakingDropsEveryStack() {
        // 26 is the last input slot and 35 the last output slot; both stacks drop, in slot order.
        items.setStackInSlot(26, new ItemStack(Items.APPLE, 3));
        items.setStackInSlot(35, new ItemStack(Items.f_42499_, 2));
        level.removeBlock(pos);
        assertEquals("[3 apple, 2 bone_meal]", level.drops.toString());
    }

    @Test
    void configIsWrittenWithDefaultsThenCheckedAndReloaded() throws Exception {
        // With the file gone, the reload writes it again with defaults, including the 100-tick
        // base time under its comment.
        Files.delete(file);
        ModLoader.reloadConfigs();
        assertTrue(Files.readString(file).contains("（5秒）\nbaseCompostTime = 100"));
        // Only valid values survive: 5 is rejected and the base time stays 100, 64 is kept, and
        // only apple=0.5 passes; entries with no chance, an extra part, an uppercase namespace, a
        // non-number, a chance above 1 or an unknown item are dropped.
        Files.writeString(file, "baseCompostTime = 5\nitemsPerBoneMeal = 64\ncompostBinWhitelist = [\"minecraft:apple=0.5\", \"minecraft:cookie\", "
                + "\"minecraft:cookie=1=1\", \"Minecraft:cookie=1\", \"minecraft:cookie=x\", \"minecraft:cookie=1.5\", \"minecraft:unknown=1\"]");
        ModLoader.reloadConfigs();
        assertEquals("100, 64, {apple=0.5}", Config.baseCompostTime + ", " + Config.itemsPerBoneMeal + ", " + Config.compostBinWhitelist);
        config("\"minecraft:cookie=1\"");
        // A later file replaces the whitelist rather than adding to it, and a chance of 1 prints
        // as 1.0.
        assertEquals("{cookie=1.0}", Config.compostBinWhitelist.toString());
    }

    @Test
    void screenDrawsItsBackgroundLabelsAndTheLiveCompostableCount() {
        open();
        items.setStackInSlot(0, new ItemStack(Items.APPLE, 7));
        GuiGraphics graphics = new GuiGraphics();
        player.screen.m_88315_(graphics, 0, 0, 0);
        // Draw order is background, then the title and inventory labels, then the count at 8,74
        // showing the 7 apples.
        assertEquals("[blit compostbin:textures/gui/compost_gui.png at 0,0 size 176x197, text block.compostbin.compostbin at 8,6, "
                + "text container.inventory at 8,103, text gui.compostbin.compostable_items[7] at 8,74]", graphics.drawn.toString());
    }
}
