package com.example.mars;

import org.bukkit.entity.LivingEntity;

/**
 * The state of one boss fight: the entity, its type, its phase (1 to 4) and when it last used a
 * random ability.
 */
public class BossData {
    private final LivingEntity entity;
    private final MarsBosse bossType;
    private int phase = 1;
    private long lastAbilityTime = 0;

    public BossData(LivingEntity entity, MarsBosse bossType) {
        this.entity = entity;
        this.bossType = bossType;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public MarsBosse getBossType() {
        return bossType;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public long getLastAbilityTime() {
        return lastAbilityTime;
    }

    public void setLastAbilityTime(long lastAbilityTime) {
        this.lastAbilityTime = lastAbilityTime;
    }

    public double getHealthPercent() {
        return entity.getHealth() / entity.getMaxHealth() * 100;
    }
}
