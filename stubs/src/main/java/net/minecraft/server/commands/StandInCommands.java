// Stand-in for Minecraft 1.20.1: a subset of the vanilla commands: summon, kill, effect give|clear, team modify <team> color, data get entity.
package net.minecraft.server.commands;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class StandInCommands {
    private interface Action {
        void run(CommandSourceStack source, String[] args) throws CommandSyntaxException;
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        add(dispatcher, "summon", StandInCommands::summon);
        add(dispatcher, "kill", StandInCommands::kill);
        add(dispatcher, "effect", StandInCommands::effect);
        add(dispatcher, "team", StandInCommands::team);
        add(dispatcher, "data", StandInCommands::data);
    }

    private static void add(CommandDispatcher<CommandSourceStack> dispatcher, String name, Action action) {
        dispatcher.register(Commands.m_82127_(name).requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("arguments", MessageArgument.m_96832_()).executes(context -> {
                    // The rest is one text split on spaces; vanilla parses quotes and NBT.
                    action.run(context.getSource(), context.getArgument("arguments", String.class).trim().split(" +"));
                    return 1;
                })));
    }

    /** summon <id> [x y z], ~ relative to the source. */
    private static void summon(CommandSourceStack source, String[] args) throws CommandSyntaxException {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(args[0]));
        if (type == null) {
            throw new CommandSyntaxException("Can't find element '" + args[0] + "' of type 'minecraft:entity_type'");
        }
        Entity entity = type.create(source.getLevel());
        if (entity == null) {
            throw new CommandSyntaxException("Unable to summon entity");
        }
        // Unlike vanilla summon, mobs get no finalizeSpawn and no NBT is read.
        Vec3 at = source.m_81371_();
        entity.setPos(coordinate(args, 1, at.x), coordinate(args, 2, at.y), coordinate(args, 3, at.z));
        if (!source.getLevel().m_7967_(entity)) {
            throw new CommandSyntaxException("Unable to summon entity");
        }
        source.sendSuccess("Summoned new " + entity.m_5446_().getString());
    }

    /** kill <targets>: a living target dies (LivingDeathEvent), then every target is removed. */
    private static void kill(CommandSourceStack source, String[] args) throws CommandSyntaxException {
        List<Entity> targets = targets(source, args[0]);
        for (Entity entity : targets) {
            if (entity instanceof LivingEntity living && MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(living, new DamageSource(null)))) {
                continue;
            }
            // Removed without drops or loot, unlike vanilla kill.
            source.getLevel().getEntities().remove(entity);
        }
        source.sendSuccess(targets.size() == 1 ? "Killed " + targets.get(0).m_5446_().getString() : "Killed " + targets.size() + " entities");
    }

    /** effect give <targets> <effect> [seconds] [amplifier], effect clear <targets>. */
    private static void effect(CommandSourceStack source, String[] args) throws CommandSyntaxException {
        if (args[0].equals("clear") && args.length == 2) {
            List<LivingEntity> targets = living(targets(source, args[1]));
            targets.forEach(LivingEntity::removeAllEffects);
            source.sendSuccess("Removed every effect from " + targets.size() + " targets");
        } else if (args[0].equals("give") && args.length >= 3) {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(args[2]));
            if (effect == null) {
                throw new CommandSyntaxException("Can't find element '" + args[2] + "' of type 'minecraft:mob_effect'");
            }
            // Decimals are cut, e.g. 1.9 gives 1, where vanilla wants whole numbers; vanilla also
            // gives instant effects 1 tick by default.
            int seconds = args.length > 3 ? (int) number(args[3]) : 30;
            int amplifier = args.length > 4 ? (int) number(args[4]) : 0;
            List<LivingEntity> targets = living(targets(source, args[1]));
            targets.forEach(target -> target.m_7292_(new MobEffectInstance(effect, seconds * 20, amplifier, false, true)));
            source.sendSuccess("Applied effect " + args[2] + " to " + targets.size() + " targets");
        } else {
            throw new CommandSyntaxException("Unknown or incomplete command: effect " + String.join(" ", args));
        }
    }

    /** team modify <team> color <colour>. */
    private static void team(CommandSourceStack source, String[] args) throws CommandSyntaxException {
        if (args.length != 4 || !args[0].equals("modify") || !args[2].equals("color")) {
            throw new CommandSyntaxException("Unknown or incomplete command: team " + String.join(" ", args));
        }
        PlayerTeam team = source.getLevel().m_6188_().m_83489_(args[1]);
        if (team == null) {
            throw new CommandSyntaxException("Unknown team '" + args[1] + "'");
        }
        // Any text is stored; vanilla takes only colour names.
        team.setColor(args[3]);
        source.sendSuccess("Updated the color for team " + args[1] + " to " + args[3]);
    }

    /** data get entity <targets>: one line per entity. */
    private static void data(CommandSourceStack source, String[] args) throws CommandSyntaxException {
        if (args.length != 3 || !args[0].equals("get") || !args[1].equals("entity")) {
            throw new CommandSyntaxException("Unknown or incomplete command: data " + String.join(" ", args));
        }
        for (Entity entity : targets(source, args[2])) {
            StringBuilder line = new StringBuilder(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " \"" + entity.m_5446_().getString() + "\" at "
                    + entity.m_20185_() + " " + entity.m_20186_() + " " + entity.m_20189_());
            if (entity instanceof LivingEntity living) {
                PlayerTeam team = source.getLevel().m_6188_().getPlayersTeam(entity.getScoreboardName());
                List<String> effects = new ArrayList<>();
                living.getActiveEffects().keySet().forEach(effect -> effects.add(String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect))));
                line.append(" health ").append(living.m_21223_()).append('/').append(living.m_21233_())
                        .append(" damage ").append(living.m_21051_(Attributes.f_22281_) == null ? "none" : living.m_21172_(Attributes.f_22281_))
                        .append(" team ").append(team == null ? "none" : team.m_5758_() + " " + team.getColor())
                        .append(" effects ").append(effects)
                        .append(" hand ").append(living.getItemInHand(InteractionHand.MAIN_HAND));
            } else if (entity instanceof ItemEntity item) {
                line.append(" stack ").append(item.getItem());
            } else if (entity instanceof ExperienceOrb orb) {
                line.append(" value ").append(orb.getValue());
            }
            source.sendSuccess(line.append(" flags ").append(entity.getPersistentData()).toString());
        }
    }

    /** @s, @e (all but players), @e[type=<id>], or a player's name. */
    private static List<Entity> targets(CommandSourceStack source, String selector) throws CommandSyntaxException {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : source.getLevel().getEntities()) {
            boolean player = entity instanceof Player;
            // @e here leaves out players; vanilla @e includes them.
            if (selector.equals("@s") ? entity == source.m_81373_()
                    : selector.equals("@e") ? !player
                    : selector.startsWith("@e[type=") && selector.endsWith("]")
                            ? !player && ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).equals(new ResourceLocation(selector.substring(8, selector.length() - 1)))
                            : player && entity.getScoreboardName().equals(selector)) {
                found.add(entity);
            }
        }
        if (found.isEmpty()) {
            throw new CommandSyntaxException("No entity was found");
        }
        return found;
    }

    private static List<LivingEntity> living(List<Entity> entities) {
        return entities.stream().filter(LivingEntity.class::isInstance).map(LivingEntity.class::cast).toList();
    }

    private static double coordinate(String[] args, int index, double origin) throws CommandSyntaxException {
        if (args.length <= index) {
            return origin;
        }
        String text = args[index];
        // Vanilla centres a whole x or z, e.g. 5 as 5.5; this keeps 5.
        return text.startsWith("~") ? origin + (text.length() > 1 ? number(text.substring(1)) : 0) : number(text);
    }

    private static double number(String text) throws CommandSyntaxException {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException exception) {
            throw new CommandSyntaxException("Expected a number, got '" + text + "'");
        }
    }
}
