package fr.valdatia.tetranovamythicmobs.procedures;

import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.Serverdata;
import fr.valdatia.tetralibs.Util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TNMmCommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Util.sendTellraw(Component.m_237115_("tnmn.command.count").getString()
				.replace("<count>", ("" + ((DataWrapper) Serverdata.data("mythic_mobs.count")).getInt()).replace(".0", ""))
				.replace("<max>", ("" + ((DataWrapper) Serverdata.data("mythic_mobs.max")).getInt()).replace(".0", "")), entity, world, x, y, z);
	}
}
