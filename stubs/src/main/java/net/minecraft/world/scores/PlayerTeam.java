// Stand-in for Minecraft 1.20.1: a scoreboard team with its colour.
package net.minecraft.world.scores;

public class PlayerTeam extends Team {
    private final String name;
    private String color = "reset";

    public PlayerTeam(String name) {
        this.name = name;
    }

    @Override
    public String m_5758_() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
