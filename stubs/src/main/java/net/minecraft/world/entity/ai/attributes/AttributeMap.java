// Stand-in for Minecraft 1.20.1: an entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    /** No attack damage attribute when attackDamage is 0. */
    public AttributeMap(double maxHealth, double attackDamage) {
        instances.put(Attributes.f_22276_, new AttributeInstance(maxHealth));
        if (attackDamage > 0) {
            instances.put(Attributes.f_22281_, new AttributeInstance(attackDamage));
        }
    }

    public AttributeInstance getInstance(Attribute attribute) {
        return instances.get(attribute);
    }
}
