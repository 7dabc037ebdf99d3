package com.example.mars;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Replaces every natural spawn on Mars with a Mars mob: a hostile vanilla mob with a Mars name.
 */
public class MarsMobSpawner implements Listener {
    private static final EntityType[] MOB_TYPES = {
            EntityType.HUSK, EntityType.SKELETON, EntityType.SPIDER, EntityType.CREEPER
    };
    private static final String[] MOB_NAMES = {
            "§cMars Mummy", "§cRed Skeleton", "§cDust Crawler", "§cMars Creeper"
    };

    private final MarsPlugin plugin;
    private final Random random = new Random();

    public MarsMobSpawner(MarsPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Cancelled spawns (the dragon) and the plugin's own spawns (villagers, bosses, these mobs)
        // are left alone.
        if (event.isCancelled()
                || event.getSpawnReason() != CreatureSpawnEvent.SpawnReason.NATURAL
                || !event.getLocation().getWorld().getName().equals(MarsPlugin.MARS_WORLD)) return;

        event.setCancelled(true);
        int index = random.nextInt(MOB_TYPES.length);
        Location location = event.getLocation();
        LivingEntity mob = (LivingEntity) location.getWorld().spawnEntity(location, MOB_TYPES[index]);
        mob.setCustomName(MOB_NAMES[index]);
        mob.setCustomNameVisible(true);
    }
}
