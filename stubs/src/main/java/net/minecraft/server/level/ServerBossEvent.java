// Stand-in for Minecraft 1.20.1: a boss bar shown to the players added to it.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name);
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }

    public void m_8321_(boolean visible) {
        this.visible = visible;
    }

    public void m_6543_(ServerPlayer player) {
        players.add(player);
    }
}
