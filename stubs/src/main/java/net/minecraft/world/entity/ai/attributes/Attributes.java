// Stand-in for Minecraft 1.20.1: the attributes every living entity carries here.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute();
    public static final Attribute f_22281_ = new Attribute();
}
