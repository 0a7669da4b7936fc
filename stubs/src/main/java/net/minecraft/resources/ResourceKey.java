// Stand-in for Minecraft 1.20.1: the key of a registry.
package net.minecraft.resources;

/**
 * Keys are equal by location alone; Minecraft also tells registries apart.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
