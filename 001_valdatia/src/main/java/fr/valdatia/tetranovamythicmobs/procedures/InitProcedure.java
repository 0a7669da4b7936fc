/*
 * Seeds the "mythic_mobs" server data with defaults each time a level loads: five spawn chances, a
 * maximum, the running count and the tag-only transform switch. Each key is written only when its
 * current value is null, so values set earlier survive repeated loads.
 */
package fr.valdatia.tetranovamythicmobs.procedures;

import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.GameModeHandler;
import fr.valdatia.tetralibs.Serverdata;

import javax.annotation.Nullable;

import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InitProcedure {
    /**
     * LevelEvent.Load fires for each level as it loads, on the client too, so this runs several
     * times per session. The server-only wrapper and the null checks leave stored values unchanged
     * on the extra runs.
     */
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        execute(event);
    }

    public static void execute() {
        execute(null);
    }

    private static void execute(@Nullable Event event) {
        GameModeHandler.executeServerOnlyCode(() -> {
            if (((DataWrapper) Serverdata.data("mythic_mobs.elite_spawn_chance")).isNull()) {
                Serverdata.data("mythic_mobs.elite_spawn_chance", "set", 0.30);
            }

            if (((DataWrapper) Serverdata.data("mythic_mobs.master_spawn_chance")).isNull()) {
                Serverdata.data("mythic_mobs.master_spawn_chance", "set", 0.05);
            }

            if (((DataWrapper) Serverdata.data("mythic_mobs.lich_spawn_chance")).isNull()) {
                Serverdata.data("mythic_mobs.lich_spawn_chance", "set", 0.005);
            }

            if (((DataWrapper) Serverdata.data("mythic_mobs.overlord_spawn_chance")).isNull()) {
                Serverdata.data("mythic_mobs.overlord_spawn_chance", "set", 0.002);
            }

            if (((DataWrapper) Serverdata.data("mythic_mobs.archer_spawn_chance")).isNull()) {
                Serverdata.data("mythic_mobs.archer_spawn_chance", "set", 0.5);
            }

            if (((DataWrapper) Serverdata.data("mythic_mobs.max")).isNull()) {
                Serverdata.data("mythic_mobs.max", "set", 1000);
            }

            // The count starts at 0 and is then moved one step at a time by Add1MythicMobProcedure
            // and Remove1MythicMobProcedure.
            if (((DataWrapper) Serverdata.data("mythic_mobs.count")).isNull()) {
                Serverdata.data("mythic_mobs.count", "set", 0);
            }

            if (((DataWrapper) Serverdata.data("mythic_mobs.transform_only_with_tags")).isNull()) {
                Serverdata.data("mythic_mobs.transform_only_with_tags", "set", false);
            }
        });
    }
}
