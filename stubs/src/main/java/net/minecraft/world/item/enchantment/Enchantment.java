// Stand-in for Minecraft 1.20.1: an enchantment type with its level range.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    private final int minLevel;
    private final int maxLevel;

    public Enchantment(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    public int m_44702_() {
        return minLevel;
    }

    public int m_6586_() {
        return maxLevel;
    }
}
