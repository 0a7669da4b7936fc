/*
 * Turns an existing entity into one of five mythic ranks: elite, master, lich, overlord or archer.
 * The transform methods share one pipeline. Each raises stats by a random bonus, makes sure the
 * rank's scoreboard team exists, puts the entity on it and recolors the team through a server
 * command. Each then adds effects and, in finalizeTransformation, tags, renames and logs the
 * entity. The archer swaps the glow and random effects for a bow and a single effect, while lich
 * and overlord also add damage and a boss bar. isAggressive is a separate check on a mob's
 * targeting goals.
 */
package fr.valdatia.tetranovamythicmobs;

import fr.valdatia.tetralibs.RandomEffect;
import fr.valdatia.tetralibs.RandomEnchantment;
import fr.valdatia.tetranovamythicmobs.procedures.Add1MythicMobProcedure;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class MMCUtil {

    /**
     * Each rank's team name is used as the scoreboard team, as the suffix of the persistent-data
     * flag and in log lines, so renaming one splits old and new entities.
     */
    public static final String ELITE_TEAM_NAME = "tetra_nova_mythic_mobs_elite";
    public static final String MASTER_TEAM_NAME = "tetra_nova_mythic_mobs_master";
    public static final String LICH_TEAM_NAME = "tetra_nova_mythic_mobs_lich";
    public static final String OVERLORD_TEAM_NAME = "tetra_nova_mythic_mobs_overlord";
    public static final String ARCHER_TEAM_NAME = "tetra_nova_mythic_mobs_archer";

    /**
     * Directory and file handed to SuperLog.write for every team-creation and transformation log
     * line in this class.
     */
    private static final String LOG_PATH = "/logs/tetra_libs/mythic_mobs/";
    private static final String LOG_FILE = "lasted.log";

    /**
     * Transforms an entity into an elite mob.
     */
    public static void transformIntoElite(LevelAccessor world, Entity entity, double x, double y, double z) {
        // The team must exist before assignToTeam runs, because that method does nothing when the
        // team lookup returns null.
        if (world instanceof Level level) {
            createTeamIfAbsent(level, ELITE_TEAM_NAME);
        }

        if (entity instanceof LivingEntity livingEntity) {
            enhanceEntity(livingEntity, 1, 100);
        }

        assignToTeam(entity, ELITE_TEAM_NAME);

        if (world instanceof ServerLevel serverLevel) {
            setTeamColor(serverLevel, x, y, z, ELITE_TEAM_NAME, "dark_red");
        }

        applyGlowingEffect(entity);
        // Elite gets between 1 and 5 random effects; see applyRandomEffects for how the fractional
        // draw becomes a count.
        applyRandomEffects(entity, 1, 5);

        finalizeTransformation(entity, ELITE_TEAM_NAME, "tetra_nova_mythic_mobs.elite.name");
    }

    /**
     * Transforms an entity into a master mob.
     */
    public static void transformIntoMaster(LevelAccessor world, Entity entity, double x, double y, double z) {
        if (entity instanceof LivingEntity livingEntity) {
            enhanceEntity(livingEntity, 100, 200);
        }

        if (world instanceof Level level) {
            createTeamIfAbsent(level, MASTER_TEAM_NAME);
        }

        assignToTeam(entity, MASTER_TEAM_NAME);

        if (world instanceof ServerLevel serverLevel) {
            setTeamColor(serverLevel, x, y, z, MASTER_TEAM_NAME, "blue");
        }

        applyGlowingEffect(entity);
        applyRandomEffects(entity, 5, 10);

        finalizeTransformation(entity, MASTER_TEAM_NAME, "tetra_nova_mythic_mobs.master.name");
    }

    /**
     * Transforms an entity into a lich mob.
     */
    public static void transformIntoLich(LevelAccessor world, Entity entity, double x, double y, double z) {
        if (entity instanceof LivingEntity livingEntity) {
            enhanceEntity(livingEntity, 500, 1000);
            // The attribute instance is null-checked because not every living entity has this
            // attribute; without the check the lookup at 102 would fail.
            if (livingEntity.m_21051_(Attributes.f_22281_) != null) {
                // The random bonus is rounded before adding, for example a base of 6 with a draw
                // of 42.6 gives 6 + 43 = 49.
                double newDamage = livingEntity.m_21172_(Attributes.f_22281_) + Math.round(Mth.m_216263_(RandomSource.m_216327_(), 30.0, 100.0));
                livingEntity.m_21051_(Attributes.f_22281_).m_22100_(newDamage);
            }

            if (world instanceof ServerLevel serverLevel) {
                // The bar title is a literal copy of the entity's current display name, taken
                // before finalizeTransformation renames it.
                ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237113_(entity.m_5446_().getString()), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.PROGRESS);
                // Progress is current health over maximum health, which is 1.0 straight after
                // enhanceEntity has healed the entity.
                bossEvent.m_142711_(livingEntity.m_21223_() / livingEntity.m_21233_());
                bossEvent.m_8321_(true);

                // A player is added to the bar only when the transformed entity is itself a server
                // player; no other viewers are registered here.
                if (entity instanceof ServerPlayer player) {
                    bossEvent.m_6543_(player);
                }
            }
        }

        if (world instanceof Level level) {
            createTeamIfAbsent(level, LICH_TEAM_NAME);
        }

        assignToTeam(entity, LICH_TEAM_NAME);

        if (world instanceof ServerLevel serverLevel) {
            setTeamColor(serverLevel, x, y, z, LICH_TEAM_NAME, "light_purple");
        }

        applyGlowingEffect(entity);
        applyRandomEffects(entity, 10, 30);

        finalizeTransformation(entity, LICH_TEAM_NAME, "tetra_nova_mythic_mobs.lich.name");
    }

    /**
     * Transforms an entity into an overlord mob.
     */
    public static void transformIntoOverlord(LevelAccessor world, Entity entity, double x, double y, double z) {
        if (entity instanceof LivingEntity livingEntity) {
            enhanceEntity(livingEntity, 3000, 10000);
            if (livingEntity.m_21051_(Attributes.f_22281_) != null) {
                // Same scheme as the lich with a larger range, for example a base of 6 with a draw
                // of 212.4 gives 6 + 212 = 218.
                double newDamage = livingEntity.m_21172_(Attributes.f_22281_) + Math.round(Mth.m_216263_(RandomSource.m_216327_(), 100.0, 300.0));
                livingEntity.m_21051_(Attributes.f_22281_).m_22100_(newDamage);
            }

            if (world instanceof ServerLevel serverLevel) {
                ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237113_(entity.m_5446_().getString()), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
                bossEvent.m_142711_(livingEntity.m_21223_() / livingEntity.m_21233_());
                bossEvent.m_8321_(true);

                if (entity instanceof ServerPlayer player) {
                    bossEvent.m_6543_(player);
                }
            }
        }

        if (world instanceof Level level) {
            createTeamIfAbsent(level, OVERLORD_TEAM_NAME);
        }

        assignToTeam(entity, OVERLORD_TEAM_NAME);

        if (world instanceof ServerLevel serverLevel) {
            setTeamColor(serverLevel, x, y, z, OVERLORD_TEAM_NAME, "yellow");
        }

        applyGlowingEffect(entity);
        applyRandomEffects(entity, 25, 50);

        finalizeTransformation(entity, OVERLORD_TEAM_NAME, "tetra_nova_mythic_mobs.overlord.name");
    }

    /**
     * Transforms an entity into an archer mob.
     */
    public static void transformIntoArcher(LevelAccessor world, Entity entity, double x, double y, double z) {
        if (entity instanceof LivingEntity livingEntity) {
            enhanceEntity(livingEntity, 10, 40);
            // The bow's name comes from a translation key in which the placeholder <entity> is
            // replaced by the holder's current display name.
            ItemStack bow = new ItemStack(Items.f_42411_);
            bow.m_41714_(Component.m_237113_(Component.m_237115_("tetra_nova_mythic_mobs.archer.bow.name").getString()
                    .replace("<entity>", entity.m_5446_().getString())));

            // The cast truncates, so a draw of 7.9 gives 7 enchantments, and each loop pass calls
            // RandomEnchantment.apply once on the same bow.
            int enchantmentCount = (int) Mth.m_216263_(RandomSource.m_216327_(), 1.0, 10.0);
            for (int i = 0; i < enchantmentCount; i++) {
                RandomEnchantment.apply(bow, true);
            }

            livingEntity.m_21008_(InteractionHand.MAIN_HAND, bow);
            // The inventory call on players runs after the bow is placed in the main hand, so the
            // change is picked up.
            if (livingEntity instanceof Player player) {
                player.m_150109_().m_6596_();
            }

            // Integer.MAX_VALUE duration with amplifier 0; the two false flags are the same ones
            // the glow at 256 passes.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, Integer.MAX_VALUE, 0, false, false));
        }

        if (world instanceof Level level) {
            createTeamIfAbsent(level, ARCHER_TEAM_NAME);
        }

        assignToTeam(entity, ARCHER_TEAM_NAME);

        if (world instanceof ServerLevel serverLevel) {
            setTeamColor(serverLevel, x, y, z, ARCHER_TEAM_NAME, "green");
        }

        finalizeTransformation(entity, ARCHER_TEAM_NAME, "tetra_nova_mythic_mobs.archer.name");
    }

    /**
     * Creates a team if it doesn't already exist.
     */
    private static void createTeamIfAbsent(Level level, String teamName) {
        if (!TeamUtil.teamExists(level, teamName)) {
            // Adds a new team with this name to the level's scoreboard and logs it once; later
            // calls find it through TeamUtil.teamExists and skip.
            level.m_6188_().m_83492_(teamName);
            SuperLog.write("[MythicMobs] Scoreboard added (" + teamName + ")", true, LOG_PATH, LOG_FILE);
        }
    }

    /**
     * Raises an entity's max health by a random bonus and heals it.
     */
    private static void enhanceEntity(LivingEntity livingEntity, int minHealthBonus, int maxHealthBonus) {
        // The bonus is rounded before it is added, for example a current value of 20 with a draw
        // of 57.3 becomes 77.
        double newMaxHealth = livingEntity.m_21233_() + Math.round(Mth.m_216263_(RandomSource.m_216327_(), minHealthBonus, maxHealthBonus));
        livingEntity.m_21051_(Attributes.f_22276_).m_22100_(newMaxHealth);
        // Health is set to the new value and then healed by 2000, so the entity starts the fight
        // at the top of its raised pool.
        livingEntity.m_21153_((float) newMaxHealth);
        livingEntity.m_5634_(2000.0F);
    }

    /**
     * Assigns an entity to a team.
     */
    private static void assignToTeam(Entity entity, String teamName) {
        // The team is looked up on the entity's own level scoreboard, so the entity's level and
        // the level passed to createTeamIfAbsent must share that scoreboard.
        PlayerTeam team = entity.m_9236_().m_6188_().m_83489_(teamName);
        if (team != null) {
            // Players join by their profile name, while every other entity joins by the string id
            // returned at 235, because scoreboard membership is keyed by string.
            if (entity instanceof Player player) {
                entity.m_9236_().m_6188_().m_6546_(player.m_36316_().getName(), team);
            } else {
                entity.m_9236_().m_6188_().m_6546_(entity.m_20149_(), team);
            }
        }
    }

    /**
     * Sets the color of a team using a command.
     */
    private static void setTeamColor(ServerLevel serverLevel, double x, double y, double z, String teamName, String color) {
        // The command runs from a source built at the given position with permission level 4 and
        // an empty name, so the team modify command is allowed whoever triggered the
        // transformation.
        serverLevel.m_7654_().m_129892_().m_230957_(
                new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, serverLevel, 4, "", Component.m_237113_(""),
                        serverLevel.m_7654_(), null).m_81324_(),
                "team modify " + teamName + " color " + color
        );
    }

    /**
     * Applies a glowing effect to an entity.
     */
    private static void applyGlowingEffect(Entity entity) {
        // The effect is applied only when the level flag is false, so calls that fail that check
        // leave the entity unchanged.
        if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, Integer.MAX_VALUE, 0, false, false));
        }
    }

    /**
     * Applies random effects to an entity.
     */
    private static void applyRandomEffects(Entity entity, int minEffects, int maxEffects) {
        // The count stays a double, so the loop runs ceil(effectCount) times, for example a draw
        // of 3.4 gives passes 0 to 3, so 4 effects.
        double effectCount = Mth.m_216263_(RandomSource.m_216327_(), minEffects, maxEffects);
        for (int i = 0; i < effectCount; i++) {
            RandomEffect.apply(entity, Integer.MAX_VALUE, true);
        }
    }

    /**
     * Finalizes the transformation by updating the entity's name and logging the event.
     */
    private static void finalizeTransformation(Entity entity, String teamName, String nameKey) {
        // Gated like applyGlowingEffect: non-living entities and calls that fail the level check
        // are neither counted, tagged, renamed nor logged.
        if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
            Add1MythicMobProcedure.execute();
            // The persistent flag is named from the team, for example
            // mmc_tetra_nova_mythic_mobs_elite, and lets other code recognise the rank later.
            entity.getPersistentData().m_128379_("mmc_" + teamName, true);
            // The old display name is read before the rename, so <entity> in the translated
            // pattern becomes the name the entity had before this call.
            entity.m_6593_(Component.m_237113_(Component.m_237115_(nameKey).getString().replace("<entity>", entity.m_5446_().getString())));
            // The name read here is the new one set just above, so the log line shows the ranked
            // name.
            SuperLog.write("[MythicMobs] " + entity.m_5446_().getString() + " has been transformed into " + teamName, true, LOG_PATH, LOG_FILE);
        }
    }

    /**
     * Checks if an entity is aggressive.
     */
    public static boolean isAggressive(Entity entity) {
        if (entity instanceof Mob mob) {
            // Scans the mob's target goal set and answers true if any wrapped goal is, or extends,
            // one of the two target goal classes; non-mobs always answer false.
            return mob.f_21346_.m_148105_().stream()
                    .anyMatch(goal -> goal.m_26015_() instanceof NearestAttackableTargetGoal || goal.m_26015_() instanceof HurtByTargetGoal);
        }
        return false;
    }
}
