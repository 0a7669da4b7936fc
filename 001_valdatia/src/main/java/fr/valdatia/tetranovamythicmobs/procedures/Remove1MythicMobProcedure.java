/*
 * Decrements the stored "mythic_mobs.count" value by one through Serverdata, as the counterpart of
 * Add1MythicMobProcedure.
 */
package fr.valdatia.tetranovamythicmobs.procedures;

import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.Serverdata;

public class Remove1MythicMobProcedure {
	public static void execute() {

			Serverdata.data("mythic_mobs.count", "set", ((DataWrapper) Serverdata.data("mythic_mobs.count")).getInt() - 1);

	}
}
