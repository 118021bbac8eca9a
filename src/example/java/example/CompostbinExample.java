package example;

import com.ixvavan.compostbin.*;
import java.nio.file.Path;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

// Plays the host's part: loads the mod, places a bin, opens it, composts apples, then breaks it.
public class CompostbinExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(CompostbinMod.class, Path.of("config"));
        Level level = new Level();
        BlockPos pos = new BlockPos(0, 64, 0);
        var state = ModRegistries.COMPOSTBIN.get().m_49966_();
        level.setBlock(pos, state);
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 2.5);
        player.inventory.m_6836_(0, new ItemStack(Items.APPLE, 64));
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
        var menu = player.containerMenu;
        System.out.println("menu: " + menu.f_38839_.size() + " slots; screen: " + player.screen.getClass().getSimpleName());
        // Hotbar slot 0 is menu slot 63: 36 bin slots, then 27 main-inventory slots.
        System.out.println("shift-click moved " + menu.m_7648_(player, 63));
        int ticks = 0;
        for (; !menu.f_38839_.get(27).m_6657_(); ticks++) level.tick();
        System.out.println("bone meal after " + ticks + " ticks; output: "
                + menu.f_38839_.subList(27, 36).stream().map(Slot::m_7993_).filter(stack -> !stack.m_41619_()).toList());
        GuiGraphics graphics = new GuiGraphics();
        player.screen.m_88315_(graphics, 0, 0, 0);
        graphics.drawn.forEach(line -> System.out.println("screen: " + line));
        menu.m_6877_(player);
        level.removeBlock(pos);
        System.out.println("sounds: " + level.sounds + "; breaking the bin drops: " + level.drops);
    }
}
