/*
 * Declares the mod's deferred registry of mob effects under the namespace
 * "tetra_nova_mythic_mobs", with its single entry, the post-mortem explosion effect.
 */
package fr.valdatia.tetranovamythicmobs.init;

import fr.valdatia.tetranovamythicmobs.potion.PostMortemExplosionMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TetraNovaMythicMobsModMobEffects {

    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tetra_nova_mythic_mobs");


    /**
     * Calling get() on this holder before the registry has fired throws, so any code that reads
     * the effect must run after registration.
     */
    public static final RegistryObject<MobEffect> POST_MORTEM_EXPLOSION = REGISTRY.register("post_mortem_explosion", PostMortemExplosionMobEffect::new);
}
