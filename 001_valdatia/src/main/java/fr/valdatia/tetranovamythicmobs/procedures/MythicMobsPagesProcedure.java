/*
 * On every player login, builds one custom page of three chat components and hands it to
 * TetraPage. The page holds a title, a line whose click suggests the "/tetranovamythicmobs"
 * command, and the navigation menu for that player.
 */
package fr.valdatia.tetranovamythicmobs.procedures;

import fr.valdatia.tetralibs.TetraPage;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MythicMobsPagesProcedure {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        execute(event, event.getEntity());
    }

    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;

        List<Component> page_1 = new ArrayList<>();

        // Text and hover strings are resolved from translation keys with getString, so they are
        // passed on as plain strings. The title gets no click action (a null type and an empty
        // value).
        page_1.add(TetraPage.createText(Component.m_237115_("tetra_nova_mythic_mobs.page_1.title").getString(), Component.m_237115_("tetra_nova_mythic_mobs.page_1.hover_text").getString(), null, ""));



        page_1.add(TetraPage.createText(Component.m_237115_("tetra_nova_mythic_mobs.page_1.line_1.text").getString(), Component.m_237115_("tetra_nova_mythic_mobs.page_1.line_1.hover_text").getString(), "SUGGEST_COMMAND", "/tetranovamythicmobs"));

        page_1.add(TetraPage.navigMenu(entity));

        TetraPage.addCustomPage(page_1);
    }


}
