// Stand-in for Minecraft 1.20.1: the spawn categories of entity types.
package net.minecraft.world.entity;

/**
 * Only four of the game's spawn categories.
 */
public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC
}
