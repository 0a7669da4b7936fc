// Stand-in for Minecraft 1.20.1: an attribute type.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
