/*
 * Each constant ties a display name, a vanilla entity type and a maximum health together.
 * BossManager applies all three at spawn time, and BossCommand matches the constant name.
 */
package com.example.mars;

import org.bukkit.entity.EntityType;

/**
 * The boss types. Each one appears as a vanilla entity with its own name and maximum health.
 */
public enum MarsBosse {
    /**
     * Health is in half-hearts, so the Titan's 300 is 150 hearts.
     */
    TITAN("Titan", EntityType.IRON_GOLEM, 300),
    VOID_GUARDIAN("Void Guardian", EntityType.ENDERMAN, 250),
    CRYSTAL_SENTINEL("Crystal Sentinel", EntityType.STRAY, 250),
    INFERNAL_LORD("Infernal Lord", EntityType.BLAZE, 350),
    /**
     * Largest pool of the five: 500 points, or 250 hearts.
     */
    CELESTIAL_WARDEN("Celestial Warden", EntityType.WARDEN, 500);

    private final String name;
    private final EntityType entityType;
    private final double maxHealth;

    MarsBosse(String name, EntityType entityType, double maxHealth) {
        this.name = name;
        this.entityType = entityType;
        this.maxHealth = maxHealth;
    }

    public String getName() {
        return name;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public double getMaxHealth() {
        return maxHealth;
    }
}
