// Stand-in for Minecraft 1.20.1: a level with its scoreboard; an explosion only prints where and how strong it is.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
    private final Scoreboard scoreboard = new Scoreboard();

    public Scoreboard m_6188_() {
        return scoreboard;
    }

    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        m_7654_().print("Explosion at " + x + " " + y + " " + z + " with power " + radius + " (" + interaction + ")");
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
