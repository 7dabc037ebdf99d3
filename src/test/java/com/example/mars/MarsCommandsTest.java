/*
 * Tests the Mars commands as a player and a console sender run them: /mars moves the player into
 * the Mars world onto smooth stone, and marsinfo reports status, environment, player and boss
 * counts. resetmars swaps in a new Mars world whose base and five villagers are rebuilt, and
 * /marsbase repairs a broken base block and brings the player to Mars. The last test checks the
 * replies a console sender gets from /mars, and from /marsbase and marsinfo once Mars is unloaded.
 * The tests change the worlds through console lines such as tp and break, then read blocks and
 * entities straight from the worlds.
 */
package com.example.mars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Villager;
import org.bukkit.event.world.WorldLoadEvent;
import org.junit.jupiter.api.Test;

class MarsCommandsTest extends ConsoleTestBase {

    /**
     * Floors the feet position and reads the block one below it, so feet at y 65.4 read the block
     * at y 64.
     */
    private Material underFeet() {
        Location feet = player.getLocation();
        return feet.getWorld().getBlockAt(feet.getBlockX(), feet.getBlockY() - 1, feet.getBlockZ()).getType();
    }

    @Test
    void marsTakesThePlayerOntoTheBaseAndMarsInfoCountsThem() {
        // Nobody has gone to Mars yet, so the player count starts at zero.
        assertTrue(run(new Sender(), "marsinfo").contains("Spelers: 0"));
        console.handle("/mars");
        assertEquals(mars(), player.getWorld());
        assertEquals(Material.SMOOTH_STONE, underFeet());
        assertTrue(run(new Sender(), "marsinfo").containsAll(java.util.List.of("Status: geladen", "Omgeving: THE_END", "Spelers: 1", "Bosses: 0")));
    }

    @Test
    void resetMarsGivesAFreshWorldWithItsBase() {
        console.handle("/mars");
        World old = mars();
        Location spawn = old.getSpawnLocation();
        // Marks the old world so the check after the reset can tell the worlds apart: the same
        // spot must be air in the new one.
        old.getBlockAt(5, spawn.getBlockY(), 5).setType(Material.GLASS);

        assertTrue(run(new Sender(), "resetmars").contains("Mars is gereset."));
        // After the reset the player stands in the world named world, outside both the old and the
        // new Mars.
        assertEquals("world", player.getWorld().getName());
        assertNotSame(old, mars());
        assertEquals(Material.AIR, mars().getBlockAt(5, spawn.getBlockY(), 5).getType());
        // The rebuilt base puts smooth stone one block below the spawn height at 0, 0.
        assertEquals(Material.SMOOTH_STONE, mars().getBlockAt(0, spawn.getBlockY() - 1, 0).getType());
        assertEquals(5, mars().getEntitiesByClass(Villager.class).size());
        // Loading the same Mars again adds no villagers to the five it has.
        Bukkit.getPluginManager().callEvent(new WorldLoadEvent(mars()));
        assertEquals(5, mars().getEntitiesByClass(Villager.class).size());
    }

    @Test
    void marsBaseRestoresABrokenBlock() {
        Location spawn = mars().getSpawnLocation();
        // Stands on Mars, breaks the floor block at 1, 1 under the spawn, then leaves, so
        // /marsbase must both repair the block and take the player back.
        console.handle("tp Mars 0 " + spawn.getBlockY() + " 0");
        console.handle("break 1 " + (spawn.getBlockY() - 1) + " 1");
        assertEquals(Material.AIR, mars().getBlockAt(1, spawn.getBlockY() - 1, 1).getType());
        console.handle("tp world 0 -60 0");

        console.handle("/marsbase");
        assertEquals(Material.SMOOTH_STONE, mars().getBlockAt(1, spawn.getBlockY() - 1, 1).getType());
        assertEquals(mars(), player.getWorld());
    }

    @Test
    void marsFromTheConsoleAndMarsBaseWithoutMars() {
        assertTrue(run(new Sender(), "mars").get(0).contains("alleen door spelers"));
        // The unload only works because no player is on Mars here; the server refuses while any
        // player remains in the world.
        assertTrue(Bukkit.unloadWorld(mars(), false));
        assertTrue(run(new Sender(), "marsbase").get(0).contains("niet geladen"));
        assertFalse(run(new Sender(), "marsinfo").contains("Status: geladen"));
    }
}
