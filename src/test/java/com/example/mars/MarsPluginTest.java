/*
 * Tests what enabling the plug-in sets up, and two of its features. Mars exists as an End world
 * with a folder in the world container, raised terrain and badlands biomes, and each of nine
 * commands has an executor. /marsitem puts a named item in the player's hand. Ender dragons are
 * refused when spawned on Mars and cleared by a timed task when placed there directly.
 */
package com.example.mars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

class MarsPluginTest extends ConsoleTestBase {

    @Test
    void enableCreatesMarsAndSetsEveryCommandExecutor() {
        World mars = mars();
        assertEquals(World.Environment.THE_END, mars.getEnvironment());
        // The folder appears because creating a world makes its directory under the world
        // container.
        assertTrue(new File(worldContainer, MarsPlugin.MARS_WORLD).isDirectory());
        // Mars terrain and badlands biomes, where a flat End world would stand at y 4.
        Location spawn = mars.getSpawnLocation();
        // The spawn is set when the world is made, one above the highest block at 0, 0.
        assertTrue(spawn.getY() > 48, "spawn at " + spawn.getY());
        assertTrue(List.of(Biome.BADLANDS, Biome.ERODED_BADLANDS, Biome.WOODED_BADLANDS)
                .contains(mars.getBlockAt(0, spawn.getBlockY(), 0).getBiome()));

        for (String command : List.of("mars", "marsinfo", "marslang", "marsbase", "launchpad",
                "rebuildmeteor", "resetmars", "marsitem", "marsboss")) {
            assertNotNull(plugin.getCommand(command).getExecutor(), command);
        }
    }

    @Test
    void marsItemGivesTheNamedItem() {
        console.handle("/marsitem alien_blade");
        assertEquals("Alien Blade", player.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
    }

    @Test
    void dragonsAreKeptOffMars() {
        World mars = mars();
        // spawnEntity fires a creature spawn event, so a listener that cancels it leaves no dragon
        // in the world.
        mars.spawnEntity(mars.getSpawnLocation(), EntityType.ENDER_DRAGON);
        assertTrue(mars.getEntitiesByClass(EnderDragon.class).isEmpty());

        // One that got there anyway is removed by the cleanup task after a second.
        new EnderDragon().place(EntityType.ENDER_DRAGON, mars.getSpawnLocation());
        // Twenty ticks make one second of server time, enough for the cleanup to run.
        console.handle("tick 20");
        assertTrue(mars.getEntitiesByClass(EnderDragon.class).isEmpty());
    }
}
