// Stand-in for Minecraft 1.20.1: a few vanilla effects.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobEffects {
    public static final Map<String, MobEffect> ALL = new LinkedHashMap<>();

    public static final MobEffect f_19596_ = effect("speed", MobEffectCategory.BENEFICIAL, 3402751);
    public static final MobEffect f_19600_ = effect("strength", MobEffectCategory.BENEFICIAL, 16762624);
    public static final MobEffect f_19605_ = effect("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19606_ = effect("resistance", MobEffectCategory.BENEFICIAL, 9520880);
    public static final MobEffect f_19607_ = effect("fire_resistance", MobEffectCategory.BENEFICIAL, 16750848);
    public static final MobEffect f_19619_ = effect("glowing", MobEffectCategory.NEUTRAL, 9740385);

    private static MobEffect effect(String id, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        ALL.put(id, effect);
        return effect;
    }
}
