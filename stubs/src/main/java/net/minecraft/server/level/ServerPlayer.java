// Stand-in for Minecraft 1.20.1: a player on the server; what it is sent is printed by the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player implements CommandSource {
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // actionBar is ignored; Minecraft shows such text above the hotbar.
        sendSystemMessage(message);
    }

    @Override
    public void sendSystemMessage(Component message) {
        m_9236_().m_7654_().print(message.getString());
    }

    @Override
    public CommandSourceStack m_20203_() {
        ServerLevel level = (ServerLevel) m_9236_();
        return new CommandSourceStack(this, new Vec3(m_20185_(), m_20186_(), m_20189_()), Vec2.f_82462_, level, permissionLevel, getScoreboardName(), m_5446_(),
                level.m_7654_(), this);
    }
}
