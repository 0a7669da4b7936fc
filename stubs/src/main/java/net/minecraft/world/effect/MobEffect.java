// Stand-in for Minecraft 1.20.1: an effect type.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /** Called by the host when an instance of this effect ends, after it was taken off the entity. */
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
    }
}
