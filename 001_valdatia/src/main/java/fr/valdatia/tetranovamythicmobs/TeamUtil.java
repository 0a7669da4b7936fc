package fr.valdatia.tetranovamythicmobs;

import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;

public class TeamUtil {

    // Méthode statique pour vérifier si une team existe
    public static boolean teamExists(Level level, String teamName) {
        Scoreboard scoreboard = level.m_6188_(); // Récupère le scoreboard du monde
        for (Team team : scoreboard.m_83491_()) {
            // This is an exact, case-sensitive match, and a null teamName never matches.
            if (team.m_5758_().equals(teamName)) {
                return true; // La team existe
            }
        }
        return false; // La team n'existe pas
    }
}
