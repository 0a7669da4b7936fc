// Stand-in for Forge 47: the registries the mod uses, holding a small set of vanilla content.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = vanilla(EntityType.ALL);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = vanilla(MobEffects.ALL);
    public static final IForgeRegistry<Item> ITEMS = vanilla(Items.ALL);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = vanilla(Enchantments.ALL);

    private static <T> IForgeRegistry<T> vanilla(Map<String, ? extends T> content) {
        IForgeRegistry<T> registry = new Registry<>();
        content.forEach((id, value) -> registry.register(new ResourceLocation(id), value));
        return registry;
    }

    private static class Registry<T> implements IForgeRegistry<T> {
        private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
        private final Map<T, ResourceLocation> keys = new HashMap<>();

        public Collection<T> getValues() {
            return values.values();
        }

        public ResourceLocation getKey(T value) {
            return keys.get(value);
        }

        public T getValue(ResourceLocation key) {
            return values.get(key);
        }

        public void register(ResourceLocation key, T value) {
            T old = values.put(key, value);
            if (old != null) {
                keys.remove(old);
            }
            keys.put(value, key);
        }
    }
}
