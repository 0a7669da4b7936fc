// Stand-in for Forge 47: a registry of game objects by id.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    Collection<T> getValues();

    ResourceLocation getKey(T value);

    T getValue(ResourceLocation key);

    void register(ResourceLocation key, T value);
}
