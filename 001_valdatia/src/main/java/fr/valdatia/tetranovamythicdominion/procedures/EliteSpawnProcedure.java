/*
 * Decides, each time an entity joins a level, whether to turn it into an elite through
 * MMCUtil.transformIntoElite. Both the event handler and the public execute end in the private
 * execute, which runs its guards in a fixed order: the null and world checks, the existing elite
 * flag, the config switch, the shared count and max limit, tag or aggression eligibility, and
 * finally a percentage roll. Every setting is read from Serverdata on each call, and the class
 * holds only constants.
 */
package fr.valdatia.tetranovamythicdominion.procedures;

import fr.valdatia.tetralibs.ConfigManager;
import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.GameModeHandler;
import fr.valdatia.tetralibs.Serverdata;
import fr.valdatia.tetralibs.TetraConfig;
import fr.valdatia.tetranovamythicmobs.MMCUtil;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EliteSpawnProcedure {

    // Constants
    private static final String CONFIG_KEY = "tetra_nova_mythic_mobs_elite";
    /**
     * Entity types in this tag qualify whatever the transform_only_with_tags setting is.
     */
    private static final String ENTITY_TAG = "mythic_mobs:elite_possible";
    /**
     * MasterSpawnProcedure and OverlordSpawnProcedure read these same count and max keys, so all
     * three tiers share one limit; this class reads the count but never changes it.
     */
    private static final String COUNT_KEY = "mythic_mobs.count";
    private static final String MAX_KEY = "mythic_mobs.max";
    /**
     * Read as a percentage, so 0 never transforms and 100 or more always does.
     */
    private static final String SPAWN_CHANCE_KEY = "mythic_mobs.elite_spawn_chance";

    @SubscribeEvent
    public static void onEntitySpawned(EntityJoinLevelEvent event) {
        // Calls the private execute directly rather than through the server-only wrapper, passing
        // the values of m_20185_, m_20186_ and m_20189_ as x, y and z.
        execute(event, event.getLevel(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
    }

    /**
     * Entry for callers outside the event, which passes the private execute, with a null event, to
     * GameModeHandler.executeServerOnlyCode.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        GameModeHandler.executeServerOnlyCode(() -> {
            execute(null, world, x, y, z, entity);
        });
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        // Early returns
        if (entity == null) return;
        if (world.m_5776_()) return;
        // The persistent-data key is "mmc_" followed by ELITE_TEAM_NAME; this check comes before
        // the config and Serverdata reads, so a flagged entity triggers none of them.
        if (entity.getPersistentData().m_128471_("mmc_" + MMCUtil.ELITE_TEAM_NAME)) return;

        // Configuration check
        TetraConfig config = ConfigManager.getLoadedConfig();
        if (!config.isConfigurationEnabled(CONFIG_KEY)) return;

        // Spawn limits check
        double count = ((DataWrapper) Serverdata.data(COUNT_KEY)).getDouble();
        double max = ((DataWrapper) Serverdata.data(MAX_KEY)).getDouble();
        // With max 10 the method goes on while count is at most 10 and stops at 11; both values
        // are doubles here, so a count of 10.5 still passes.
        if (count >= max + 1) return;

        // Check entity eligibility
        boolean canSpawn = false;
        // When transform_only_with_tags is false, an entity qualifies through the tag or through
        // MMCUtil.isAggressive; when it is true, only the tag counts.
        if (!((DataWrapper) Serverdata.data("mythic_mobs.transform_only_with_tags")).getBoolean()) {
            canSpawn = entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(ENTITY_TAG))) || MMCUtil.isAggressive(entity);
        } else if (((DataWrapper) Serverdata.data("mythic_mobs.transform_only_with_tags")).getBoolean()) {
            canSpawn = entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(ENTITY_TAG)));
        }

        if (!canSpawn) return;

        // Chance check
        double spawnChance = ((DataWrapper) Serverdata.data(SPAWN_CHANCE_KEY)).getDouble();
        // Math.random() * 100 falls in [0, 100); with spawnChance 25, a roll of 24.9 transforms
        // and 25.0 does not, so about one eligible join in four is converted.
        if (Math.random() * 100 < spawnChance) {
            MMCUtil.transformIntoElite(world, entity, x, y, z);
        }
    }
}
