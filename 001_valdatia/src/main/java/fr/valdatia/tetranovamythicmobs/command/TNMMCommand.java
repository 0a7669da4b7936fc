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
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribed on the Forge event bus so /tnmm is added to the dispatcher each time commands are
 * registered.
 */
@Mod.EventBusSubscriber
public class TNMMCommand {

    /**
     * Registers custom commands for the mod
     */
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // Every branch returns 0 whatever its procedure does, so callers cannot use the result
        // count to tell success from failure.
        event.getDispatcher().register(Commands.m_82127_("tnmm")
                .requires(s -> s.m_6761_(4)) // Requires permission level 4 to execute the command
                // /tnmm count
                .then(Commands.m_82127_("count").executes(arguments -> {
                    // Level and position come from the command source, so execute-as and
                    // positioned forms act at that location rather than at a player.
                    Level world = arguments.getSource().getUnsidedLevel();
                    double x = arguments.getSource().m_81371_().m_7096_(); // Get the current x position
                    double y = arguments.getSource().m_81371_().m_7098_(); // Get the current y position
                    double z = arguments.getSource().m_81371_().m_7094_(); // Get the current z position
                    Entity sourceEntity = arguments.getSource().m_81373_(); // Get the source entity (if any)

                    // A source without an entity, such as the server console, falls back to the
                    // FakePlayerFactory player, but only on a ServerLevel. On any other level
                    // sourceEntity can still reach the procedure as null.
                    if (sourceEntity == null && world instanceof ServerLevel servLevel)
                        sourceEntity = FakePlayerFactory.getMinecraft(servLevel); // Use a fake player if no source entity

                    Direction direction = Direction.DOWN;

                    if (sourceEntity != null)
                        direction = sourceEntity.m_6350_(); // Get the direction the source entity is facing

                    // count takes no argument and passes no context, unlike the spawn branches.
                    TNMmCommandProcedure.execute(world, x, y, z, sourceEntity); // Execute the procedure command logic
                    return 0;
                }))

                // /tnmm spawn - Handles the different subcommands for spawning various mob types
                .then(Commands.m_82127_("spawn")

                        // /tnmm spawn elite - Spawns an elite mob
                        .then(Commands.m_82127_("elite")
                                .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                        .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                        .executes(arguments -> {
                                            // The "entity" argument is a MessageArgument, which
                                            // takes the rest of the input. Registry-name
                                            // suggestions are only hints, and any text is
                                            // accepted.
                                            Level world = arguments.getSource().getUnsidedLevel();
                                            double x = arguments.getSource().m_81371_().m_7096_(); // Get the current x position
                                            double y = arguments.getSource().m_81371_().m_7098_(); // Get the current y position
                                            double z = arguments.getSource().m_81371_().m_7094_(); // Get the current z position
                                            Entity sourceEntity = arguments.getSource().m_81373_(); // Get the source entity (if any)

                                            if (sourceEntity == null && world instanceof ServerLevel servLevel)
                                                sourceEntity = FakePlayerFactory.getMinecraft(servLevel); // Use a fake player if no source entity

                                            Direction direction = Direction.DOWN;

                                            if (sourceEntity != null)
                                                direction = sourceEntity.m_6350_(); // Get the direction the source entity is facing

                                            // Elite goes through TNMMCommandEntityProcedure while
                                            // the other ranks use TNMN procedures. The full
                                            // context is passed so the procedure reads "entity"
                                            // itself.
                                            TNMMCommandEntityProcedure.execute(world, x, y, z, arguments, sourceEntity); // Execute the procedure for spawning an elite mob
                                            return 0;
                                        })))

                        // /tnmm spawn master - Spawns a master mob
                        .then(Commands.m_82127_("master")
                                .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                        .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                        .executes(arguments -> {
                                            // Same steps as the elite branch; only the procedure
                                            // called at the end differs.
                                            Level world = arguments.getSource().getUnsidedLevel();
                                            double x = arguments.getSource().m_81371_().m_7096_(); // Get the current x position
                                            double y = arguments.getSource().m_81371_().m_7098_(); // Get the current y position
                                            double z = arguments.getSource().m_81371_().m_7094_(); // Get the current z position
                                            Entity sourceEntity = arguments.getSource().m_81373_(); // Get the source entity (if any)

                                            if (sourceEntity == null && world instanceof ServerLevel servLevel)
                                                sourceEntity = FakePlayerFactory.getMinecraft(servLevel); // Use a fake player if no source entity

                                            Direction direction = Direction.DOWN;

                                            if (sourceEntity != null)
                                                direction = sourceEntity.m_6350_(); // Get the direction the source entity is facing

                                            TNMNCommandMasterProcedure.execute(world, x, y, z, arguments, sourceEntity); // Execute the procedure for spawning a master mob
                                            return 0;
                                        })))

