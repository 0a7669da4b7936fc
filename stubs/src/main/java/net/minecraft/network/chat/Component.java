// Stand-in for Minecraft 1.20.1: a text, literal or translated.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    String getString();

    Style getStyle();
}
