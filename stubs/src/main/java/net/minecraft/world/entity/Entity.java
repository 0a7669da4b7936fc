// Stand-in for Minecraft 1.20.1: an entity in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final String uuid = UUID.randomUUID().toString();
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;
    private Component customName;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Component m_5446_() {
        return customName != null ? customName : type.getDescription();
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public String m_20149_() {
        return uuid;
    }

    /** The name the scoreboard knows this entity by. */
    public String getScoreboardName() {
        return uuid;
    }

    public boolean m_6144_() {
        return false;
    }

    /**
     * Unlike the game, this overwrites the fire time even when shorter, and the ticks never count
     * down, so the entity stays on fire.
     */
    public void setSecondsOnFire(int seconds) {
        remainingFireTicks = seconds * 20;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public Direction m_6350_() {
        return Direction.NORTH;
    }

    /** A command source at this entity, with its rights: none for an entity that is not a player. */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level instanceof ServerLevel serverLevel ? serverLevel : null, 0,
                getScoreboardName(), m_5446_(), level.m_7654_(), this);
    }
}
