// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.invoke.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();

    public <T> void addListener(Consumer<T> listener) {
        listeners.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
    }

    public void register(Object target) throws IllegalAccessException {
        // Accepts only a Class, unlike Forge, which also takes instances and registers their
        // non-static methods.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            method.setAccessible(true);
            listeners.put(MethodHandleProxies.asInterfaceInstance(Consumer.class, MethodHandles.lookup().unreflect(method)), method.getParameterTypes()[0]);
        }
    }

    public void post(Object event) {
        new LinkedHashMap<>(listeners).forEach((listener, type) -> { if (type.isInstance(event)) listener.accept(event); });
    }
}
