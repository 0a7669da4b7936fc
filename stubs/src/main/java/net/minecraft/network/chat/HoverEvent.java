// Stand-in for Minecraft 1.20.1: what a text shows when hovered.
package net.minecraft.network.chat;

public class HoverEvent {
    private final Object value;

    /**
     * The action is dropped here; Minecraft's HoverEvent keeps it.
     */
    public <T> HoverEvent(Action<T> action, T value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public static class Action<T> {
        public static final Action<Component> f_130831_ = new Action<>();
    }
}
