// Stand-in for Minecraft 1.20.1: a mob; monsters target players and those who hurt them.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21346_ = new GoalSelector();

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (type.m_20674_() == MobCategory.MONSTER) {
            f_21346_.addGoal(1, new HurtByTargetGoal(this));
            f_21346_.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        }
    }
}
