/*
 * Returns the entity's m_6060_ flag, or false when the entity is null.
 */
package fr.valdatia.tetranovamythicmobs.procedures;

import net.minecraft.world.entity.Entity;

public class OnFireProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.m_6060_();
	}
}
