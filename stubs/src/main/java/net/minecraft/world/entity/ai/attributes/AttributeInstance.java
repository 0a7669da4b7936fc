// Stand-in for Minecraft 1.20.1: an entity's value of one attribute.
package net.minecraft.world.entity.ai.attributes;

/**
 * No modifiers here, so the base value is the whole value.
 */
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }
}
