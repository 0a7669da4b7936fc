/*
 * Listens for entities joining a level and, on the server side only, may turn an entity whose type
 * is tagged forge:master_possible into a master, once per entity. It respects the same
 * MythicMobsCount cap as the elite and lich procedures and increments and syncs it on success. It
 * then flags and renames the entity, adds 100 to 200 maximum health, puts it on a blue team and
 * applies 5 to 9 long random effects.
 */
package fr.valdatia.tetranovamythicdominion.procedures;

import fr.valdatia.tetranovamythicmobs.init.TetraNovaMythicMobsModGameRules;
import fr.valdatia.tetranovamythicmobs.network.TetraNovaMythicMobsModVariables;
import fr.valdatia.tetranovamythicmobs.procedures.RandomEffectEntityProcedure;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MasterSpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Forge fires this on both sides and when saved entities load back in; execute filters
		// those by side and by the master flag, using the entity's position as the command origin.
		execute(event, event.getLevel(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; the null event it passes is never read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double MASTER_CHANCE = 0;
		// Transformation needs the shared count under the cap, a tagged type, the server side and
		// no master flag yet; other procedures' flags are not checked.
		if (TetraNovaMythicMobsModVariables.MapVariables.get(world).MythicMobsCount < world.m_6106_().m_5470_().m_46215_(TetraNovaMythicMobsModGameRules.MAX_MYTHIC_MOBS)
				&& entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:master_possible")))
				&& !world.m_5776_() && !entity.getPersistentData().m_128471_("master")) {
			// Below 100 the rule is read in tenths of a percent, so 50 gives 0.05, one in twenty.
			// At 100 or more the raw value is the chance, so every eligible entity transforms.
			if (world.m_6106_().m_5470_().m_46215_(TetraNovaMythicMobsModGameRules.MASTER_TRANSFORM_CHANCE) < 100) {
				MASTER_CHANCE = world.m_6106_().m_5470_().m_46215_(TetraNovaMythicMobsModGameRules.MASTER_TRANSFORM_CHANCE) / 1000.0;
			} else {
				MASTER_CHANCE = world.m_6106_().m_5470_().m_46215_(TetraNovaMythicMobsModGameRules.MASTER_TRANSFORM_CHANCE);
			}
			if (Math.random() < MASTER_CHANCE) {
				{
					// The incremented count is synced so later spawns in all three procedures see
					// the new total.
					double _setval = TetraNovaMythicMobsModVariables.MapVariables.get(world).MythicMobsCount + 1;
					TetraNovaMythicMobsModVariables.MapVariables.get(world).MythicMobsCount = _setval;
					TetraNovaMythicMobsModVariables.MapVariables.get(world).syncData(world);
				}
				// Flagging first prevents a second roll when the entity rejoins a level.
				entity.getPersistentData().m_128379_("master", true);
				entity.m_6593_(Component.m_237113_(Component.m_237115_("tetra_nova_mythic_mobs.master.name").getString().replace("<entity>", entity.m_5446_().getString())));
				if (entity instanceof LivingEntity livingEntity) {
					float currentMaxHealth = livingEntity.m_21233_();
					// The draw from [100, 200) rounds to 100 through 200, so a mob with 20 maximum
					// health ends at 120 to 220, and health is set to that value.
					double newMaxHealth = currentMaxHealth + Math.round(Mth.m_216263_(RandomSource.m_216327_(), 100, 200));
					float newHealth = (float) newMaxHealth;
					livingEntity.m_21051_(Attributes.f_22276_).m_22100_(newMaxHealth);
					livingEntity.m_21153_(newHealth);
					livingEntity.m_5634_(2000);
				}
				if (world instanceof Level _level)
					_level.m_6188_().m_83492_("tetra_nova_mythic_mobs_master");
				// The team is coloured by a silent command with permission level 4 at the spawn
				// point, before the entity joins it.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"team modify tetra_nova_mythic_mobs_master color blue");
				}
				{
					Entity _ent = entity;
					// Joining is skipped when the lookup returns null; players join by profile
					// name, other entities by UUID string.
					PlayerTeam _pt = _ent.m_9236_().m_6188_().m_83489_("tetra_nova_mythic_mobs_master");
					if (_pt != null) {
						if (_ent instanceof Player _player) {
							_ent.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _pt);
						} else {
							_ent.m_9236_().m_6188_().m_6546_(_ent.m_20149_(), _pt);
						}
					}
				}
				// The effect lasts 99999999 ticks at amplifier 0 with the ambient and visibility
				// flags off.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 99999999, 0, (false), (false)));
				{
					int _my_ix = 0;
					// Truncating the draw from [5, 10) gives 5 through 9 random effects, each
					// lasting 99999999 ticks.
					int _my_count = (int) Mth.m_216263_(RandomSource.m_216327_(), 5, 10);
					while (_my_ix < _my_count) {
						RandomEffectEntityProcedure.apply(entity, 99999999);
						_my_ix = _my_ix + 1;
					}
				}
			}
		}
	}
}
