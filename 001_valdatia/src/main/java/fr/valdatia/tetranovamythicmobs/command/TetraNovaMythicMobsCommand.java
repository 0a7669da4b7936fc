/*
 * Registers the server command tree "tetranovamythicmobs" and routes each leaf to a procedure
 * class. The "count" branch passes the level, the source position and the source entity to
 * TNMmCommandProcedure. Each of the four "spawn" tiers (elite, master, lich, overlord) takes an
 * "entity" argument, with tab completion built from getAllMobNames, and passes the full command
 * context to its own procedure. Every executor resolves its inputs in the same order: the level,
 * then the source coordinates, then the source entity, with a fake player used when the source has
 * no entity.
 */
package fr.valdatia.tetranovamythicmobs.command;

import fr.valdatia.tetralibs.BCKSuggestionProvider;
import fr.valdatia.tetranovamythicmobs.procedures.TNMMCommandEntityProcedure;
import fr.valdatia.tetranovamythicmobs.procedures.TNMNCommandLichProcedure;
import fr.valdatia.tetranovamythicmobs.procedures.TNMNCommandMasterProcedure;
import fr.valdatia.tetranovamythicmobs.procedures.TNMNCommandOverlordProcedure;
import fr.valdatia.tetranovamythicmobs.procedures.TNMmCommandProcedure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribed on the default Forge event bus, where RegisterCommandsEvent is posted whenever the
 * server builds its command dispatcher.
 */
@Mod.EventBusSubscriber
public class TetraNovaMythicMobsCommand {

    /**
     * Builds the whole tree in a single register call, so the root and all its branches are added
     * together.
     */
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The requires predicate on the root covers every branch below it: a source that fails
        // m_6761_(4) can neither run nor be offered any sub-command.
        event.getDispatcher()
                .register(Commands.m_82127_("tetranovamythicmobs")
                        .requires(s -> s.m_6761_(4))
                        .then(Commands.m_82127_("count")
                                .executes(arguments -> {
                                    // x, y and z come from the source's position, not from the
                                    // entity, so a command block or an execute-positioned source
                                    // supplies its own point.
                                    Level world = arguments.getSource().getUnsidedLevel();
                                    double x = arguments.getSource().m_81371_().m_7096_();
                                    double y = arguments.getSource().m_81371_().m_7098_();
                                    double z = arguments.getSource().m_81371_().m_7094_();
                                    Entity entity = arguments.getSource().m_81373_();
                                    // When the source has no entity, as for the server console, a
                                    // Forge fake player bound to this server level is used so the
                                    // procedure gets a non-null entity. On a level that is not a
                                    // ServerLevel the entity stays null.
                                    if (entity == null && world instanceof ServerLevel servLevel)
                                        entity = FakePlayerFactory.getMinecraft(servLevel);
                                    Direction direction = Direction.DOWN;
                                    if (entity != null)
                                        direction = entity.m_6350_();

                                    // The count branch takes no arguments, so only the level, the
                                    // position and the entity reach the procedure.
                                    TNMmCommandProcedure.execute(world, x, y, z, entity);
                                    // Returns 0 whatever the procedure did, so the command's
                                    // numeric result carries no success count.
                                    return 0;
                                })
                        ).then(Commands.m_82127_("spawn")
                                .then(Commands.m_82127_("elite")
                                        .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                                .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                                .executes(arguments -> {
                                                    // The elite, master, lich and overlord executors
                                                    // repeat this exact setup and differ only in the
                                                    // procedure they call. A change to input resolution
                                                    // has to be made in all four of them and in the
                                                    // count executor as well.
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    if (entity == null && world instanceof ServerLevel servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(servLevel);
                                                    Direction direction = Direction.DOWN;
                                                    if (entity != null)
                                                        direction = entity.m_6350_();

                                                    // The whole context is passed on so the procedure
                                                    // can read the "entity" argument itself. The
                                                    // suggestion list only offers names; it does not
                                                    // limit what the player may type.
                                                    TNMMCommandEntityProcedure.execute(world, x, y, z, arguments, entity);
                                                    return 0;
                                                })
                                        )
                                )
                                .then(Commands.m_82127_("master")
                                        .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                                .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                                .executes(arguments -> {
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    if (entity == null && world instanceof ServerLevel servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(servLevel);
                                                    Direction direction = Direction.DOWN;
                                                    if (entity != null)
                                                        direction = entity.m_6350_();

                                                    // Master tier: same inputs as elite, so the typed
                                                    // mob name reaches TNMNCommandMasterProcedure
                                                    // exactly as typed.
                                                    TNMNCommandMasterProcedure.execute(world, x, y, z, arguments, entity);
                                                    return 0;
                                                })
                                        )
                                )
                                .then(Commands.m_82127_("lich")
                                        .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                                .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                                .executes(arguments -> {
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    if (entity == null && world instanceof ServerLevel servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(servLevel);
                                                    Direction direction = Direction.DOWN;
                                                    if (entity != null)
                                                        direction = entity.m_6350_();

                                                    // Lich tier, dispatching to TNMNCommandLichProcedure
                                                    // with the identical argument list.
                                                    TNMNCommandLichProcedure.execute(world, x, y, z, arguments, entity);
                                                    return 0;
                                                })
                                        )
                                )
                                .then(Commands.m_82127_("overlord")
                                        .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                                .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                                .executes(arguments -> {
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    if (entity == null && world instanceof ServerLevel servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(servLevel);
                                                    Direction direction = Direction.DOWN;
                                                    if (entity != null)
                                                        direction = entity.m_6350_();

                                                    // Overlord tier, the last spawn branch; its executor
                                                    // mirrors the other three.
                                                    TNMNCommandOverlordProcedure.execute(world, x, y, z, arguments, entity);
                                                    return 0;
                                                })
                                        )
                                )
                        )
                );
    }

    /**
     * Collects the registry ids of every entity type whose category is monster, creature or
     * ambient, for tab completion of the spawn commands. It runs again on each suggestion request,
     * so the list reflects the registry at that moment, including types added by other mods.
     */
    private static String[] getAllMobNames() {
        List<String> mobNames = new ArrayList<>();

        // Parcourir tous les types d'entités disponibles dans ForgeRegistries
        for (EntityType<?> entityType : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Filtrer uniquement les monstres, animaux et créatures ambiantes
            MobCategory category = entityType.m_20674_();
            // Other categories, such as water creatures or misc entities, are never suggested. For
            // example, a zombie (MONSTER) gives "minecraft:zombie", while an item entity (MISC) is
            // skipped.
            if (category == MobCategory.MONSTER || category == MobCategory.CREATURE || category == MobCategory.AMBIENT) {
                // Ajouter le nom complet du mob au format string (par exemple: modid:mob_id)
                mobNames.add(ForgeRegistries.ENTITY_TYPES.getKey(entityType).toString());
            }
        }

        // The order follows the registry's iteration order; if no type matches, the array is empty
        // and no suggestions appear.
        return mobNames.toArray(new String[0]); // Convertir en tableau de chaînes
    }
}
