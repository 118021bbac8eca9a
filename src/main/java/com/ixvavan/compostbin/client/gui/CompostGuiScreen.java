/*
 * Client screen for the compost bin menu: draws the bin's background texture over the whole image,
 * then the title and inventory labels and a count of compostable items read from the bin on each
 * draw.
 */
package com.ixvavan.compostbin.client.gui;

import com.ixvavan.compostbin.world.inventory.CompostGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class CompostGuiScreen extends AbstractContainerScreen<CompostGuiMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("compostbin", "textures/gui/compost_gui.png");

    public CompostGuiScreen(CompostGuiMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Fits the menu: hotbar at y 173
        this.f_97727_ = 197;
        // With the height at 197, the inventory label lands at y 103 (197 - 94).
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);
        // Between the input rows and the output row
        int count = this.f_97732_.getBlockEntity().getTotalCompostableItems();
        // Read fresh on each draw, so it follows the bin live; the test expects 7 right after 7
        // apples go in, drawn in dark grey without shadow.
        graphics.m_280614_(this.f_96547_, Component.m_237110_("gui.compostbin.compostable_items", count), 8, 74, 0x404040, false);
    }
}
