// Stand-in for Minecraft 1.20.1: teams and their members.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByMember = new HashMap<>();

    public PlayerTeam m_83492_(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists");
        }
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    public PlayerTeam m_83489_(String name) {
        return teams.get(name);
    }

    public boolean m_6546_(String member, PlayerTeam team) {
        teamsByMember.put(member, team);
        return true;
    }

    public PlayerTeam getPlayersTeam(String member) {
        return teamsByMember.get(member);
    }

    public Collection<PlayerTeam> m_83491_() {
        return teams.values();
    }
}
