// Stand-in for Minecraft 1.20.1: the parts of a model.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
