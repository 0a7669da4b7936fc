// Stand-in for Minecraft 1.20.1: a boss bar.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected final Component name;
    protected float progress = 1;

    protected BossEvent(Component name) {
        this.name = name;
    }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS
    }
}
