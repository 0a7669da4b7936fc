/*
 * On the client only, registers the pillager leader model's layer definition on the mod event bus,
 * binding its layer location to the method that builds its body layer.
 */
package fr.valdatia.tetranovamythicmobs.init;

import fr.valdatia.tetranovamythicmobs.client.model.Modelpillager_leader;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TetraNovaMythicMobsModModels {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(Modelpillager_leader.LAYER_LOCATION, Modelpillager_leader::createBodyLayer);
    }
}
