// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid, List<Runnable> entries) {
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid, new ArrayList<>()); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Repeated names are not rejected here, unlike Forge, which throws on a duplicate name.
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(() -> registry.put(object.id, object.value = supplier.get()));
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> { if (event.registry() == registry) entries.forEach(Runnable::run); });
    }
}
