// Stand-in for Forge's mod loading, in the game's order.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class ModLoader {
    public static final Map<ResourceLocation, List<ItemStack>> TABS = new HashMap<>();
    static final Map<Path, ForgeConfigSpec> CONFIGS = new LinkedHashMap<>();
    static String modId;
    static Path configDir;
    private static final IEventBus BUS = FMLJavaModLoadingContext.get().getModEventBus();

    public static void load(Class<?> modClass, Path configDir) throws Exception {
        ModLoader.configDir = Files.createDirectories(configDir);
        modId = modClass.getAnnotation(Mod.class).value();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root.resolve(modClass.getPackageName().replace('.', '/'))).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) BUS.register(type);
        }
        modClass.getConstructor().newInstance();
        // Fires RegisterEvent for just these four registries, in this order; Forge fires it for
        // every registry.
        for (Object registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            BUS.post(new RegisterEvent(registry));
        }
        loadConfigs(new ModConfigEvent.Loading());
        BUS.post(new FMLClientSetupEvent());
        // Builds only two tabs, and the first holds just two vanilla stacks, unlike the game's
        // full tab contents.
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256869_, CreativeModeTabs.FOOD_AND_DRINKS)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            if (tab == CreativeModeTabs.f_256869_) event.addAll(List.of(Items.f_42685_.m_7968_(), Items.DIAMOND.m_7968_()));
            BUS.post(event);
            TABS.put(tab, event);
        }
    }

    public static void reloadConfigs() { loadConfigs(new ModConfigEvent.Reloading()); }

    private static void loadConfigs(ModConfigEvent event) {
        CONFIGS.forEach((file, spec) -> spec.load(file));
        BUS.post(event);
    }
}
