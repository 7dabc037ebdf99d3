package com.example.mars;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps the world named exactly "Mars" free of ender dragons and sets up its spawn area and
 * villagers.
 */
public class MarsEntitySpawner implements Listener {
    private final MarsPlugin plugin;

    public MarsEntitySpawner(MarsPlugin plugin) {
        // The constructor starts a repeating timer, so each new instance adds another cleanup
        // task.
        this.plugin = plugin;
        // Start dragon cleanup task
        startDragonCleanupTask();
    }

    /**
     * Verwijder draken, bouw de spawn base en spawn villagers als de Mars wereld geladen wordt
     */
    @EventHandler
    public void onWorldLoad(WorldLoadEvent event) {
        // The name match is exact and case-sensitive.
        if (event.getWorld().getName().equals(MarsPlugin.MARS_WORLD)) {
            removeAllDragons(event.getWorld());
            // Build or ensure spawn base
            MarsSpawnBaseBuilder.build(event.getWorld());
            // This runs on every load of the world; villagers are only added when it has none.
            spawnMarsVillagers(event.getWorld());
        }
    }

    /**
     * Annuleer draak spawns
     */
    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        if (!event.getLocation().getWorld().getName().equals(MarsPlugin.MARS_WORLD)) {
            return;
        }

        // Blocks new dragon spawns. Dragons that already exist are cleared by the removal calls
        // and the timer.
        if (event.getEntityType() == EntityType.ENDER_DRAGON) {
            event.setCancelled(true);
        }
    }

    /**
     * Verwijder draken en bouw de spawn base in de Mars wereld
     */
    public void enforceMarsSpawn(World world) {
        if (!world.getName().equals(MarsPlugin.MARS_WORLD)) {
            return;
        }

        removeAllDragons(world);
        MarsSpawnBaseBuilder.build(world);
    }

    /**
     * Verwijder alle draken in de wereld
     */
    private void removeAllDragons(World world) {
        for (EnderDragon dragon : world.getEntitiesByClass(EnderDragon.class)) {
            dragon.remove();
        }
    }

    /**
     * Start periodieke task om draken te verwijderen
     */
    private void startDragonCleanupTask() {
        // Scheduler times are in ticks at 20 per second. The task first runs after 1 s, then every
        // 5 s, and skips while the world is not loaded.
        plugin.getServer().getScheduler().runTaskTimer(
                plugin,
                () -> {
                    World mars = plugin.getServer().getWorld(MarsPlugin.MARS_WORLD);
                    if (mars != null) {
                        removeAllDragons(mars);
                    }
                },
                20L, // Initial delay (1 second)
                100L // Period (5 seconds)
        );
    }

    /**
     * Spawn Mars villagers
     */
    private void spawnMarsVillagers(World world) {
        // Villagers kept from an earlier load stay, and no more are added.
        if (!world.getEntitiesByClass(Villager.class).isEmpty()) return;
        // Spawn enkele custom villagers op Mars
        for (int i = 0; i < 5; i++) {
            // For i from 0 to 4, this gives offsets of 0 to 40 in x in steps of 10 and 0 to 20 in
            // z in steps of 5, one block above spawn.
            Location spawnLoc = world.getSpawnLocation().add(i * 10, 1, i * 5);
            Villager villager = world.spawn(spawnLoc, Villager.class);
            villager.setProfession(Villager.Profession.CLERIC);
            villager.setCustomName("§6Futuristic Villager");
            villager.setCustomNameVisible(true);

            // Geef ze een helm
            ItemStack helmet = new ItemStack(Material.IRON_HELMET);
            villager.getEquipment().setHelmet(helmet);
            // A drop chance of 0 means the helmet is never dropped when the villager dies.
            villager.getEquipment().setHelmetDropChance(0f);
        }
    }
}
