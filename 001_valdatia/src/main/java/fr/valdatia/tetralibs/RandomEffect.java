package fr.valdatia.tetralibs;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class RandomEffect {

    /** Gives a living entity one random effect of the registry; an ambient one has its particles hidden. */
    public static void apply(Entity entity, int duration, boolean ambient) {
        // Any other entity is left untouched, with no effect applied.
        if (entity instanceof LivingEntity livingEntity) {
            MobEffect effect = Util.pickRandom(ForgeRegistries.MOB_EFFECTS.getValues());
            // Amplifier 0 is the effect's first level, and particles show only when the effect is
            // not ambient.
            livingEntity.m_7292_(new MobEffectInstance(effect, duration, 0, ambient, !ambient));
        }
    }
}
