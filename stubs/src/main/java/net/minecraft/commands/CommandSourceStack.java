// Stand-in for Minecraft 1.20.1: who runs a command, where, and with what permission.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permission;
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName,
            MinecraftServer server, Entity entity) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permission = permission;
        this.entity = entity;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public Vec3 m_81371_() {
        return position;
    }

    public Entity m_81373_() {
        return entity;
    }

    /** The same source, its output dropped. */
    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(CommandSource.f_80164_, position, Vec2.f_82462_, level, permission, "", null, null, entity);
    }

    public Level getUnsidedLevel() {
        return level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public void sendSuccess(String message) {
        source.sendSystemMessage(Component.m_237113_(message));
    }

    public void sendFailure(String message) {
        source.sendSystemMessage(Component.m_237113_(message));
    }
}
