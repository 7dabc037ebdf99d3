package com.example.mars;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Builds the spawn base: a 7x7 floor under the spawn point, cleared four blocks high, with a
 * lantern on each corner. Every block is set outright, so building it again restores it.
 */
public class MarsSpawnBaseBuilder {
    private static final int RADIUS = 3;

    public static void build(World world) {
        Location spawn = world.getSpawnLocation();
        int spawnX = spawn.getBlockX();
        int spawnY = spawn.getBlockY();
        int spawnZ = spawn.getBlockZ();

        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                boolean corner = Math.abs(x) == RADIUS && Math.abs(z) == RADIUS;
                world.getBlockAt(spawnX + x, spawnY - 1, spawnZ + z).setType(Material.SMOOTH_STONE);
                world.getBlockAt(spawnX + x, spawnY, spawnZ + z).setType(corner ? Material.LANTERN : Material.AIR);
                for (int y = 1; y < 4; y++) {
                    world.getBlockAt(spawnX + x, spawnY + y, spawnZ + z).setType(Material.AIR);
                }
            }
        }
    }
}
