// Stand-in for Forge 47: gives a level's fake player.
package net.minecraftforge.common.util;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    public static FakePlayer getMinecraft(ServerLevel level) {
        return new FakePlayer(level, new GameProfile(UUID.fromString("41c82c87-7afb-4024-ba57-13d2c99cae77"), "[Minecraft]"));
    }
}
