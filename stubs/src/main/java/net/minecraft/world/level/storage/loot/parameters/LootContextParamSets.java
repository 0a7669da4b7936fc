// Stand-in for Minecraft 1.20.1: the loot parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81410_ = new LootContextParamSet();
}
