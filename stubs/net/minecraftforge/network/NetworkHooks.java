// Stand-in for Forge's NetworkHooks: also plays the client's part.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    private static int nextId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        var menu = player.containerMenu = provider.m_7208_(++nextId, player.inventory, player);
        // Creates the client menu and screen right here, not over the network.
        var clientMenu = menu.m_6772_().factory().create(menu.f_38840_, player.inventory, new FriendlyByteBuf().m_130064_(pos));
        player.screen = MenuScreens.SCREENS.get(menu.m_6772_()).m_96214_(clientMenu, player.inventory, provider.m_5446_());
    }
}
