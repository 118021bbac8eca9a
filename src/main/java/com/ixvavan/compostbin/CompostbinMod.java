/*
 * Entry point: the constructor gives ModRegistries the mod event bus and registers Config.SPEC as
 * the common config, which loads from compostbin-common.toml.
 */
package com.ixvavan.compostbin;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("compostbin")
public class CompostbinMod {
    public CompostbinMod() {
        ModRegistries.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
