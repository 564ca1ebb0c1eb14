// Stands in for the loader's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;

    public DeferredHolder(Registry<R> registry, ResourceLocation id) { this.registry = registry; this.id = id; }

    public T get() {
        R value = registry.get(id);
        // Throws IllegalStateException here; NeoForge throws NullPointerException for unbound
        // values.
        if (value == null) throw new IllegalStateException("Registry object not present: " + id);
        return (T) value;
    }
}
