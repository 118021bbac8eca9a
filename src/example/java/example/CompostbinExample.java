/*
 * Drives the mod outside a running game: loads it with a config folder, places a compost bin and
 * opens it for a player holding 64 apples by calling the block's use method directly. It then
 * shift-clicks the apples in, ticks until the first output slot fills, draws the screen, closes
 * the menu and breaks the bin, printing each result.
 */
package example;

import com.ixvavan.compostbin.*;
import java.nio.file.Path;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

// Plays the host: loads the mod, uses a bin, then breaks it.
public class CompostbinExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(CompostbinMod.class, Path.of("config"));
        Level level = new Level();
        BlockPos pos = new BlockPos(0, 64, 0);
        var state = ModRegistries.COMPOSTBIN.get().m_49966_();
        level.setBlock(pos, state);
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 2.5);
        player.inventory.m_6836_(0, new ItemStack(Items.APPLE, 64));
        state.m_60734_().m_6227_(state, level, pos, player, null, null);
        var slots = player.containerMenu.f_38839_;
        // Menu index 63 is player inventory slot 0, where the apples were put, and the printed
        // value is what the shift-click returns.
        System.out.println(slots.size() + "-slot menu; shift-click moved " + player.containerMenu.m_7648_(player, 63));
        while (!slots.get(27).m_6657_()) level.tick();
        GuiGraphics graphics = new GuiGraphics();
        player.screen.m_88315_(graphics, 0, 0, 0);
        System.out.println("output slots: " + slots.subList(27, 36).stream().map(slot -> slot.m_7993_()).toList() + "\nscreen: " + graphics.drawn);
        player.containerMenu.m_6877_(player);
        level.removeBlock(pos);
        System.out.println("sounds: " + level.sounds + "\nbreaking the bin drops: " + level.drops);
    }
}
