package fr.valdatia.tetranovamythicmobs;

import fr.valdatia.tetranovamythicmobs.init.TetraNovaMythicMobsModMobEffects;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tetra_nova_mythic_mobs")
public class TetraNovaMythicMobsMod {
	public static final String MODID = "tetra_nova_mythic_mobs";

	public TetraNovaMythicMobsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TetraNovaMythicMobsModMobEffects.REGISTRY.register(bus);
	}
}
