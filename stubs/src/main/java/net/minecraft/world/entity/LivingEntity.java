// Stand-in for Minecraft 1.20.1: a living entity: health, attributes, effects, held items.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(type.getMaxHealth(), type.getAttackDamage());
        health = m_21233_();
    }

    /** Throws when the entity has no such attribute, as the game does. */
    public double m_21172_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute");
        }
        return instance.getBaseValue();
    }

    /** Null when the entity has no such attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21172_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (health > 0) {
            m_21153_(health + amount);
        }
    }

    /**
     * Replaces any instance of the same effect and always returns true; the game merges with the
     * old instance and can refuse.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    /** Takes every effect off, then tells each effect that its instance ended. */
    public void removeAllEffects() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            effects.remove(instance.getEffect());
            instance.getEffect().m_6386_(this, attributes, instance.m_19564_());
        }
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * An empty hand gives null here, where the game gives the empty stack.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.get(hand);
    }
}
