/*
 * During common setup, declares five boolean toggles, one per mythic tier plus archer, each
 * defaulting to true, in a Config instance kept in a static field.
 */
package fr.valdatia.tetranovamythicmobs.procedures;

import fr.valdatia.tetralibs.Config;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD) public class CustomConfigsProcedure {

	private static Config tetra_config = new Config();

	@SubscribeEvent public static void init(FMLCommonSetupEvent event) {
		CustomConfigsProcedure.execute(tetra_config);
	}

	/**
	 * This public entry lets other code register the same toggles into another Config; a null
	 * config is ignored by the early return below.
	 */
	public static void execute(Config tetra_config2) {
		execute(null, tetra_config2);
	}

	private static void execute(@Nullable Event event, Config tetra_config2) {
		if (tetra_config2 == null)
			return;

			tetra_config2.addConfiguration("tetra_nova_mythic_mobs_elite", true);

			tetra_config2.addConfiguration("tetra_nova_mythic_mobs_master", true);

			tetra_config2.addConfiguration("tetra_nova_mythic_mobs_lich", true);

			tetra_config2.addConfiguration("tetra_nova_mythic_mobs_overlord", true);

			tetra_config2.addConfiguration("tetra_nova_mythic_mobs_archer", true);
	}
}
