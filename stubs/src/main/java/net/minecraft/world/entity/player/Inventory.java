// Stand-in for Minecraft 1.20.1: a player's inventory.
package net.minecraft.world.entity.player;

public class Inventory {
    public void m_6596_() {
    }
}
