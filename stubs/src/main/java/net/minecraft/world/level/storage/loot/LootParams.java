// Stand-in for Minecraft 1.20.1: the parameters of a loot roll.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {
        }

        public LootParams m_287235_(LootContextParamSet set) {
            return new LootParams();
        }
    }
}
