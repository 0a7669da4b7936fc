// Stand-in for Minecraft 1.20.1: the entity types: a small set of vanilla ones.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceReader;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final Map<String, EntityType<?>> ALL = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Set<String>> TAGS = new HashMap<>();

    public static final EntityType<Mob> ZOMBIE = type("zombie", MobCategory.MONSTER, 20, 3, Mob::new);
    public static final EntityType<Mob> SKELETON = type("skeleton", MobCategory.MONSTER, 20, 2, Mob::new);
    public static final EntityType<Mob> SPIDER = type("spider", MobCategory.MONSTER, 16, 2, Mob::new);
    public static final EntityType<Mob> CREEPER = type("creeper", MobCategory.MONSTER, 20, 2, Mob::new);
    public static final EntityType<Mob> PILLAGER = type("pillager", MobCategory.MONSTER, 24, 5, Mob::new);
    public static final EntityType<Mob> GHAST = type("ghast", MobCategory.MONSTER, 10, 0, Mob::new); // a ranged mob: no attack damage
    public static final EntityType<Mob> COW = type("cow", MobCategory.CREATURE, 10, 1, Mob::new);
    public static final EntityType<Mob> PIG = type("pig", MobCategory.CREATURE, 10, 1, Mob::new);
    public static final EntityType<Mob> BAT = type("bat", MobCategory.AMBIENT, 6, 1, Mob::new);
    public static final EntityType<Entity> PLAYER = type("player", MobCategory.MISC, 20, 1, null);
    public static final EntityType<Entity> ITEM = type("item", MobCategory.MISC, 0, 0, null);
    public static final EntityType<Entity> EXPERIENCE_ORB = type("experience_orb", MobCategory.MISC, 0, 0, null);

    private final MobCategory category;
    private final double maxHealth;
    private final double attackDamage;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(MobCategory category, double maxHealth, double attackDamage, BiFunction<EntityType<T>, Level, T> factory) {
        this.category = category;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> type(String id, MobCategory category, double maxHealth, double attackDamage, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = new EntityType<>(category, maxHealth, attackDamage, factory);
        ALL.put(id, type);
        return type;
    }

    /** A new entity of this type in the level, or null when this type can't be summoned. */
    public T create(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }

    public MobCategory m_20674_() {
        return category;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public double getAttackDamage() {
        return attackDamage;
    }

    public Component getDescription() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return Component.m_237115_("entity." + id.getNamespace() + "." + id.getPath());
    }

    /**
     * Entries that name another tag are kept as plain strings, not expanded as the game expands
     * them.
     */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        Set<String> members = TAGS.computeIfAbsent(tag.location(), location -> {
            Set<String> values = new HashSet<>();
            ResourceReader.readAll("data/" + location.getNamespace() + "/tags/entity_types/" + location.getPath() + ".json")
                    .forEach(json -> json.getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(new ResourceLocation(value.getAsString()).toString())));
            return values;
        });
        return members.contains(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)));
    }
}
