package fr.valdatia.tetranovamythicmobs.procedures;

import fr.valdatia.tetralibs.RandomItem;
import fr.valdatia.tetranovamythicmobs.SuperLog;
import fr.valdatia.tetralibs.Util;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings("removal")
@Mod.EventBusSubscriber
public class SpecialDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getSource().m_7639_());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128471_("mmc_tetra_nova_mythic_mobs_elite")) {
			Remove1MythicMobProcedure.execute();
			SuperLog.write("[MythicMobs/Elite] " + entity.m_5446_().getString() + " is dead at X: " + entity.m_20185_() + "Y: " + entity.m_20186_() + "Z: " + entity.m_20189_(), true, "/logs/tetra_libs/mythic_mobs/", "lasted.log");
			if (!world.m_5776_() && world.m_7654_() != null) {
				for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("tetra_nova_mythic_mobs:entities/elite"))
						.m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
					if (world instanceof ServerLevel level) {
						ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, itemstackiterator);
						entityToSpawn.m_32010_(0);
						level.m_7967_(entityToSpawn);
					}
				}
			}
			if (world instanceof ServerLevel level) {
				ExperienceOrb entityToSpawn = new ExperienceOrb(level, x, y, z, Mth.m_216271_(RandomSource.m_216327_(), 10, 20));
				level.m_7967_(entityToSpawn);
			}
			{
				for (int index0 = 0; index0 < (Mth.m_216271_(RandomSource.m_216327_(), 1, 1)); index0++) {
					if (world instanceof ServerLevel level) {
						ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(RandomItem.getItem()));
						entityToSpawn.m_32010_(0);
						level.m_7967_(entityToSpawn);
					}
				}
			}
			if (sourceentity == null)
				return;
			if (sourceentity.m_5446_().getString().equals("ExamplePlayer") && sourceentity.m_6144_() && Util.isModInstalled("create")
					&& world instanceof ServerLevel level) {
				level.m_7654_().m_129892_().m_230957_(sourceentity.m_20203_().m_81324_(),
						("give " + ("ExamplePlayer" + (" " + "create:creative_crate"))));
			}
		} else {
			if (entity.getPersistentData().m_128471_("mmc_tetra_nova_mythic_mobs_master")) {
				Remove1MythicMobProcedure.execute();
				SuperLog.write("[MythicMobs/Master] " + entity.m_5446_().getString() + " is dead at X: " + entity.m_20185_() + "Y: " + entity.m_20186_() + "Z: " + entity.m_20189_(), true,
						"/logs/tetra_libs/mythic_mobs/", "lasted.log");
				if (!world.m_5776_() && world.m_7654_() != null) {
					for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("tetra_nova_mythic_mobs:entities/master"))
							.m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
						if (world instanceof ServerLevel level) {
							ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, itemstackiterator);
							entityToSpawn.m_32010_(0);
							level.m_7967_(entityToSpawn);
						}
					}
				}
				if (world instanceof ServerLevel level) {
					ExperienceOrb entityToSpawn = new ExperienceOrb(level, x, y, z, Mth.m_216271_(RandomSource.m_216327_(), 50, 100));
					level.m_7967_(entityToSpawn);
				}
				{
					for (int index1 = 0; index1 < (Mth.m_216271_(RandomSource.m_216327_(), 2, 3)); index1++) {
						if (world instanceof ServerLevel level) {
							ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(RandomItem.getItem()));
							entityToSpawn.m_32010_(0);
							level.m_7967_(entityToSpawn);
						}
					}
				}
			} else {
				if (entity.getPersistentData().m_128471_("mmc_tetra_nova_mythic_mobs_lich")) {
					Remove1MythicMobProcedure.execute();
					SuperLog.write("[MythicMobs/Lich] " + entity.m_5446_().getString() + " is dead at X: " + entity.m_20185_() + "Y: " + entity.m_20186_() + "Z: " + entity.m_20189_(), true,
							"/logs/tetra_libs/mythic_mobs/", "lasted.log");
					if (!world.m_5776_() && world.m_7654_() != null) {
						for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("tetra_nova_mythic_mobs:entities/lich"))
								.m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
							if (world instanceof ServerLevel level) {
								ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, itemstackiterator);
								entityToSpawn.m_32010_(0);
								level.m_7967_(entityToSpawn);
							}
						}
					}
					if (world instanceof ServerLevel level) {
						ExperienceOrb entityToSpawn = new ExperienceOrb(level, x, y, z, Mth.m_216271_(RandomSource.m_216327_(), 200, 500));
						level.m_7967_(entityToSpawn);
					}
					{
						for (int index2 = 0; index2 < (Mth.m_216271_(RandomSource.m_216327_(), 4, 10)); index2++) {
							if (world instanceof ServerLevel level) {
								ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(RandomItem.getItem()));
								entityToSpawn.m_32010_(0);
								level.m_7967_(entityToSpawn);
							}
						}
					}
				} else {
					if (entity.getPersistentData().m_128471_("mmc_tetra_nova_mythic_mobs_overlord")) {
						Remove1MythicMobProcedure.execute();
						SuperLog.write(
								"[MythicMobs/Overlord] " + entity.m_5446_().getString() + " is dead at X: " + entity.m_20185_() + "Y: " + entity.m_20186_() + "Z: " + entity.m_20189_(), true,
								"/logs/tetra_libs/mythic_mobs/", "lasted.log");
						if (!world.m_5776_() && world.m_7654_() != null) {
							for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("tetra_nova_mythic_mobs:entities/overlord"))
									.m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
								if (world instanceof ServerLevel level) {
									ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, itemstackiterator);
									entityToSpawn.m_32010_(0);
									level.m_7967_(entityToSpawn);
								}
							}
						}
						if (world instanceof ServerLevel level) {
							ExperienceOrb entityToSpawn = new ExperienceOrb(level, x, y, z, Mth.m_216271_(RandomSource.m_216327_(), 1000, 5000));
							level.m_7967_(entityToSpawn);
						}
						{
							for (int index3 = 0; index3 < (Mth.m_216271_(RandomSource.m_216327_(), 20, 50)); index3++) {
								if (world instanceof ServerLevel level) {
									ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(RandomItem.getItem()));
									entityToSpawn.m_32010_(0);
									level.m_7967_(entityToSpawn);
								}
							}
						}
					} else {
						if (entity.getPersistentData().m_128471_("mmc_tetra_nova_mythic_mobs_archer")) {
							SuperLog.write("[MythicMobs/Archer] " + entity.m_5446_().getString() + " is dead at X: " + entity.m_20185_() + "Y: " + entity.m_20186_() + "Z: " + entity.m_20189_(),
									true, "/logs/tetra_libs/mythic_mobs/", "lasted.log");
							if (world instanceof ServerLevel level) {
								ExperienceOrb entityToSpawn = new ExperienceOrb(level, x, y, z, Mth.m_216271_(RandomSource.m_216327_(), 20, 50));
								level.m_7967_(entityToSpawn);
							}
							if (Math.random() < 0.25) {
								if (world instanceof ServerLevel level) {
									ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(RandomItem.getItem()));
									entityToSpawn.m_32010_(0);
									level.m_7967_(entityToSpawn);
								}
							}
						}
					}
				}
			}
		}
	}

}
