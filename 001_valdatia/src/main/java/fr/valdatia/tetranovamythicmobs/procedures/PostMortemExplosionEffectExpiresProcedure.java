/*
 * When m_5776_ reports false, sets off an explosion at the given point. Its strength is random,
 * bounded from 1 up to the entity's level of the post-mortem effect (read through m_19564_), or 0
 * if the entity lacks the effect. ExplosionInteraction.NONE leaves blocks intact.
 */
package fr.valdatia.tetranovamythicmobs.procedures;

import fr.valdatia.tetranovamythicmobs.init.TetraNovaMythicMobsModMobEffects;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PostMortemExplosionEffectExpiresProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof Level _level) {
			if (!_level.m_5776_())
				_level.m_254849_(null, x, y, z, Mth.m_216271_(RandomSource.m_216327_(), 1,
						((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(TetraNovaMythicMobsModMobEffects.POST_MORTEM_EXPLOSION.get())) ? _livEnt.m_21124_(TetraNovaMythicMobsModMobEffects.POST_MORTEM_EXPLOSION.get()).m_19564_() : 0)),
						Level.ExplosionInteraction.NONE);
		}
	}
}