                        // /tnmm spawn lich - Spawns a lich mob
                        .then(Commands.m_82127_("lich")
                                .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                        .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                        .executes(arguments -> {
                                            // Same steps as the elite branch, ending in
                                            // TNMNCommandLichProcedure.
                                            Level world = arguments.getSource().getUnsidedLevel();
                                            double x = arguments.getSource().m_81371_().m_7096_(); // Get the current x position
                                            double y = arguments.getSource().m_81371_().m_7098_(); // Get the current y position
                                            double z = arguments.getSource().m_81371_().m_7094_(); // Get the current z position
                                            Entity sourceEntity = arguments.getSource().m_81373_(); // Get the source entity (if any)

                                            if (sourceEntity == null && world instanceof ServerLevel servLevel)
                                                sourceEntity = FakePlayerFactory.getMinecraft(servLevel); // Use a fake player if no source entity

                                            Direction direction = Direction.DOWN;

                                            if (sourceEntity != null)
                                                direction = sourceEntity.m_6350_(); // Get the direction the source entity is facing

                                            TNMNCommandLichProcedure.execute(world, x, y, z, arguments, sourceEntity); // Execute the procedure for spawning a lich mob
                                            return 0;
                                        })))

                        // /tnmm spawn overlord - Spawns an overlord mob
                        .then(Commands.m_82127_("overlord")
                                .then(Commands.m_82129_("entity", MessageArgument.m_96832_())
                                        .suggests((context, builder) -> BCKSuggestionProvider.createSuggestionProviderFromList(getAllMobNames()).getSuggestions(context, builder))
                                        .executes(arguments -> {
                                            // Same steps as the elite branch, ending in
                                            // TNMNCommandOverlordProcedure.
                                            Level world = arguments.getSource().getUnsidedLevel();
                                            double x = arguments.getSource().m_81371_().m_7096_(); // Get the current x position
                                            double y = arguments.getSource().m_81371_().m_7098_(); // Get the current y position
                                            double z = arguments.getSource().m_81371_().m_7094_(); // Get the current z position
                                            Entity sourceEntity = arguments.getSource().m_81373_(); // Get the source entity (if any)

                                            if (sourceEntity == null && world instanceof ServerLevel servLevel)
                                                sourceEntity = FakePlayerFactory.getMinecraft(servLevel); // Use a fake player if no source entity

                                            Direction direction = Direction.DOWN;

                                            if (sourceEntity != null)
                                                direction = sourceEntity.m_6350_(); // Get the direction the source entity is facing

                                            TNMNCommandOverlordProcedure.execute(world, x, y, z, arguments, sourceEntity); // Execute the procedure for spawning an overlord mob
                                            return 0;
                                        })))));
    }

    /**
     * Gets the registry names of all monster, creature and ambient entity types.
     */
    private static String[] getAllMobNames() {
        // Rebuilt on every suggestion request by walking the whole entity registry. Types in other
        // categories are never suggested, though they can still be typed.
        List<String> mobNames = new ArrayList<>();
        ForgeRegistries.ENTITY_TYPES.getValues().forEach(entityType -> {
            MobCategory category = entityType.m_20674_(); // Get the category of the entity
            if (category == MobCategory.MONSTER || category == MobCategory.CREATURE || category == MobCategory.AMBIENT)
                mobNames.add(ForgeRegistries.ENTITY_TYPES.getKey(entityType).toString()); // Add valid mob names to the list
        });
        return mobNames.toArray(new String[0]); // Return as a String array
    }
}
