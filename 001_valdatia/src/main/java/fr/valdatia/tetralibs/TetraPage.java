package fr.valdatia.tetralibs;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;

/** Pages of text lines with hover and click events. */
public class TetraPage {

    public static final List<List<Component>> PAGES = new ArrayList<>();

    /** The text with its hover text and, when clickAction (a ClickEvent.Action name) is given, its click event. */
    public static MutableComponent createText(String text, String hoverText, @Nullable String clickAction, String clickValue) {
        HoverEvent hover = new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_(hoverText));
        return Component.m_237113_(text).m_130938_(style -> clickAction == null ? style.m_131144_(hover)
                : style.m_131144_(hover).m_131142_(new ClickEvent(ClickEvent.Action.valueOf(clickAction), clickValue)));
    }

    /** The navigation line of the page being built for that player. */
    public static MutableComponent navigMenu(Entity entity) {
        int page = PAGES.size() + 1;
        return createText("« page " + page + "/" + page + " »", "Pages of " + entity.m_5446_().getString(), null, "");
    }

    public static void addCustomPage(List<Component> lines) {
        PAGES.add(lines);
    }
}
