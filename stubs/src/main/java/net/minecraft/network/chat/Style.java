// Stand-in for Minecraft 1.20.1: the hover and click events of a text.
package net.minecraft.network.chat;

public record Style(HoverEvent hoverEvent, ClickEvent clickEvent) {
    public static final Style f_131099_ = new Style(null, null);

    public Style m_131144_(HoverEvent hoverEvent) {
        return new Style(hoverEvent, clickEvent);
    }

    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(hoverEvent, clickEvent);
    }
}
