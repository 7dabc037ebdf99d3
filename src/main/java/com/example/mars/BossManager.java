/*
 * Each spawn registers a BossData under the new entity's UUID. Lookups, removal and the count all
 * work on that one map, and an entry stays in it until removeBoss is called.
 */
package com.example.mars;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

/**
 * Spawns bosses and tracks each live one by its entity's UUID.
 */
public class BossManager {
    private final MarsPlugin plugin;
    private final Map<UUID, BossData> bosses = new HashMap<>();

    public BossManager(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    public LivingEntity spawnBoss(MarsBosse bossType, Location location) {
        LivingEntity boss = (LivingEntity) location.getWorld().spawnEntity(location, bossType.getEntityType());
        boss.setCustomName("§c§l" + bossType.getName());
        boss.setCustomNameVisible(true);
        // The maximum is raised first because Bukkit rejects a health value above the current
        // maximum. A Titan at 300 would fail against a lower default maximum.
        boss.setMaxHealth(bossType.getMaxHealth());
        boss.setHealth(bossType.getMaxHealth());
        // Keying by UUID lets event handlers find the fight from any entity they are handed.
        bosses.put(boss.getUniqueId(), new BossData(boss, bossType));
        return boss;
    }

    /**
     * Null for any entity that is not a tracked boss.
     */
    public BossData getBossData(UUID uuid) {
        return bosses.get(uuid);
    }

    public void removeBoss(UUID uuid) {
        // Removing a UUID that is not tracked changes nothing.
        bosses.remove(uuid);
    }

    public int getBossCount() {
        return bosses.size();
    }
}
