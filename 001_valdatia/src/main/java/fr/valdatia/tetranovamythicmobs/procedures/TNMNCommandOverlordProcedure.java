package fr.valdatia.tetranovamythicmobs.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.Serverdata;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class TNMNCommandOverlordProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		double previousChance = 0;
		// The spawn chance is forced to 100 for the summon and restored at the end
		previousChance = ((DataWrapper) Serverdata.data("mythic_mobs.overlord_spawn_chance")).getDouble();
		Serverdata.data("mythic_mobs.overlord_spawn_chance", "set", 100);
		if (world instanceof ServerLevel level) {
			level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "", Component.m_237113_(""), level.m_7654_(), null).m_81324_(),
					("/summon " + new Object() {
						public String getMessage() {
							try {
								return MessageArgument.m_96835_(arguments, "entity").getString();
							} catch (CommandSyntaxException ignored) {
								return "";
							}
						}
					}.getMessage() + " ~ ~ ~"));
		}
		Add1MythicMobProcedure.execute();
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(Component.m_237115_("tnmn.command.spawn.overlord.success").getString()
					.replace("<max>", ("" + ((DataWrapper) Serverdata.data("mythic_mobs.max")).getInt()))), false);
		Serverdata.data("mythic_mobs.overlord_spawn_chance", "set", previousChance);
	}
}
