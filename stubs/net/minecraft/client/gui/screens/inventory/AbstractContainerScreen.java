// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected final Component f_96539_, f_169604_ = Component.m_237115_("container.inventory");
    protected GuiGraphics.Font f_96547_ = new GuiGraphics.Font();
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_, f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = 72;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { f_97732_ = menu; f_96539_ = title; }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    /**
     * Draws only background and labels at 0,0; Minecraft centres the screen and also renders
     * slots, items and tooltips.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        m_280003_(graphics, mouseX, mouseY);
    }
}
